package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's screen: a title, its widgets and the one in focus.
 */
public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789;
    protected int field_22790;
    private final List<AbstractWidget> children = new ArrayList<>();
    private AbstractWidget focused;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    /**
     * Called by the game when the screen is shown: takes the game, its font and the size, then
     * builds the widgets anew.
     */
    public void method_25423(class_310 game, int width, int height) {
        field_22787 = game;
        field_22793 = game.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
    }

    /**
     * Builds the widgets; the base screen has none.
     */
    protected void method_25426() {
    }

    protected <T extends AbstractWidget> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public <T extends AbstractWidget> T addRenderableWidget(T widget) {
        return method_37063(widget);
    }

    protected void method_37067() {
        children.clear();
        focused = null;
    }

    protected void method_48265(AbstractWidget widget) {
        focused = widget;
    }

    public List<AbstractWidget> method_25396() {
        return children;
    }

    public AbstractWidget method_25399() {
        return focused;
    }

    /**
     * Escape closes the screen; other keys go to the focused widget.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    /**
     * Focuses the widget under the click, and presses it if it is a button.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : List.copyOf(children)) {
            if (widget.method_25405(mouseX, mouseY)) {
                focused = widget;
                if (widget instanceof class_4185 pressed) {
                    pressed.method_25306();
                }
                return true;
            }
        }
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
