package net.caffeinemc.mods.sodium.client.gui.options;

/** Stand-in for Sodium's legacy performance impact label. */
public enum OptionImpact {
    MEDIUM,
    HIGH
}
