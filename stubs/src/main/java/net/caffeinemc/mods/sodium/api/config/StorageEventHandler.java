package net.caffeinemc.mods.sodium.api.config;

/** Stand-in for Sodium's storage handler: runs once after the options that use it were applied. */
@FunctionalInterface
public interface StorageEventHandler {
    void afterSave();
}
