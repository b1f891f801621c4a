package net.minecraft;

/**
 * Stand-in for Minecraft's input utilities: keys by their GLFW code.
 */
public final class class_3675 {
    private class_3675() {
    }

    /**
     * The keyboard key with that code; the scan code is not used.
     */
    public static class_306 method_15985(int keyCode, int scanCode) {
        return new class_306(class_307.field_1668, keyCode);
    }

    /**
     * The kinds of key; only the keyboard's is used.
     */
    public enum class_307 {
        field_1668
    }

    /**
     * A key: its kind and its code.
     */
    public record class_306(class_307 type, int code) {
    }
}
