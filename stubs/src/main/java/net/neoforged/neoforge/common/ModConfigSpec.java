package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;

import java.util.*;
import java.util.function.*;

/** Stand-in for NeoForge's config spec: values with defaults, ranges and comments, kept in a NightConfig config. */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    /** Puts the default in place of each missing or invalid value, writes the comments and binds the values. */
    public void acceptConfig(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            if (value.valid != null && !value.valid.test(config.get(value.path))) config.set(value.path, value.defaultValue);
            if (value.comment != null) config.setComment(value.path, " " + String.join("\n ", value.comment));
        }
        this.config = config;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        String[] comment;

        public Builder comment(String... comment) { this.comment = comment; return this; }
        public Builder push(String name) { add(name, new ConfigValue<>(), null, null); path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public ModConfigSpec build() { return new ModConfigSpec(values); }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(name, new BooleanValue(), defaultValue, value -> value instanceof Boolean);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(name, new IntValue(), defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }

        /** A section is a value with no check. */
        private <V extends ConfigValue<?>> V add(String name, V value, Object defaultValue, Predicate<Object> valid) {
            path.add(name);
            value.path = List.copyOf(path);
            path.remove(path.size() - 1);
            value.defaultValue = defaultValue;
            value.valid = valid;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    @SuppressWarnings("unchecked")
    public static class ConfigValue<T> {
        List<String> path;
        Object defaultValue;
        Predicate<Object> valid;
        String[] comment;
        ModConfigSpec spec;

        /** The default until the config is loaded. */
        public T get() { return (T) (spec.config == null ? defaultValue : spec.config.get(path)); }
        public void set(T value) { spec.config.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }
}
