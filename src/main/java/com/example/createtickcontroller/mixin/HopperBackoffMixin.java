/*
 * Adds an exponential idle backoff to vanilla hoppers on the server. After every tryMoveItems, the
 * injected hook passes the hopper's ENABLED state and the move result to afterTryMove. On success
 * that call resets the streak; on failure it lengthens cooldownTime and marks it as a backoff
 * cooldown. When another hopper pushes into one whose isOnCustomCooldown reports true while that
 * mark is set, the wrapper clears the mark and the streak and reports false, so vanilla treats the
 * receiver like one without a custom cooldown.
 */
package com.example.createtickcontroller.mixin;

import com.example.createtickcontroller.HopperBackoffAccess;
import com.example.createtickcontroller.config.TickControllerConfig;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Exponential idle backoff for vanilla hoppers.
 */
@Mixin(HopperBlockEntity.class)
public abstract class HopperBackoffMixin implements HopperBackoffAccess {

    @Shadow
    private int cooldownTime;

    @Unique
    private int createTickController$failStreak = 0;
    @Unique
    private boolean createTickController$backoffCooldown = false;

    @Override
    public void createTickController$afterTryMove(boolean enabled, boolean success) {
        if (success) {
            createTickController$wake();
            return;
        }
        // Extend only when no other cooldown is pending
        if (enabled && cooldownTime <= 0) {
            // The streak is capped at 10, so the shift is at most 1024. Streaks 1, 2 and 3 give 2,
            // 4 and 8 ticks, each further limited by the configured maximum; a maximum of 20 turns
            // 32 into 20.
            createTickController$failStreak = Math.min(createTickController$failStreak + 1, 10);
            // Shifting a long and taking the min keeps the value within int range before the cast.
            cooldownTime = (int) Math.min(
                    1L << createTickController$failStreak,
                    TickControllerConfig.vanillaHopperBackoffMaxTicks
            );
            // Marks the cooldown as set by the backoff, so the receiver wrapper can tell it apart
            // from vanilla cooldowns.
            createTickController$backoffCooldown = true;
        }
    }

    @Override
    public boolean createTickController$isBackoffCooldown() {
        return createTickController$backoffCooldown;
    }

    @Override
    public void createTickController$wake() {
        // Only the backoff bookkeeping is reset; cooldownTime itself is left as it is.
        createTickController$failStreak = 0;
        createTickController$backoffCooldown = false;
    }

    /** Applies or clears the backoff after each vanilla move attempt. */
    @Inject(method = "tryMoveItems", at = @At("RETURN"))
    private static void createTickController$postTryMove(
            Level level,
            BlockPos pos,
            BlockState state,
            HopperBlockEntity blockEntity,
            BooleanSupplier validator,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // The backoff is server-only and can be switched off globally; when it is off, neither the
        // streak nor the flag changes.
        if (level.isClientSide || !TickControllerConfig.vanillaHopperBackoff) {
            return;
        }
        ((HopperBackoffAccess) blockEntity).createTickController$afterTryMove(
                state.getValue(HopperBlock.ENABLED),
                cir.getReturnValueZ()
        );
    }

    /** A backoff cooldown is not a custom cooldown: wake the receiving hopper instead. */
    @WrapOperation(
            method = "tryMoveInItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/block/entity/HopperBlockEntity;isOnCustomCooldown()Z"
            )
    )
    private static boolean createTickController$wakeBackoffReceiver(
            HopperBlockEntity instance,
            Operation<Boolean> original
    ) {
        boolean custom = original.call(instance);
        // Vanilla custom cooldowns pass through unchanged; only a cooldown marked as backoff is
        // dropped.
        if (custom && ((HopperBackoffAccess) instance).createTickController$isBackoffCooldown()) {
            ((HopperBackoffAccess) instance).createTickController$wake();
            return false;
        }
        return custom;
    }
}
