package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

/** Stand-in for the game's block entity: where it stands. */
public class BlockEntity {
    private final Level level;
    private final BlockPos worldPosition;

    /**
     * Level fixed here, unlike Minecraft's later setLevel.
     */
    public BlockEntity(Level level, BlockPos pos) {
        this.level = level;
        this.worldPosition = pos;
    }

    public Level getLevel() { return level; }
    public BlockPos getBlockPos() { return worldPosition; }
}
