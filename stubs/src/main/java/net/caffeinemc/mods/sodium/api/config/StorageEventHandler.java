package net.caffeinemc.mods.sodium.api.config;

/** Stand-in for Sodium's storage handler, run once after its options were applied. */
@FunctionalInterface
public interface StorageEventHandler {
    void afterSave();
}
