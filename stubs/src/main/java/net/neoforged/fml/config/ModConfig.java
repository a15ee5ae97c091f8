package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.*;

import java.io.*;
import java.nio.file.*;

import net.neoforged.neoforge.common.*;

/** Stand-in for FML's config: a spec, its type and its TOML file. */
public class ModConfig {
    private final Type type;
    private final ModConfigSpec spec;
    private CommentedFileConfig loadedConfig;

    public ModConfig(Type type, ModConfigSpec spec) {
        this.type = type;
        this.spec = spec;
    }

    public Type getType() { return type; }
    public ModConfigSpec getSpec() { return spec; }
    public CommentedFileConfig getLoadedConfig() { return loadedConfig; }

    /** Reads the file (missing: empty), corrects it against the spec and writes it back. */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        loadedConfig = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        loadedConfig.load();
        spec.acceptConfig(loadedConfig);
        loadedConfig.save();
    }

    public enum Type {
        COMMON,
        CLIENT
    }
}
