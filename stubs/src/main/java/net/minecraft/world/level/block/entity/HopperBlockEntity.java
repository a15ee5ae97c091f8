package net.minecraft.world.level.block.entity;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

/** Stand-in for the game's hopper, with an item count (5 at most) for inventory, pushing into the hopper it faces. */
public class HopperBlockEntity extends BlockEntity {
    private final HopperBlockEntity facing;
    private int items;
    private int cooldownTime = -1;

    public HopperBlockEntity(Level level, BlockPos pos, int items, HopperBlockEntity facing) {
        super(level, pos);
        this.items = items;
        this.facing = facing;
    }

    public static void pushItemsTick(Level level, BlockPos pos, BlockState state, HopperBlockEntity hopper) {
        if (--hopper.cooldownTime > 0) return;
        hopper.cooldownTime = 0;
        tryMoveItems(level, pos, state, hopper, () -> false); // nothing above to pull from
    }

    private static boolean tryMoveItems(Level level, BlockPos pos, BlockState state, HopperBlockEntity hopper, BooleanSupplier validator) {
        if (level.isClientSide || hopper.cooldownTime > 0 || !state.getValue(HopperBlock.ENABLED)) return false;
        boolean moved = hopper.items > 0 && hopper.facing != null && hopper.facing.items < 5 && tryMoveInItem(hopper, hopper.facing);
        if (moved |= hopper.items < 5 && validator.getAsBoolean()) hopper.cooldownTime = 8;
        return moved;
    }

    /** An empty receiver waits the normal cooldown, unless it is on a custom one. */
    private static boolean tryMoveInItem(HopperBlockEntity source, HopperBlockEntity destination) {
        source.items--;
        if (destination.items++ == 0 && !destination.isOnCustomCooldown()) destination.cooldownTime = 8;
        return true;
    }

    private boolean isOnCustomCooldown() {
        return cooldownTime > 8;
    }
}
