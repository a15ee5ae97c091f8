package net.caffeinemc.mods.sodium.client.gui.options.control;

import net.caffeinemc.mods.sodium.client.gui.options.*;

/** Stand-in for Sodium's tick box, drawn by the renderer only. */
public class TickBoxControl {
    public TickBoxControl(OptionImpl<?, Boolean> option) {
    }
}
