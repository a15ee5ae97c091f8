package com.mojang.brigadier.builder;

import java.util.*;

/** Stand-in for Brigadier's literal node builder. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public boolean accept(String word, Map<String, Object> arguments) { return literal.equals(word); }
}
