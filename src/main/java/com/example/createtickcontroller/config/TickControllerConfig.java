package com.example.createtickcontroller.config;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server-side settings (common config).
 */
@EventBusSubscriber(modid = "createtickcontroller", bus = EventBusSubscriber.Bus.MOD)
public class TickControllerConfig {

    /** Declared above the static block, as in TickControllerClientConfig, so every define lands in SPEC. */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue VANILLA_HOPPER_BACKOFF;
    private static final ModConfigSpec.IntValue VANILLA_HOPPER_BACKOFF_MAX_TICKS;

    static {
        BUILDER.comment("Server-side relief for idle vanilla hoppers").push("hoppers");

        VANILLA_HOPPER_BACKOFF = BUILDER
                .comment("Back idle hoppers off: each failed move attempt waits longer (2, 4, 8... ticks)",
                        "and a successful move resets the wait.")
                .define("vanillaHopperBackoff", true);

        VANILLA_HOPPER_BACKOFF_MAX_TICKS = BUILDER
                .comment("Longest backoff wait, in ticks")
                .defineInRange("vanillaHopperBackoffMaxTicks", 20, 1, 1024);

        BUILDER.pop();
    }

    public static final ModConfigSpec SPEC = BUILDER.build();

    /** Runtime mirrors of the spec. They hold these defaults until the first load event. */
    public static boolean vanillaHopperBackoff = true;
    public static int vanillaHopperBackoffMaxTicks = 20;

    @SubscribeEvent
    static void onLoad(ModConfigEvent event) {
        // Loading and Reloading refresh the mirrors; on Unloading the last values are kept.
        if (event instanceof ModConfigEvent.Unloading) return;
        // Other configs of this mod fire the same event, so only this spec applies here.
        if (event.getConfig().getSpec() != SPEC) return;
        vanillaHopperBackoff = VANILLA_HOPPER_BACKOFF.get();
        vanillaHopperBackoffMaxTicks = VANILLA_HOPPER_BACKOFF_MAX_TICKS.get();
    }
}
