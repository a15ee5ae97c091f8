package net.caffeinemc.mods.sodium.api.config.option;

/** Stand-in for Sodium's performance impact label. */
public enum OptionImpact {
    MEDIUM,
    HIGH
}
