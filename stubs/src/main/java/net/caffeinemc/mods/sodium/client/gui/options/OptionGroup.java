package net.caffeinemc.mods.sodium.client.gui.options;

import java.util.*;

/** Stand-in for Sodium's legacy option group. */
public class OptionGroup {
    private final List<OptionImpl<?, ?>> options = new ArrayList<>();

    public static Builder createBuilder() { return new Builder(); }
    public List<OptionImpl<?, ?>> getOptions() { return options; }

    public static class Builder {
        private final OptionGroup group = new OptionGroup();

        public Builder add(OptionImpl<?, ?> option) { group.options.add(option); return this; }
        public OptionGroup build() { return group; }
    }
}
