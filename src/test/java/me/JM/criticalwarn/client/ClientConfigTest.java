/*
 * Checks that settings survive a save and a load through criticalwarn.json, and that a missing or
 * malformed file gives the defaults.
 */
package me.JM.criticalwarn.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientConfigTest {
    /**
     * The path is relative to the working directory, so it is the same file that ClientConfig
     * reads and writes under the loader's config dir.
     */
    static final Path FILE = Path.of("config", "criticalwarn.json");

    @BeforeEach
    void removeFile() throws Exception {
        // Each test starts without the file.
        Files.deleteIfExists(FILE);
    }

    @Test
    void saveThenLoadGivesTheSameSettings() {
        ClientConfig config = new ClientConfig();
        config.setWarningEnabled(false);
        // The high bit is set, so the colour is a negative int, and the round trip checks that the
        // sign is kept.
        config.setWarningColor(0x80FF0000);
        config.setLanguage(ModLanguage.KOREAN);
        config.save();

        ClientConfig loaded = ClientConfig.load();
        assertEquals(false, loaded.isWarningEnabled());
        assertEquals(0x80FF0000, loaded.getWarningColor());
        assertEquals(ModLanguage.KOREAN, loaded.getLanguage());
    }

    @Test
    void missingOrMalformedFileGivesTheDefaults() throws Exception {
        assertDefaults(ClientConfig.load());
        Files.writeString(FILE, "{ not json");
        assertDefaults(ClientConfig.load());
    }

    private static void assertDefaults(ClientConfig config) {
        assertTrue(config.isWarningEnabled());
        assertEquals(0xFFFF5555, config.getWarningColor());
        assertEquals(ModLanguage.ENGLISH, config.getLanguage());
    }
}
