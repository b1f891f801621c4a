package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/**
 * Stand-in for Fabric API's key binding helper.
 */
public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    /**
     * The stand-in binding registers itself when it is made, so it is handed back as it is.
     */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
