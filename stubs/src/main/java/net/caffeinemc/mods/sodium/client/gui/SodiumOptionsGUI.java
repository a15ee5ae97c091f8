package net.caffeinemc.mods.sodium.client.gui;

import java.util.*;

import net.caffeinemc.mods.sodium.api.config.*;
import net.caffeinemc.mods.sodium.api.config.structure.*;
import net.caffeinemc.mods.sodium.client.gui.options.*;
import net.caffeinemc.mods.sodium.client.gui.options.storage.*;
import net.neoforged.fml.*;

/** Stand-in for Sodium's video settings screen: the config API's options, and the legacy pages. */
public class SodiumOptionsGUI {
    public final ConfigBuilder config = new ConfigBuilder();
    private final List<OptionPage> pages = new ArrayList<>();

    public SodiumOptionsGUI() throws ReflectiveOperationException {
        for (String entryPoint : ModLoader.getAnnotatedClasses(ConfigEntryPointForge.class)) {
            ((ConfigEntryPoint) Class.forName(entryPoint).getConstructor().newInstance()).registerConfigLate(config);
        }
        config.options.forEach(ConfigBuilder.Option::read);
    }

    /** Applies the changed options, then runs or saves each touched storage once. */
    public void applyChanges() {
        Set<Object> touched = new LinkedHashSet<>();
        for (ConfigBuilder.Option<?> option : config.options) {
            if (option.apply()) touched.add(option.storage);
        }
        for (OptionPage page : pages) {
            for (OptionGroup group : page.getGroups()) {
                for (OptionImpl<?, ?> option : group.getOptions()) {
                    if (option.hasChanged()) touched.add(option.applyChanges());
                }
            }
        }
        touched.forEach(storage -> {
            if (storage instanceof StorageEventHandler handler) handler.afterSave();
            else ((OptionStorage<?>) storage).save();
        });
    }
}
