package net.neoforged.fml;

import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

/** Stand-in for FML's mod container. */
public class ModContainer {
    private final String modId;

    /** A new container is a new game start: it drops what an earlier start registered. */
    public ModContainer(String modId) {
        this.modId = modId;
        ModConfigs.getModConfigs(modId).clear();
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        ModConfigs.getModConfigs(modId).add(new ModConfig(type, spec));
    }
}
