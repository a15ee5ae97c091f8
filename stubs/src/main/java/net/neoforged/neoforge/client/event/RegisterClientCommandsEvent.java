package net.neoforged.neoforge.client.event;

import com.mojang.brigadier.*;

import net.minecraft.commands.*;
import net.neoforged.bus.api.*;

/** Stand-in for NeoForge's event that fills the client-side command dispatcher. */
public class RegisterClientCommandsEvent extends Event {
    private final CommandDispatcher<CommandSourceStack> dispatcher;

    public RegisterClientCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) { this.dispatcher = dispatcher; }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
