/*
 * Gives each of the mod's labels in English or Korean. Each public method hands its English and
 * Korean text to pick, which chooses by the language; menuKey then appends a key name, and
 * warningToggle first chooses between an on and an off text.
 */
package me.JM.criticalwarn.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The mod's labels in each language. Every method takes the language first.
 */
@Environment(EnvType.CLIENT)
public final class ModTexts {
    private ModTexts() {
    }

    public static String title(ModLanguage language) {
        return pick(language, "Critical Warn Settings", "Critical Warn 설정");
    }

    public static String lowHpWarning(ModLanguage language) {
        return pick(language, "Low HP!", "체력 부족!");
    }

    public static String colorField(ModLanguage language) {
        return pick(language, "Warning color", "경고 색상");
    }

    public static String resetColor(ModLanguage language) {
        return pick(language, "Reset", "초기화");
    }

    public static String pressKey(ModLanguage language) {
        return pick(language, "Press a key...", "키를 누르세요...");
    }

    /**
     * The key name is appended as given in either language, so a key named O gives "Menu key: O".
     */
    public static String menuKey(ModLanguage language, String key) {
        return pick(language, "Menu key: ", "메뉴 키: ") + key;
    }

    public static String warningToggle(ModLanguage language, boolean enabled) {
        return enabled
            ? pick(language, "Low HP warning: ON", "체력 경고: 켜짐")
            : pick(language, "Low HP warning: OFF", "체력 경고: 꺼짐");
    }

    public static String languageValue(ModLanguage language) {
        return pick(language, "Language: English", "언어: 한국어");
    }

    public static String save(ModLanguage language) {
        return pick(language, "Save", "저장");
    }

    public static String cancel(ModLanguage language) {
        return pick(language, "Cancel", "취소");
    }

    /**
     * Only KOREAN picks the Korean text; ENGLISH, and also null, give the English one.
     */
    private static String pick(ModLanguage language, String english, String korean) {
        return language == ModLanguage.KOREAN ? korean : english;
    }
}
