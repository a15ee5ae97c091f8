package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.*;

/** Stand-in for Brigadier's typed argument node builder. */
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    public RequiredArgumentBuilder(String name, IntegerArgumentType type) { super(name, type); }
}
