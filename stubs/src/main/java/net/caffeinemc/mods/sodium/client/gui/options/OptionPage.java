package net.caffeinemc.mods.sodium.client.gui.options;

import com.google.common.collect.*;

import net.minecraft.network.chat.*;

/** Stand-in for Sodium's legacy options page. */
public record OptionPage(Component getName, ImmutableList<OptionGroup> getGroups) {
}
