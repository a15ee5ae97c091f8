package com.mojang.brigadier.builder;

/** Stand-in for Brigadier's literal node builder. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String literal) { super(literal, null); }
}
