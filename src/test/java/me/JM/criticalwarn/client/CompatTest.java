/*
 * Checks Compat's helpers against the running game: text and key names, font width, HUD drawing on
 * a PoseStack only, and creating, adding, pressing, relabelling and clearing widgets on the open
 * screen.
 */
package me.JM.criticalwarn.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CompatTest {
    private class_310 game;

    @BeforeEach
    void startGame() throws Exception {
        game = Main.start();
    }

    @Test
    void textHelpers() {
        assertEquals("Hi", Compat.text("Hi").getString());
        assertEquals("", Compat.stringValue(null));
        // The menu key is bound to code 79 by default, and the binding names that code as the
        // letter O.
        assertEquals("O", Compat.keyName(CriticalwarnClient.getOpenMenuKeyBinding()));
        // Two characters at 6 px each give 12.
        assertEquals(12, Compat.fontWidth(game.field_1772, Compat.text("Hi")));
    }

    @Test
    void drawHudTextDrawsOnAPoseStackOnly() {
        class_332.DRAWN.clear();
        Compat.drawHudText(game, new PoseStack(), Compat.text("Hi"), 5, 6, 0xFF00FF00);
        // Only the PoseStack call is recorded; a context of another type, or null, draws nothing.
        Compat.drawHudText(game, "another ctx", Compat.text("No"), 5, 6, 0xFF00FF00);
        Compat.drawHudText(game, null, Compat.text("No"), 5, 6, 0xFF00FF00);
        assertEquals(List.of("text \"Hi\" at 5,6 colour FF00FF00"), class_332.DRAWN);
    }

    @Test
    void widgetHelpers() {
        // Opens the mod's settings screen, so the game has a screen to add widgets to.
        Main.run(game, "key 79");
        class_437 screen = game.field_1755;
        int[] presses = {0};
        class_4185 button = Compat.createButton(1, 2, 30, 40, Compat.text("B"), pressed -> presses[0]++);
        assertSame(button, Compat.addWidget(screen, button));
        // The point 5,5 lies inside the button's bounds of 1..31 by 2..42, and outside the
        // screen's own widgets, which start at x 60.
        Main.run(game, "click 5 5");
        assertEquals(1, presses[0]);
        Compat.setButtonMessage(button, Compat.text("C"));
        assertEquals("class_4185 1,2 30x40 \"C\"", button.toString());

        class_342 editBox = Compat.createEditBox(game.field_1772, 7, 8, 9, 10, Compat.text("E"));
        assertEquals("class_342 7,8 9x10 \"E\" text \"\"", editBox.toString());
        assertTrue(screen.method_25396().contains(button));
        Compat.clearWidgets(screen);
        assertTrue(screen.method_25396().isEmpty());
    }
}
