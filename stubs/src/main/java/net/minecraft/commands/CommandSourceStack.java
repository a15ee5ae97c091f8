package net.minecraft.commands;

import java.util.function.*;

import net.minecraft.network.chat.*;

/** Stand-in for the game's command source: its messages go to its chat. */
public record CommandSourceStack(Consumer<Component> chat) {
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        chat.accept(message.get());
    }
}
