package net.minecraft;

/**
 * Stand-in for the game options, kept in memory.
 */
public class class_315 {
    /**
     * Whether the HUD is hidden (F1).
     */
    public boolean field_1842;

    /**
     * Writes the options file; the stand-in keeps the options in memory, so nothing is written.
     */
    public void method_1640() {
    }
}
