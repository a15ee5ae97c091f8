package net.caffeinemc.mods.sodium.api.config;

import net.caffeinemc.mods.sodium.api.config.structure.*;

/** Stand-in for Sodium's config entry point. */
public interface ConfigEntryPoint {
    void registerConfigLate(ConfigBuilder builder);
}
