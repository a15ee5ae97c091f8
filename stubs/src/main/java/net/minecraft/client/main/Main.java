package net.minecraft.client.main;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

import java.io.*;
import java.nio.file.*;

import net.minecraft.commands.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;

/** Stand-in for the game client: loads the mod, then runs each command typed on standard input. */
public class Main {
    public static void main(String[] args) throws Exception {
        // Uses the second argument as the game directory; the game reads --gameDir as a named
        // option in any position.
        CommandDispatcher<CommandSourceStack> dispatcher = start(Path.of(args.length > 1 ? args[1] : "."));
        CommandSourceStack source = new CommandSourceStack(message -> System.out.println(message.getString()));
        BufferedReader chat = new BufferedReader(new InputStreamReader(System.in));
        for (String line = chat.readLine(); line != null; line = chat.readLine()) {
            try {
                if (line.startsWith("/")) dispatcher.execute(line.substring(1), source);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    public static CommandDispatcher<CommandSourceStack> start(Path gameDir) throws Exception {
        ModLoader.load(gameDir);
        return ModLoader.gameBus.post(new RegisterClientCommandsEvent(new CommandDispatcher<>())).getDispatcher();
    }
}
