package net.caffeinemc.mods.sodium.client.gui.options.storage;

/** Stand-in for Sodium's legacy option storage: the data the bindings change, saved once per apply. */
public interface OptionStorage<T> {
    T getData();

    void save();
}
