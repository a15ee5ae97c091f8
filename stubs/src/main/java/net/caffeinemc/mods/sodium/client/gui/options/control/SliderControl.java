package net.caffeinemc.mods.sodium.client.gui.options.control;

import java.util.function.*;

import net.caffeinemc.mods.sodium.client.gui.options.*;
import net.minecraft.network.chat.*;

/** Stand-in for Sodium's slider, drawn by the renderer only. */
public class SliderControl {
    public SliderControl(OptionImpl<?, Integer> option, int min, int max, int interval, IntFunction<Component> formatter) {
    }
}
