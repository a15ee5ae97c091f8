package net.caffeinemc.mods.sodium.client.gui;

import java.util.*;

import net.caffeinemc.mods.sodium.api.config.*;
import net.caffeinemc.mods.sodium.api.config.structure.*;
import net.caffeinemc.mods.sodium.client.gui.options.*;
import net.caffeinemc.mods.sodium.client.gui.options.storage.*;
import net.neoforged.fml.*;

/**
 * Stand-in for Sodium's video settings screen: the pages of the config API's entry points, shown as
 * text lines, and the legacy API's pages; Sodium's own pages are left out.
 */
public class SodiumOptionsGUI {
    public final List<String> lines = new ArrayList<>();
    public final List<ConfigBuilder.Option<?>> options = new ArrayList<>();
    private final List<OptionPage> pages = new ArrayList<>();

    public SodiumOptionsGUI() throws ReflectiveOperationException {
        ConfigBuilder builder = new ConfigBuilder();
        for (String entryPoint : ModLoader.getAnnotatedClasses(ConfigEntryPointForge.class)) {
            ((ConfigEntryPoint) Class.forName(entryPoint).getConstructor().newInstance()).registerConfigLate(builder);
        }
        for (ConfigBuilder.Page page : builder.pages) {
            lines.add(page.name.getString());
            for (ConfigBuilder.Page group : page.groups) {
                lines.add(group.name.getString());
                options.addAll(group.options);
            }
        }
        options.forEach(ConfigBuilder.Option::read);
        options.forEach(option -> lines.add(option.show()));
    }

    /** Applies each changed option, then runs each touched storage handler or saves each touched storage once. */
    public void applyChanges() {
        Set<Object> touched = new LinkedHashSet<>();
        for (ConfigBuilder.Option<?> option : options) {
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
