package net.minecraft.core;

/** Stand-in for the game's block position. */
public record BlockPos(int getX, int getY, int getZ) {
    /** Packs x and z in 26 bits each and y in 12. */
    public long asLong() {
        return ((long) getX & 0x3FFFFFFL) << 38 | ((long) getZ & 0x3FFFFFFL) << 12 | (long) getY & 0xFFFL;
    }
}
