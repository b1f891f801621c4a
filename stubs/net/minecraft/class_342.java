package net.minecraft;

import net.minecraft.client.gui.components.AbstractWidget;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's edit box: one line of text up to a maximum length.
 */
public class class_342 extends AbstractWidget {
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /**
     * Text past the maximum length is cut off.
     */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public String method_1882() {
        return text;
    }

    /**
     * Backspace removes the last character.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) {
            return false;
        }
        text = text.substring(0, text.length() - 1);
        return true;
    }

    /**
     * A typed character is added while the text is under the maximum length.
     */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (text.length() >= maxLength) {
            return false;
        }
        text += chr;
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + " text \"" + text + "\"";
    }
}
