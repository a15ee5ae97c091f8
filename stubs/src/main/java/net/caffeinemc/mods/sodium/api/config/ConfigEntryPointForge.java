package net.caffeinemc.mods.sodium.api.config;

import java.lang.annotation.*;

/** Stand-in for Sodium's marker of a config entry point, found by the loader's annotation scan. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigEntryPointForge {
    String value();
}
