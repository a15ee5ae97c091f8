package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

import java.util.*;
import java.util.function.*;

/** Stand-in for Brigadier's node builder; the builders are the tree. */
@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private final String name;
    private final IntegerArgumentType type;
    private ToIntFunction<CommandContext<S>> command;

    ArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * A second child of the same name is added beside the first here; Brigadier merges it into the
     * existing node.
     */
    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument); return (T) this; }
    public T executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return (T) this; }
    public List<ArgumentBuilder<S, ?>> getArguments() { return arguments; }
    public ToIntFunction<CommandContext<S>> getCommand() { return command; }

    /** True when the word is this node; a parsed argument goes into the arguments. */
    public boolean accept(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type == null) return name.equals(word);
        arguments.put(name, type.parse(word));
        return true;
    }
}
