package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/** Stand-in for Create's block entity ticker. */
public class SmartBlockEntityTicker<T extends BlockEntity> {
    public void tick(Level level, BlockPos pos, BlockState state, T blockEntity) {
        if (blockEntity instanceof SmartBlockEntity smart) smart.tick();
    }
}
