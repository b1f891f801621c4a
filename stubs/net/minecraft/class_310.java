package net.minecraft;

/**
 * Stand-in for the Minecraft client: the game's state, with no window, world or sound.
 */
public class class_310 {
    /**
     * The window's scaled size.
     */
    public static final int WIDTH = 320;
    public static final int HEIGHT = 240;

    private static class_310 instance;

    public class_437 field_1755;
    public class_746 field_1724 = new class_746();
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Shows the screen, or none, and initialises it with this game, its font and the window size.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, WIDTH, HEIGHT);
        }
    }
}
