package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;

import java.util.*;

/** Stand-in for NeoForge's config spec, over NightConfig's: values with defaults, ranges and comments. */
public class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<List<String>, String> comments = new HashMap<>();
    private CommentedConfig config;

    /** Corrects missing or invalid values to their defaults, writes the comments and binds the values. */
    public void acceptConfig(CommentedConfig config) {
        spec.correct(config);
        comments.forEach(config::setComment);
        this.config = config;
    }

    public static class Builder {
        private final ModConfigSpec built = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        /**
         * Each line gets a leading space, so files show "# text", where NeoForge writes "#text".
         */
        public Builder comment(String... lines) { comment = " " + String.join("\n ", lines); return this; }
        public Builder push(String name) { at(name); path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public ModConfigSpec build() { return built; }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> at = at(name);
            built.spec.define(at, defaultValue);
            return bind(new BooleanValue(), at, defaultValue);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> at = at(name);
            built.spec.defineInRange(at, defaultValue, min, max);
            return bind(new IntValue(), at, defaultValue);
        }

        /** An entry of the current section takes the pending comment. */
        private List<String> at(String name) {
            List<String> at = new ArrayList<>(path);
            at.add(name);
            if (comment != null) built.comments.put(at, comment);
            comment = null;
            return at;
        }

        private <T, V extends ConfigValue<T>> V bind(V value, List<String> at, T defaultValue) {
            value.spec = built;
            value.path = at;
            value.defaultValue = defaultValue;
            return value;
        }
    }

    /**
     * Each get reads the config afresh, where NeoForge's ConfigValue caches the value until the
     * config reloads.
     */
    public static class ConfigValue<T> {
        ModConfigSpec spec;
        List<String> path;
        T defaultValue;

        /** The default until the config is loaded. */
        public T get() { return spec.config == null ? defaultValue : spec.config.get(path); }
        public void set(T value) { spec.config.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }
}
