package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the draw context: it records drawn text instead of rendering it.
 */
public class class_332 {
    /**
     * Every text drawn since the frame began, as the stand-in game prints it.
     */
    public static final List<String> DRAWN = new ArrayList<>();

    public int method_51421() {
        return class_310.WIDTH;
    }

    public int method_51443() {
        return class_310.HEIGHT;
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        record(text, x, y, color);
    }

    static void record(class_2561 text, int x, int y, int color) {
        DRAWN.add(String.format("text \"%s\" at %d,%d colour %08X", text.getString(), x, y, color));
    }
}
