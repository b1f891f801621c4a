package net.minecraft.client.gui.components;

import net.minecraft.class_2561;

/**
 * Stand-in for Minecraft's widget base: bounds and a message.
 */
public abstract class AbstractWidget {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;

    protected AbstractWidget(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void setMessage(class_2561 message) {
        method_25355(message);
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * A key press while focused; false when the widget does not take keys.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /**
     * A typed character while focused; false when the widget does not take text.
     */
    public boolean method_25400(char chr, int modifiers) {
        return false;
    }

    /**
     * Its kind, bounds and message, as the stand-in game prints it.
     */
    @Override
    public String toString() {
        return String.format("%s %d,%d %dx%d \"%s\"", getClass().getSimpleName(), x, y, width, height, message.getString());
    }
}
