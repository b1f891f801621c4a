/*
 * Settings screen that builds a warning toggle, a color field with a reset button, a key-capture
 * button, a language toggle, and Save and Cancel buttons, all laid out around the screen center.
 * The warning toggle and a captured key are applied at once. The color and language are written
 * only by saveAndClose, which then calls config.save(). Switching language rebuilds every widget
 * through rebuildTexts while keeping the typed color. The title is fixed at construction from the
 * config's language.
 */
package me.JM.criticalwarn.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ModConfigScreen extends class_437 {
    /**
     * The screen restored by method_25419, which both Save and Cancel reach.
     */
    private final class_437 parent;
    private class_342 colorField;
    private class_4185 enabledButton;
    private class_4185 keyBindButton;
    private class_4185 languageButton;
    /**
     * Set by the key button; while true, method_25404 takes the next key as the new binding.
     */
    private boolean waitingForKey;
    /**
     * Pending language, which reaches the config only on Save.
     */
    private ModLanguage selectedLanguage;

    public ModConfigScreen(class_437 parent) {
        super(class_2561.method_43470(ModTexts.title(CriticalwarnClient.getConfig().getLanguage())));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        ClientConfig config = CriticalwarnClient.getConfig();
        // The null check lets a language chosen before a rebuild survive the rebuild, instead of
        // being reset to the saved value.
        if (selectedLanguage == null) {
            selectedLanguage = config.getLanguage();
        }

        int centerX = field_22789 / 2;
        int centerY = field_22790 / 2;

        // The toggle writes the config directly, so Cancel does not undo it.
        enabledButton = method_37063(class_4185.method_46430(getEnabledText(config.isWarningEnabled()), button -> {
            config.setWarningEnabled(!config.isWarningEnabled());
            button.method_25355(getEnabledText(config.isWarningEnabled()));
        }).method_46434(centerX - 100, centerY - 50, 200, 20).method_46431());

        colorField = method_37063(new class_342(
            field_22793,
            centerX - 18,
            centerY - 18,
            118,
            20,
            class_2561.method_43470(ModTexts.colorField(selectedLanguage))
        ));
        // Full alpha is masked off for display, so 0xFFFF5555 shows as "#FF5555"; any other alpha
        // shows all eight digits, so Save keeps it. The limit of 9 leaves room for "#" plus eight.
        int color = config.getWarningColor();
        colorField.method_1852((color >>> 24) == 0xFF ? String.format("#%06X", color & 0xFFFFFF) : String.format("#%08X", color));
        colorField.method_1880(9);

        method_37063(class_4185.method_46430(class_2561.method_43470(ModTexts.resetColor(selectedLanguage)), button -> {
            // Only the field text changes to "#FF5555"; the config color changes only when Save
            // parses it.
            colorField.method_1852(String.format("#%06X", 0xFF5555));
        }).method_46434(centerX - 100, centerY - 18, 76, 20).method_46431());

        keyBindButton = method_37063(class_4185.method_46430(getKeybindText(), button -> {
            // A second click cancels waiting and restores the key label.
            waitingForKey = !waitingForKey;
            button.method_25355(class_2561.method_43470(waitingForKey
                ? ModTexts.pressKey(selectedLanguage)
                : ModTexts.menuKey(selectedLanguage, CriticalwarnClient.getOpenMenuKeyBinding().method_16007().getString())));
        }).method_46434(centerX - 100, centerY + 14, 200, 20).method_46431());

        languageButton = method_37063(class_4185.method_46430(getLanguageText(), button -> {
            // Captured first because the rebuild creates a new color field filled from the saved
            // config color. Without the restore on the next line, unsaved edits would be lost.
            String typedColor = colorField.method_1882();
            selectedLanguage = selectedLanguage.toggle();
            rebuildTexts();
            colorField.method_1852(typedColor);
        }).method_46434(centerX - 100, centerY + 46, 200, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470(ModTexts.save(selectedLanguage)), button -> saveAndClose())
            .method_46434(centerX - 100, centerY + 78, 95, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470(ModTexts.cancel(selectedLanguage)), button -> method_25419())
            .method_46434(centerX + 5, centerY + 78, 95, 20).method_46431());

        method_48265(colorField);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While waiting, every key is consumed here and returns true, so it never reaches the
        // default screen handling.
        if (waitingForKey) {
            // Escape cancels capture and leaves the binding unchanged.
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                waitingForKey = false;
                keyBindButton.method_25355(getKeybindText());
                return true;
            }

            class_304 keyBinding = CriticalwarnClient.getOpenMenuKeyBinding();
            // The key is written to the binding immediately rather than on Save, so Cancel does
            // not revert it.
            keyBinding.method_1422(class_3675.method_15985(keyCode, scanCode));
            class_304.method_1426();
            if (field_22787 != null) {
                field_22787.field_1690.method_1640();
            }
            waitingForKey = false;
            keyBindButton.method_25355(getKeybindText());
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    private void saveAndClose() {
        ClientConfig config = CriticalwarnClient.getConfig();
        // Only one leading "#" is stripped, and every non-hex character is removed afterwards. For
        // example, " #ff 55 55 " becomes "ff5555", which is stored as 0xFFFF5555.
        String colorText = colorField.method_1882().trim();
        if (colorText.startsWith("#")) {
            colorText = colorText.substring(1);
        }

        String cleaned = colorText.replaceAll("[^0-9a-fA-F]", "");
        if (cleaned.length() == 6) {
            config.setWarningColor(0xFF000000 | Integer.parseInt(cleaned, 16));
        } else if (cleaned.length() == 8) {
            // Parsed as a long so that eight digits above 7FFFFFFF fit. The int cast keeps the bit
            // pattern, so "80FF0000" becomes a negative int.
            config.setWarningColor((int) Long.parseLong(cleaned, 16));
        }

        // Any digit count other than six or eight leaves the color unchanged, but the language is
        // still saved.
        config.setLanguage(selectedLanguage);
        config.save();
        method_25419();
    }

    public void method_25419() {
        if (field_22787 != null) {
            field_22787.method_1507(parent);
        }
    }

    /**
     * Clears all widgets and runs method_25426 again. selectedLanguage is already set, so the
     * rebuild keeps it.
     */
    private void rebuildTexts() {
        method_37067();
        method_25426();
    }

    private class_2561 getEnabledText(boolean enabled) {
        return class_2561.method_43470(ModTexts.warningToggle(selectedLanguage, enabled));
    }

    /**
     * Reads the binding's current label on each call, so it reflects a key just captured.
     */
    private class_2561 getKeybindText() {
        return class_2561.method_43470(ModTexts.menuKey(selectedLanguage, CriticalwarnClient.getOpenMenuKeyBinding().method_16007().getString()));
    }

    private class_2561 getLanguageText() {
        return class_2561.method_43470(ModTexts.languageValue(selectedLanguage));
    }
}
