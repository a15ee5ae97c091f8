/*
 * Hooks the start of Create's SmartBlockEntityTicker.tick and cancels the call whenever
 * ClientTickGate.shouldSkip answers true for the block entity, so its tick, and all the work done
 * there, is left out for that game tick.
 */
package com.example.createtickcontroller.mixin;

import com.example.createtickcontroller.client.ClientTickGate;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntityTicker;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client only: lets ClientTickGate skip the ticks of far Create block entities.
 */
@Mixin(SmartBlockEntityTicker.class)
public abstract class SmartBlockEntityTickerMixin {

    /** The erased descriptor picks the method, not a bridge. */
    @Inject(
            method = "tick(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;"
                    + "Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/block/entity/BlockEntity;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void createTickController$gateTick(Level level, BlockPos pos, BlockState state, BlockEntity be, CallbackInfo ci) {
        // The whole decision, including how often a far block entity still runs, is
        // ClientTickGate's; this hook asks it once per tick call.
        if (ClientTickGate.shouldSkip(be)) ci.cancel();
    }
}
