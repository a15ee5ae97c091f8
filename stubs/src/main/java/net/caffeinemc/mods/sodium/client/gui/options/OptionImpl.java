package net.caffeinemc.mods.sodium.client.gui.options;

import java.util.*;
import java.util.function.*;

import net.caffeinemc.mods.sodium.client.gui.options.storage.*;
import net.minecraft.network.chat.*;

/** Stand-in for Sodium's legacy option, its own builder. */
public class OptionImpl<S, T> {
    private final OptionStorage<S> storage;
    private BiConsumer<S, T> setter;
    private T value;
    private T modifiedValue;

    private OptionImpl(OptionStorage<S> storage) { this.storage = storage; }

    public static <S, T> OptionImpl<S, T> createBuilder(Class<T> type, OptionStorage<S> storage) { return new OptionImpl<>(storage); }
    /** Name, tooltip, impact and control are drawn by the renderer only. */
    public OptionImpl<S, T> setName(Component name) { return this; }
    public OptionImpl<S, T> setTooltip(Component tooltip) { return this; }
    public OptionImpl<S, T> setImpact(OptionImpact impact) { return this; }
    public OptionImpl<S, T> setControl(Function<OptionImpl<S, T>, ?> control) { return this; }
    public OptionImpl<S, T> build() { return this; }

    public OptionImpl<S, T> setBinding(BiConsumer<S, T> setter, Function<S, T> getter) {
        this.setter = setter;
        value = modifiedValue = getter.apply(storage.getData());
        return this;
    }

    public void setValue(T value) { modifiedValue = value; }
    public boolean hasChanged() { return !Objects.equals(value, modifiedValue); }

    /** Writes the changed value into the storage's data through the binding; gives the storage. */
    public OptionStorage<S> applyChanges() {
        setter.accept(storage.getData(), value = modifiedValue);
        return storage;
    }
}
