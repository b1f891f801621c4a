package me.JM.criticalwarn.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * The settings kept in criticalwarn.json in the loader's config dir. The colour is stored as a
 * signed ARGB int, so 0xFFFF5555 is written as -43691.
 */
@Environment(EnvType.CLIENT)
public class ClientConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private boolean warningEnabled = true;
    private int warningColor = 0xFFFF5555;
    private ModLanguage language = ModLanguage.ENGLISH;

    /**
     * A missing, empty or unreadable file gives the defaults.
     */
    public static ClientConfig load() {
        try (Reader reader = Files.newBufferedReader(path())) {
            ClientConfig config = GSON.fromJson(reader, ClientConfig.class);
            if (config != null) {
                return config;
            }
        } catch (IOException | JsonParseException ignored) {
        }
        return new ClientConfig();
    }

    /**
     * Creates the config dir if needed. A failed write is reported and the game goes on.
     */
    public void save() {
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(this));
        } catch (IOException e) {
            System.err.println("criticalwarn: could not save " + path() + ": " + e);
        }
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("criticalwarn.json");
    }

    public boolean isWarningEnabled() {
        return warningEnabled;
    }

    public void setWarningEnabled(boolean warningEnabled) {
        this.warningEnabled = warningEnabled;
    }

    public int getWarningColor() {
        return warningColor;
    }

    public void setWarningColor(int warningColor) {
        this.warningColor = warningColor;
    }

    public ModLanguage getLanguage() {
        return language;
    }

    public void setLanguage(ModLanguage language) {
        this.language = language;
    }
}
