package net.minecraft.client.main;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.commands.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;

/** Stand-in for the game client: loads the mod, then runs each command typed on standard input as the chat does. */
public class Main {
    public static void main(String[] args) throws Exception {
        int gameDir = List.of(args).indexOf("--gameDir");
        CommandDispatcher<CommandSourceStack> dispatcher = start(Path.of(gameDir < 0 ? "." : args[gameDir + 1]));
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

    /** Loads the mod and fills the client command dispatcher. */
    public static CommandDispatcher<CommandSourceStack> start(Path gameDir) throws Exception {
        ModLoader.load(gameDir);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        ModLoader.gameBus.post(new RegisterClientCommandsEvent(dispatcher));
        return dispatcher;
    }
}
