/*
 * Client entry point: it loads the config, registers a menu key binding with the default key O,
 * and hooks a tick handler and a HUD callback. The tick handler opens ModConfigScreen whenever the
 * key reports a press. The HUD callback draws a centered warning when the warning is enabled and
 * the player value is at or below LOW_HP_THRESHOLD. The config and key binding are static, shared
 * with ModConfigScreen through the getters, and stay null until onInitializeClient runs.
 */
package me.JM.criticalwarn.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CriticalwarnClient implements ClientModInitializer {
    /**
     * The warning shows only when method_6032() is at most this value; exactly 10.0 still shows,
     * because the test is strictly greater-than.
     */
    public static final float LOW_HP_THRESHOLD = 10.0F;

    private static ClientConfig config;
    private static class_304 openMenuKeyBinding;

    @Override
    public void onInitializeClient() {
        // The config is assigned before the callbacks are registered, so neither handler can see a
        // null config.
        config = ClientConfig.load();
        openMenuKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.criticalwarn.open_menu",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_O,
            "key.categories.criticalwarn.controls"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(this::handleClientTick);
        HudRenderCallback.EVENT.register(this::renderHud);
    }

    private void handleClientTick(class_310 minecraft) {
        // Loops while method_1436 returns true, and each true result opens a new ModConfigScreen
        // whose parent is whatever field_1755 holds at that moment.
        while (openMenuKeyBinding.method_1436()) {
            minecraft.method_1507(new ModConfigScreen(minecraft.field_1755));
        }
    }

    private void renderHud(class_332 guiGraphics, class_9779 deltaTracker) {
        class_310 minecraft = class_310.method_1551();
        // Skip drawing when there is no player or font yet, or when the HUD is hidden (F1).
        if (minecraft.field_1724 == null || minecraft.field_1772 == null || minecraft.field_1690.field_1842) {
            return;
        }
        // Skips drawing when the warning is disabled in the config.
        if (!config.isWarningEnabled() || minecraft.field_1724.method_6032() > LOW_HP_THRESHOLD) {
            return;
        }

        class_2561 warning = class_2561.method_43470(ModTexts.lowHpWarning(config.getLanguage()));
        // Centers the warning with integer division. For example, a width of 400 and text 120 wide
        // give x = 140. Text wider than the screen gives a negative x.
        int x = (guiGraphics.method_51421() - minecraft.field_1772.method_27525(warning)) / 2;
        // The warning sits 75 units above the bottom edge.
        int y = guiGraphics.method_51443() - 75;
        guiGraphics.method_51439(minecraft.field_1772, warning, x, y, config.getWarningColor(), true);
    }

    public static ClientConfig getConfig() {
        return config;
    }

    public static class_304 getOpenMenuKeyBinding() {
        return openMenuKeyBinding;
    }
}
