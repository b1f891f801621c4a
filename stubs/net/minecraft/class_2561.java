package net.minecraft;

/**
 * Stand-in for Minecraft's text: a plain string.
 */
public class class_2561 {
    private final String value;

    private class_2561(String value) {
        this.value = value;
    }

    public static class_2561 method_43470(String value) {
        return new class_2561(value);
    }

    /**
     * The same literal, under the name Compat looks up.
     */
    public static class_2561 literal(String value) {
        return method_43470(value);
    }

    public String getString() {
        return value;
    }
}
