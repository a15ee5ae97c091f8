package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

/** Stand-in for the game's hopper block; ENABLED is false while powered. */
public class HopperBlock {
    public static final BlockState.Property<Boolean> ENABLED = new BlockState.Property<>("enabled");
}
