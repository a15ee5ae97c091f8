package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.*;

/** Stand-in for Brigadier's argument parser, one word at a time. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
