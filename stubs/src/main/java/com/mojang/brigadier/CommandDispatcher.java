package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

import java.util.*;

/** Stand-in for Brigadier's dispatcher: walks the tree word by word and runs the command found. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        // Splits on spaces and takes the first child accepting each word; Brigadier reads with a
        // StringReader and prefers a matching literal over arguments.
        for (String word : input.trim().split(" +")) {
            CommandSyntaxException error = new CommandSyntaxException("Unknown or incorrect argument: " + word);
            ArgumentBuilder<S, ?> parent = node;
            for (ArgumentBuilder<S, ?> child : parent.getArguments()) {
                try {
                    if (child.accept(word, arguments)) node = child;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
                if (node != parent) break;
            }
            if (node == parent) throw error;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().applyAsInt(new CommandContext<>(source, arguments));
    }
}
