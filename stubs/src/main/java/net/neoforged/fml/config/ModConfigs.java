package net.neoforged.fml.config;

import java.util.*;

/** Stand-in for FML's registry of configs, by mod. */
public class ModConfigs {
    private static final Map<String, List<ModConfig>> CONFIGS = new HashMap<>();

    public static List<ModConfig> getModConfigs(String modId) {
        return CONFIGS.computeIfAbsent(modId, id -> new ArrayList<>());
    }
}
