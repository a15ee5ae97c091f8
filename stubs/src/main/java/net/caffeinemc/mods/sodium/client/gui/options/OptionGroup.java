package net.caffeinemc.mods.sodium.client.gui.options;

import java.util.*;

/** Stand-in for Sodium's legacy option group, its own builder. */
public class OptionGroup {
    private final List<OptionImpl<?, ?>> options = new ArrayList<>();

    public static OptionGroup createBuilder() { return new OptionGroup(); }
    public OptionGroup add(OptionImpl<?, ?> option) { options.add(option); return this; }
    /**
     * Gives back this same group, unlike Sodium, whose builder makes a separate group.
     */
    public OptionGroup build() { return this; }
    public List<OptionImpl<?, ?>> getOptions() { return options; }
}
