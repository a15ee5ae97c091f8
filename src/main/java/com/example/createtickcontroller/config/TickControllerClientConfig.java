/*
 * Holds client-only tuning for distance-based ticking of Create block entities. A NeoForge config
 * spec is built once during static initialisation, and plain static fields mirror its values so
 * they are cheap to read. The mod event bus calls onLoad when the config loads or reloads, which
 * copies the spec values into those mirrors and recomputes the squared distances. setValues and
 * setEnabled write into the spec, refresh the mirrors the same way, then try to save the client
 * config file. Static initialisers run in textual order, so the builder exists before the static
 * block runs and SPEC is built only after the category has been popped.
 */
package com.example.createtickcontroller.config;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.config.ModConfigs;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Client-only settings (never touches server behaviour).
 */
@EventBusSubscriber(modid = "createtickcontroller", bus = EventBusSubscriber.Bus.MOD)
public class TickControllerClientConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Assigned exactly once in the static block below, which is why they can be final without an
     * initializer.
     */
    private static final ModConfigSpec.BooleanValue DISTANCE_TICK_REDUCTION;
    private static final ModConfigSpec.IntValue FULL_RATE_DISTANCE;
    private static final ModConfigSpec.IntValue REDUCED_RATE_DISTANCE;
    private static final ModConfigSpec.IntValue FAR_DIVISOR;

    static {
        BUILDER.comment(
                "Client-side FPS relief for large Create bases",
                "Every Create block entity also ticks on the CLIENT each game tick",
                "(animation lerps, belt item simulation, effects). In a big base the",
                "client 'tick' section of the F3 profiler can starve the renderer.",
                "Distance-based reduction ticks far-away Create block entities less",
                "often: full rate up close (rotation visuals are render-time based",
                "and stay perfectly smooth), reduced rate at distance where the",
                "difference is invisible. Purely visual and local to this client -",
                "server logic and item transport are never affected."
        ).push("clientTicks");

        DISTANCE_TICK_REDUCTION = BUILDER.comment("Enable distance-based client tick reduction for Create block entities")
                .define("distanceTickReduction", true);

        FULL_RATE_DISTANCE = BUILDER
                .comment("Up to this distance (blocks from camera), block entities tick at",
                        "full rate - everything you can see up close stays flawless.",
                        "Keep >= 32 so Create's ambient machine sounds are unaffected.")
                .defineInRange("fullRateDistance", 32, 4, 128);

        REDUCED_RATE_DISTANCE = BUILDER
                .comment("Between fullRateDistance and this, block entities tick every 2nd",
                        "tick; beyond it, every farDivisor-th tick.")
                .defineInRange("reducedRateDistance", 64, 16, 256);

        FAR_DIVISOR = BUILDER
                .comment("Tick divisor beyond reducedRateDistance (4 = 5 ticks/second)")
                .defineInRange("farDivisor", 4, 2, 16);

        // Closing the clientTicks category must happen before SPEC is built on the next field.
        BUILDER.pop();
    }

    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Plain copies for fast reads; their initial values equal the spec defaults, so behaviour
     * matches before the first load event arrives.
     */
    public static boolean distanceTickReduction = true;
    public static int fullRateDistance = 32;
    public static int reducedRateDistance = 64;
    public static int farDivisor = 4;

    /** Squared-distance cache of the distances above. */
    public static double fullRateDistanceSq = 32.0 * 32.0;
    public static double reducedRateDistanceSq = 64.0 * 64.0;

    @SubscribeEvent
    static void onLoad(ModConfigEvent event) {
        // Unloading carries no fresh values, so only loading and reloading reach the copy step.
        if (event instanceof ModConfigEvent.Unloading) return;
        // Events for any other config spec are ignored.
        if (event.getConfig().getSpec() != SPEC) return;
        applyRuntimeValues();
    }

    private static void applyRuntimeValues() {
        distanceTickReduction = DISTANCE_TICK_REDUCTION.get();
        fullRateDistance = FULL_RATE_DISTANCE.get();
        // Clamped so the reduced band never starts before the full band: full 48 with reduced 32
        // yields reduced 48, leaving no every-2nd-tick band at all.
        reducedRateDistance = Math.max(REDUCED_RATE_DISTANCE.get(), fullRateDistance);
        farDivisor = FAR_DIVISOR.get();
        // Casting to double before multiplying gives a cached square that callers can compare with
        // a squared camera distance without a square root; 32 becomes 1024.0.
        fullRateDistanceSq = (double) fullRateDistance * fullRateDistance;
        reducedRateDistanceSq = (double) reducedRateDistance * reducedRateDistance;
    }

    public static void setValues(boolean enabled, int full, int reduced, int divisor) {
        DISTANCE_TICK_REDUCTION.set(enabled);
        FULL_RATE_DISTANCE.set(full);
        // Clamped here as well, so the value stored in the spec agrees with the runtime mirror.
        REDUCED_RATE_DISTANCE.set(Math.max(reduced, full));
        FAR_DIVISOR.set(divisor);
        // Refreshing directly makes the new values take effect at once instead of waiting for a
        // reload event.
        applyRuntimeValues();
        saveClientConfig();
    }

    public static void setEnabled(boolean enabled) {
        DISTANCE_TICK_REDUCTION.set(enabled);
        applyRuntimeValues();
        saveClientConfig();
    }

    private static void saveClientConfig() {
        try {
            // Only the first CLIENT config of this mod is considered; the return ends the search
            // there even if that config has not been loaded.
            for (ModConfig config : ModConfigs.getModConfigs("createtickcontroller")) {
                if (config.getType() != ModConfig.Type.CLIENT) continue;
                var loadedConfig = config.getLoadedConfig();
                if (loadedConfig != null) loadedConfig.save();
                return;
            }
        } catch (Exception ignored) {
            // Saving is best-effort; failures are ignored.
        }
    }
}
