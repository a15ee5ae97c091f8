/*
 * Builds the common spec, a hoppers section with a backoff switch and a maximum wait of 1 to 1024
 * ticks, and mirrors it in public static fields that other code reads. onLoad, on the mod bus,
 * skips unloading events and other specs such as the client one, then copies both values; before
 * the first load the fields hold the spec's defaults.
 */
package com.example.createtickcontroller.config;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server-side settings.
 */
@EventBusSubscriber(modid = "createtickcontroller", bus = EventBusSubscriber.Bus.MOD)
public class TickControllerConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue VANILLA_HOPPER_BACKOFF;
    private static final ModConfigSpec.IntValue VANILLA_HOPPER_BACKOFF_MAX_TICKS;

    static {
        BUILDER.push("hoppers");

        VANILLA_HOPPER_BACKOFF = BUILDER
                .comment("Idle vanilla hoppers wait 2, 4, 8... ticks between failed move attempts")
                .define("vanillaHopperBackoff", true);

        VANILLA_HOPPER_BACKOFF_MAX_TICKS = BUILDER
                .comment("Longest wait in ticks")
                .defineInRange("vanillaHopperBackoffMaxTicks", 20, 1, 1024);

        BUILDER.pop();
    }

    /**
     * Has to follow the static block, since static initializers run in text order and building
     * first would leave both values out of the spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /** Runtime mirrors of the spec. */
    public static boolean vanillaHopperBackoff = true;
    public static int vanillaHopperBackoffMaxTicks = 20;

    @SubscribeEvent
    static void onLoad(ModConfigEvent event) {
        if (event instanceof ModConfigEvent.Unloading) return;
        if (event.getConfig().getSpec() != SPEC) return;
        vanillaHopperBackoff = VANILLA_HOPPER_BACKOFF.get();
        vanillaHopperBackoffMaxTicks = VANILLA_HOPPER_BACKOFF_MAX_TICKS.get();
    }
}
