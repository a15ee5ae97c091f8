package net.minecraft;

/** Stand-in for the game's chat colours. */
public enum ChatFormatting {
    DARK_GRAY,
    GRAY,
    GREEN,
    GOLD,
    RED
}
