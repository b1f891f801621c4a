/*
 * Runs the whole client mod and checks each frame: the HUD warning against the health threshold,
 * the settings screen's widgets, and how toggle, colour, reset, cancel, escape, key rebinding and
 * language changes show at once and persist through the config file and a new start.
 */
package me.JM.criticalwarn.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the mod as the stand-in game does: typed commands, each followed by a tick and a frame.
 */
class CriticalwarnClientTest {
    /**
     * "Low HP!" is 7 characters, so 42 px wide, and it is centred at x (320 - 42) / 2 = 139.
     */
    static final String WARNING = "text \"Low HP!\" at 139,165 colour FFFF5555";
    static final String NOTHING = "nothing drawn";
    /**
     * Key 79 is the default menu key O, and 256 is Escape.
     */
    static final String OPEN = "key 79";
    static final String ESCAPE = "key 256";
    /**
     * Each click lands inside one button: 100,80 in the toggle at 60..260 by 70..90, 100,140 in
     * the menu key, 100,170 in the language button and 70,205 in Save at 60..155 by 198..218.
     */
    static final String CLICK_TOGGLE = "click 100 80";
    static final String CLICK_MENU_KEY = "click 100 140";
    static final String CLICK_LANGUAGE = "click 100 170";
    static final String CLICK_SAVE = "click 70 205";

    private class_310 game;

    @BeforeEach
    void startGame() throws Exception {
        Files.deleteIfExists(ClientConfigTest.FILE);
        game = Main.start();
    }

    /**
     * Returns only the frame of the last command, or an empty list when no command is given.
     */
    private List<String> run(String... commands) {
        List<String> frame = List.of();
        for (String command : commands) {
            frame = Main.run(game, command);
        }
        return frame;
    }

    /** Opens the screen, clears the colour field and types the text into it. */
    private List<String> typeColour(String text) {
        run(OPEN);
        // Key 259 is backspace, and it goes to the field that is focused when the screen opens;
        // nine presses clear up to nine characters, more than the seven of "#FF5555".
        for (int i = 0; i < 9; i++) {
            run("key 259");
        }
        return run("type " + text);
    }

    @Test
    void startRegistersTheHudCallbackAndTheMenuKey() {
        assertEquals(List.of(WARNING), run("health 8"));
        assertEquals(List.of(
            WARNING,
            "screen \"Critical Warn Settings\"",
            "    class_4185 60,70 200x20 \"Low HP warning: ON\"",
            "  * class_342 142,102 118x20 \"Warning color\" text \"#FF5555\"",
            "    class_4185 60,102 76x20 \"Reset\"",
            "    class_4185 60,134 200x20 \"Menu key: O\"",
            "    class_4185 60,166 200x20 \"Language: English\"",
            "    class_4185 60,198 95x20 \"Save\"",
            "    class_4185 165,198 95x20 \"Cancel\""), run(OPEN));
        assertEquals(List.of(WARNING), run(ESCAPE));
    }

    @Test
    void warningShowsUpToTheThresholdOnly() {
        // Health up to 10 shows the warning; 10.5 and 20 do not.
        assertEquals(List.of(NOTHING), run("health 20"));
        assertEquals(List.of(WARNING), run("health 10"));
        assertEquals(List.of(NOTHING), run("health 10.5"));
    }

    @Test
    void warningIsSkippedWhileTheHudIsHiddenOrThereIsNoPlayer() {
        // Key 290 is F1, which hides the HUD; a second press shows it again.
        assertEquals(List.of(NOTHING), run("health 8", "key 290"));
        assertEquals(List.of(WARNING), run("key 290"));
        // With no player nothing is drawn; key 0 only drives another tick and frame.
        game.field_1724 = null;
        assertEquals(List.of(NOTHING), run("key 0"));
    }

    @Test
    void toggleAppliesAtOnceAndSaveTakesASixDigitColour() {
        List<String> frame = run("health 8", OPEN, CLICK_TOGGLE);
        assertFalse(frame.contains(WARNING));
        assertTrue(frame.contains("  * class_4185 60,70 200x20 \"Low HP warning: OFF\""));
        // Turns the warning back on, then clicks 150,110 inside the colour field at 142..260 by
        // 102..122 to focus it.
        run(CLICK_TOGGLE, "click 150 110");
        assertTrue(typeColour("00FF00").contains("  * class_342 142,102 118x20 \"Warning color\" text \"00FF00\""));
        // Six digits are taken as RGB with alpha FF, so 00FF00 becomes FF00FF00.
        assertEquals(List.of("text \"Low HP!\" at 139,165 colour FF00FF00"), run(CLICK_SAVE));
        assertEquals(0xFF00FF00, ClientConfig.load().getWarningColor());
    }

    @Test
    void saveKeepsEightDigitsAsArgbAndIgnoresOtherLengths() {
        run("health 8");
        typeColour("80FF0000");
        assertEquals(List.of("text \"Low HP!\" at 139,165 colour 80FF0000"), run(CLICK_SAVE));
        assertEquals(List.of("text \"Low HP!\" at 139,165 colour 80FF0000"), run(OPEN, CLICK_SAVE));
        typeColour("12345");
        assertEquals(List.of("text \"Low HP!\" at 139,165 colour 80FF0000"), run(CLICK_SAVE));
    }

    @Test
    void resetFillsOnlyTheFieldAndCancelOrEscapeSaveNothing() {
        run("health 8");
        typeColour("00FF00");
        // 70,110 hits Reset at 60..136 by 102..122: only the field is refilled with "#FF5555", and
        // nothing is applied.
        List<String> frame = run("click 70 110");
        assertTrue(frame.contains("    class_342 142,102 118x20 \"Warning color\" text \"#FF5555\""));
        assertEquals(WARNING, frame.get(0));
        typeColour("00FF00");
        assertEquals(List.of(WARNING), run("click 200 205"));
        typeColour("00FF00");
        assertEquals(List.of(WARNING), run(ESCAPE));
        assertFalse(Files.exists(ClientConfigTest.FILE));
    }

    @Test
    void menuKeyCanBeReboundAndEscapeCancelsWaiting() {
        assertTrue(run(OPEN, CLICK_MENU_KEY).contains("  * class_4185 60,134 200x20 \"Press a key...\""));
        // Escape while the button waits for a key ends the wait and keeps the screen open.
        assertTrue(run(ESCAPE).contains("  * class_4185 60,134 200x20 \"Menu key: O\""));
        assertTrue(run(CLICK_MENU_KEY, "key 80").contains("  * class_4185 60,134 200x20 \"Menu key: P\""));
        run(ESCAPE);
        // After the rebinding to P (key 80), O no longer opens the screen.
        assertEquals(List.of(NOTHING), run(OPEN));
        assertEquals("screen \"Critical Warn Settings\"", run("key 80").get(0));
    }

    @Test
    void languageSwitchesEveryLabelAtOnceAndIsSaved() {
        assertEquals(List.of(
            "screen \"Critical Warn Settings\"",
            "    class_4185 60,70 200x20 \"체력 경고: 켜짐\"",
            "  * class_342 142,102 118x20 \"경고 색상\" text \"#FF5555\"",
            "    class_4185 60,102 76x20 \"초기화\"",
            "    class_4185 60,134 200x20 \"메뉴 키: O\"",
            "    class_4185 60,166 200x20 \"언어: 한국어\"",
            "    class_4185 60,198 95x20 \"저장\"",
            "    class_4185 165,198 95x20 \"취소\""), run(OPEN, CLICK_LANGUAGE));
        // "체력 부족!" is 6 characters, so 36 px wide, and it is centred at (320 - 36) / 2 = 142.
        assertEquals(List.of("text \"체력 부족!\" at 142,165 colour FFFF5555"), run(CLICK_SAVE, "health 8"));
        assertEquals(ModLanguage.KOREAN, ClientConfig.load().getLanguage());
        assertTrue(run(OPEN).contains("screen \"Critical Warn 설정\""));
    }

    @Test
    void settingsComeBackOnANewStart() throws Exception {
        run(OPEN, CLICK_TOGGLE, CLICK_LANGUAGE);
        typeColour("00FF00");
        run(CLICK_SAVE);
        // A new start reads the saved file again; only the first three lines of the frame are
        // compared.
        game = Main.start();
        List<String> frame = run("health 8", OPEN);
        assertEquals(List.of(
            "screen \"Critical Warn 설정\"",
            "    class_4185 60,70 200x20 \"체력 경고: 꺼짐\"",
            "  * class_342 142,102 118x20 \"경고 색상\" text \"#00FF00\""), frame.subList(0, 3));
    }
}
