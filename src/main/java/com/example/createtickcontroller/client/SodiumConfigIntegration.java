/*
 * Contributes an options page to Sodium's config API, registered for the Forge variant under the
 * mod id, with one group holding the enable flag and three integer settings. Each option's binding
 * reads by copying the matching TickControllerClientConfig field into an instance scratch field
 * and returning it, and writes by updating that scratch field. All four options share one storage
 * handler that pushes the four scratch fields together through setValues, so saving any of them
 * commits the whole set.
 */
package com.example.createtickcontroller.client;

import com.example.createtickcontroller.config.TickControllerClientConfig;

import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPointForge;
import net.caffeinemc.mods.sodium.api.config.StorageEventHandler;
import net.caffeinemc.mods.sodium.api.config.option.OptionImpact;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Page de config via l'API Sodium (variante Forge).
 */
@ConfigEntryPointForge("createtickcontroller")
public class SodiumConfigIntegration implements ConfigEntryPoint {

    // Scratch values for binding
    private boolean enabled;
    /**
     * Held in blocks like the config distance it mirrors, and filled by its option's getter rather
     * than at construction.
     */
    private int fullRate;
    private int reducedRate;
    /**
     * Like the other scratch fields it starts at the Java default and holds a config value only
     * after its option's getter has run.
     */
    private int farDivisor;

    /**
     * Builds the whole page in one fluent chain; the scratch fields it binds belong to this
     * entry-point instance.
     */
    @Override
    public void registerConfigLate(ConfigBuilder builder) {
        // One handler shared by every option, so it always writes all four values, including ones
        // the user did not touch, taken from the scratch fields.
        StorageEventHandler storage = () -> TickControllerClientConfig.setValues(enabled, fullRate, reducedRate, farDivisor);

        // Each getter is an assignment expression, so it both refreshes the scratch field from the
        // config and returns that value. Steps differ per option: full distance moves in fours
        // from 4 to 128, reduced distance in sixteens from 16 to 256, divisor by one from 2 to 16.
        // The defaults 32, 64 and 4 equal the default preset of /ctcclient.
        builder.registerOwnModOptions()
                .addPage(builder.createOptionPage()
                        .setName(Component.translatable("createtickcontroller.sodium.page"))
                        .addOptionGroup(builder.createOptionGroup()
                                .setName(Component.translatable("createtickcontroller.sodium.group"))

                                .addOption(builder.createBooleanOption(id("distance_tick_reduction"))
                                        .setName(Component.translatable("createtickcontroller.sodium.enabled"))
                                        .setTooltip(Component.translatable("createtickcontroller.sodium.enabled.tooltip"))
                                        .setImpact(OptionImpact.HIGH)
                                        .setStorageHandler(storage)
                                        .setBinding(v -> enabled = v, () -> enabled = TickControllerClientConfig.distanceTickReduction)
                                        .setDefaultValue(true))

                                .addOption(builder.createIntegerOption(id("full_rate_distance"))
                                        .setName(Component.translatable("createtickcontroller.sodium.full_rate"))
                                        .setTooltip(Component.translatable("createtickcontroller.sodium.full_rate.tooltip"))
                                        .setImpact(OptionImpact.MEDIUM)
                                        .setStorageHandler(storage)
                                        .setBinding(v -> fullRate = v, () -> fullRate = TickControllerClientConfig.fullRateDistance)
                                        .setDefaultValue(32)
                                        .setRange(4, 128, 4)
                                        .setValueFormatter(v -> Component.translatable("createtickcontroller.sodium.blocks", v)))

                                .addOption(builder.createIntegerOption(id("reduced_rate_distance"))
                                        .setName(Component.translatable("createtickcontroller.sodium.reduced_rate"))
                                        .setTooltip(Component.translatable("createtickcontroller.sodium.reduced_rate.tooltip"))
                                        .setImpact(OptionImpact.MEDIUM)
                                        .setStorageHandler(storage)
                                        .setBinding(v -> reducedRate = v, () -> reducedRate = TickControllerClientConfig.reducedRateDistance)
                                        .setDefaultValue(64)
                                        .setRange(16, 256, 16)
                                        .setValueFormatter(v -> Component.translatable("createtickcontroller.sodium.blocks", v)))

                                .addOption(builder.createIntegerOption(id("far_divisor"))
                                        .setName(Component.translatable("createtickcontroller.sodium.divisor"))
                                        .setTooltip(Component.translatable("createtickcontroller.sodium.divisor.tooltip"))
                                        .setImpact(OptionImpact.MEDIUM)
                                        .setStorageHandler(storage)
                                        .setBinding(v -> farDivisor = v, () -> farDivisor = TickControllerClientConfig.farDivisor)
                                        .setDefaultValue(4)
                                        .setRange(2, 16, 1)
                                        .setValueFormatter(v -> Component.translatable("createtickcontroller.sodium.divisor_value", v)))
                        )
                );
    }

    /**
     * Places every option id under the mod id, so full_rate_distance becomes
     * createtickcontroller:full_rate_distance.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("createtickcontroller", path);
    }
}
