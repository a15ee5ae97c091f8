/*
 * Builds an options page for Sodium's older GUI API with the same four settings: a tick box for
 * the enable flag and sliders for the two distances and the far divisor. Every control reads and
 * writes fields of one Values object owned by a Storage, and that Storage's save pushes all four
 * fields at once through setValues. Values copies the config when it is created, so each build
 * call snapshots the settings current at that moment.
 */
package com.example.createtickcontroller.client;

import com.example.createtickcontroller.config.TickControllerClientConfig;
import com.google.common.collect.ImmutableList;

import net.caffeinemc.mods.sodium.client.gui.options.OptionGroup;
import net.caffeinemc.mods.sodium.client.gui.options.OptionImpact;
import net.caffeinemc.mods.sodium.client.gui.options.OptionImpl;
import net.caffeinemc.mods.sodium.client.gui.options.OptionPage;
import net.caffeinemc.mods.sodium.client.gui.options.control.SliderControl;
import net.caffeinemc.mods.sodium.client.gui.options.control.TickBoxControl;
import net.caffeinemc.mods.sodium.client.gui.options.storage.OptionStorage;
import net.minecraft.network.chat.Component;

/**
 * Page de config via l'API LEGACY de Sodium.
 */
public class SodiumLegacyPage {

    /** Valeurs temporaires, enregistrees via TickControllerClientConfig.setValues a la sauvegarde. */
    public static class Values {
        /**
         * These initializers run when Storage creates its Values, so later config changes, for
         * instance from /ctcclient, do not reach a page built earlier.
         */
        boolean enabled = TickControllerClientConfig.distanceTickReduction;
        int fullRate = TickControllerClientConfig.fullRateDistance;
        int reducedRate = TickControllerClientConfig.reducedRateDistance;
        int farDivisor = TickControllerClientConfig.farDivisor;
    }

    /**
     * Hands the options the same Values instance on every getData call, so each binding mutates
     * shared state that save then commits in one setValues call.
     */
    private static class Storage implements OptionStorage<Values> {
        private final Values values = new Values();

        @Override
        public Values getData() {
            return values;
        }

        @Override
        public void save() {
            TickControllerClientConfig.setValues(values.enabled, values.fullRate, values.reducedRate, values.farDivisor);
        }
    }

    /**
     * Creates a fresh Storage per call and shares it across all four options, tying them to one
     * save.
     */
    public static OptionPage build() {
        Storage storage = new Storage();

        OptionGroup group = OptionGroup.createBuilder()
                .add(OptionImpl.createBuilder(Boolean.class, storage)
                        .setName(Component.translatable("createtickcontroller.sodium.enabled"))
                        .setTooltip(Component.translatable("createtickcontroller.sodium.enabled.tooltip"))
                        .setImpact(OptionImpact.HIGH)
                        .setBinding((opts, v) -> opts.enabled = v, opts -> opts.enabled)
                        .setControl(TickBoxControl::new)
                        .build())

                .add(OptionImpl.createBuilder(Integer.class, storage)
                        .setName(Component.translatable("createtickcontroller.sodium.full_rate"))
                        .setTooltip(Component.translatable("createtickcontroller.sodium.full_rate.tooltip"))
                        .setImpact(OptionImpact.MEDIUM)
                        .setBinding((opts, v) -> opts.fullRate = v, opts -> opts.fullRate)
                        .setControl(o -> new SliderControl(o, 4, 128, 4,
                                v -> Component.translatable("createtickcontroller.sodium.blocks", v)))
                        .build())

                .add(OptionImpl.createBuilder(Integer.class, storage)
                        .setName(Component.translatable("createtickcontroller.sodium.reduced_rate"))
                        .setTooltip(Component.translatable("createtickcontroller.sodium.reduced_rate.tooltip"))
                        .setImpact(OptionImpact.MEDIUM)
                        .setBinding((opts, v) -> opts.reducedRate = v, opts -> opts.reducedRate)
                        .setControl(o -> new SliderControl(o, 16, 256, 16,
                                v -> Component.translatable("createtickcontroller.sodium.blocks", v)))
                        .build())

                .add(OptionImpl.createBuilder(Integer.class, storage)
                        .setName(Component.translatable("createtickcontroller.sodium.divisor"))
                        .setTooltip(Component.translatable("createtickcontroller.sodium.divisor.tooltip"))
                        .setImpact(OptionImpact.MEDIUM)
                        .setBinding((opts, v) -> opts.farDivisor = v, opts -> opts.farDivisor)
                        .setControl(o -> new SliderControl(o, 2, 16, 1,
                                v -> Component.translatable("createtickcontroller.sodium.divisor_value", v)))
                        .build())

                .build();

        // The page holds a single group, and its title uses the same translation key as the other
        // Sodium page.
        return new OptionPage(Component.translatable("createtickcontroller.sodium.page"), ImmutableList.of(group));
    }
}
