package net.caffeinemc.mods.sodium.client.gui.options.storage;

/** Stand-in for Sodium's legacy option storage. */
public interface OptionStorage<T> {
    T getData();

    void save();
}
