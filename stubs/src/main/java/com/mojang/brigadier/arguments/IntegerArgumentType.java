package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

/** Stand-in for Brigadier's bounded integer argument. */
public record IntegerArgumentType(int minimum, int maximum) {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    public Integer parse(String word) throws CommandSyntaxException {
        if (!word.matches("-?\\d{1,9}")) throw new CommandSyntaxException("Expected integer, found '" + word + "'");
        int value = Integer.parseInt(word);
        // Names both bounds in one message; Brigadier reports too low or too high separately.
        if (value < minimum || value > maximum) throw new CommandSyntaxException("Integer must be " + minimum + " to " + maximum + ", found " + value);
        return value;
    }
}
