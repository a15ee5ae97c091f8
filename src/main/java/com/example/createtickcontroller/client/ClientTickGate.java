package com.example.createtickcontroller.client;

import com.example.createtickcontroller.config.TickControllerClientConfig;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Decide les intervalles de tick pour les BlockEntity cote client selon leur distance a la camera.
 */
public class ClientTickGate {

    /** Renvoie true si le tick de ce BlockEntity doit etre saute cette frame/tick client. */
    public static boolean shouldSkip(BlockEntity be) {
        if (!TickControllerClientConfig.distanceTickReduction) return false;
        if (!(be instanceof SmartBlockEntity sbe)) return false;
        if (sbe.isVirtual()) return false; // les BlockEntity virtuels ne sont jamais ralentis

        Minecraft mc = Minecraft.getInstance();
        // Only block entities in the level the client is currently viewing are throttled. Without
        // a level there is no camera to measure from.
        if (mc.level == null || be.getLevel() != mc.level) return false;

        Vec3 cam = mc.gameRenderer.getMainCamera().getPosition();
        BlockPos pos = be.getBlockPos();
        double dx = cam.x - (pos.getX() + 0.5);
        double dy = cam.y - (pos.getY() + 0.5);
        double dz = cam.z - (pos.getZ() + 0.5);
        double distSq = dx * dx + dy * dy + dz * dz;

        // Squared distances avoid a square root. A block exactly on the threshold still ticks at
        // full rate.
        if (distSq <= TickControllerClientConfig.fullRateDistanceSq) return false;

        // Example: farDivisor 4 lets a far machine tick one game tick in four.
        int divisor = distSq <= TickControllerClientConfig.reducedRateDistanceSq ? 2 : TickControllerClientConfig.farDivisor;

        // Offset derive de la position -> les machines ne sautent pas le meme tick ensemble.
        long phase = (pos.asLong() * 0x9E3779B97F4A7C15L) >>> 32;
        // Ticks only when game time plus phase is a multiple of the divisor. With divisor 2, the
        // machines split into two alternating halves.
        return (mc.level.getGameTime() + phase) % divisor != 0L;
    }
}
