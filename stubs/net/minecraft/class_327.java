package net.minecraft;

import com.mojang.blaze3d.vertex.PoseStack;

/**
 * Stand-in for the font: every character is 6 px wide, and drawn text is recorded.
 */
public class class_327 {
    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }

    public int width(class_2561 text) {
        return method_27525(text);
    }

    public void drawShadow(PoseStack poseStack, class_2561 text, float x, float y, int color) {
        class_332.record(text, (int) x, (int) y, color);
    }
}
