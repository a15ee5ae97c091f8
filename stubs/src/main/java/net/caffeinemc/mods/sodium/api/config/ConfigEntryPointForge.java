package net.caffeinemc.mods.sodium.api.config;

import java.lang.annotation.*;

/** Stand-in for Sodium's config entry point marker. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigEntryPointForge {
    String value();
}
