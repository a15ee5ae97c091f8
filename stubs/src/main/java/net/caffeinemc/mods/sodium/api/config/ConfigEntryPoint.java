package net.caffeinemc.mods.sodium.api.config;

import net.caffeinemc.mods.sodium.api.config.structure.*;

/** Stand-in for Sodium's config entry point: a mod adds its options to the builder. */
public interface ConfigEntryPoint {
    void registerConfigLate(ConfigBuilder builder);
}
