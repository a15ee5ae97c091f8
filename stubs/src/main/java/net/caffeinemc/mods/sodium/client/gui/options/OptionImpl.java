package net.caffeinemc.mods.sodium.client.gui.options;

import java.util.*;
import java.util.function.*;

import net.caffeinemc.mods.sodium.client.gui.options.storage.*;
import net.minecraft.network.chat.*;

/** Stand-in for Sodium's legacy option: a value read from its storage's data through its binding. */
public class OptionImpl<S, T> {
    private OptionStorage<S> storage;
    private Component name;
    private BiConsumer<S, T> setter;
    private T value;
    private T modifiedValue;

    public static <S, T> Builder<S, T> createBuilder(Class<T> type, OptionStorage<S> storage) {
        Builder<S, T> builder = new Builder<>();
        builder.option.storage = storage;
        return builder;
    }

    public Component getName() { return name; }
    public void setValue(T value) { modifiedValue = value; }
    public boolean hasChanged() { return !Objects.equals(value, modifiedValue); }

    /** Writes the changed value into the storage's data through the binding; gives the storage. */
    public OptionStorage<S> applyChanges() {
        setter.accept(storage.getData(), modifiedValue);
        value = modifiedValue;
        return storage;
    }

    public static class Builder<S, T> {
        private final OptionImpl<S, T> option = new OptionImpl<>();

        public Builder<S, T> setName(Component name) { option.name = name; return this; }
        /** Tooltip, impact and control are drawn by the renderer only. */
        public Builder<S, T> setTooltip(Component tooltip) { return this; }
        public Builder<S, T> setImpact(OptionImpact impact) { return this; }
        public Builder<S, T> setControl(Function<OptionImpl<S, T>, ?> control) { return this; }
        public Builder<S, T> setBinding(BiConsumer<S, T> setter, Function<S, T> getter) {
            option.setter = setter;
            option.value = option.modifiedValue = getter.apply(option.storage.getData());
            return this;
        }
        public OptionImpl<S, T> build() { return option; }
    }
}
