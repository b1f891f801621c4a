package me.JM.criticalwarn.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The languages the mod's own labels come in.
 */
@Environment(EnvType.CLIENT)
public enum ModLanguage {
    ENGLISH,
    KOREAN;

    /**
     * Gives the other language, so one button switches between the two.
     */
    public ModLanguage toggle() {
        return this == ENGLISH ? KOREAN : ENGLISH;
    }
}
