package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.*;
import java.util.function.*;

import net.caffeinemc.mods.sodium.api.config.*;
import net.caffeinemc.mods.sodium.api.config.option.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

/** Stand-in for Sodium's config builder; it keeps the options that the mods build. */
public class ConfigBuilder {
    public final List<Option<?>> options = new ArrayList<>();

    public ConfigBuilder registerOwnModOptions() { return this; }
    public ConfigBuilder addPage(Page page) { options.addAll(page.options); return this; }
    public Page createOptionPage() { return new Page(); }
    public Page createOptionGroup() { return new Page(); }
    public Option<Boolean> createBooleanOption(ResourceLocation id) { return new Option<>(); }
    public Option<Integer> createIntegerOption(ResourceLocation id) { return new Option<>(); }

    /** A page or a group. */
    public static class Page {
        private final List<Option<?>> options = new ArrayList<>();

        public Page setName(Component name) { return this; }
        public Page addOptionGroup(Page group) { options.addAll(group.options); return this; }
        public Page addOption(Option<?> option) { options.add(option); return this; }
    }

    public static class Option<V> {
        public V value;
        public StorageEventHandler storage;
        private V applied;
        private Component name;
        private Consumer<V> setter;
        private Supplier<V> getter;
        private Function<V, Component> formatter = v -> Component.literal(String.valueOf(v));

        public Option<V> setName(Component name) { this.name = name; return this; }
        public Option<V> setStorageHandler(StorageEventHandler storage) { this.storage = storage; return this; }
        public Option<V> setBinding(Consumer<V> setter, Supplier<V> getter) { this.setter = setter; this.getter = getter; return this; }
        public Option<V> setValueFormatter(Function<V, Component> formatter) { this.formatter = formatter; return this; }
        public Option<V> setTooltip(Component tooltip) { return this; }
        public Option<V> setImpact(OptionImpact impact) { return this; }
        public Option<V> setDefaultValue(V defaultValue) { return this; }
        /**
         * Ignores its bounds, so a value assigned here is applied as given; in Sodium the slider
         * offers only values from min to max in steps.
         */
        public Option<V> setRange(int min, int max, int step) { return this; }

        /** The option as the screen shows it. */
        public String show() { return name.getString() + ": " + formatter.apply(value).getString(); }
        public void read() { value = applied = getter.get(); }

        public boolean apply() {
            if (Objects.equals(value, applied)) return false;
            setter.accept(applied = value);
            return true;
        }
    }
}
