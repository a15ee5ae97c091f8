package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

/** Stand-in for Create's block entity base; a virtual one stands in a preview, not in the world. */
public class SmartBlockEntity extends BlockEntity {
    private boolean virtualMode;

    public SmartBlockEntity(Level level, BlockPos pos) { super(level, pos); }
    public void markVirtual() { virtualMode = true; }
    public boolean isVirtual() { return virtualMode; }
    /** The machine's behaviours tick here: none in this stand-in. */
    public void tick() { }
}
