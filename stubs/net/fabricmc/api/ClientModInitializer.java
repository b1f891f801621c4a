package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's client entrypoint type: the start calls it once the game exists.
 */
public interface ClientModInitializer {
    void onInitializeClient();
}
