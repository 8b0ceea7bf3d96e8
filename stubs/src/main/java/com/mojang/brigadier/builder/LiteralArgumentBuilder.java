// Stand-in for Brigadier's LiteralArgumentBuilder; it is its own built node.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.ToIntFunction;

public class LiteralArgumentBuilder<S> {
    public final String literal;
    public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    public ToIntFunction<S> command;
    public LiteralArgumentBuilder<S> redirect;
    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        // Children are added even after redirect is set; Brigadier throws IllegalStateException
        // then.
        children.put(child.literal, child);
        return this;
    }
    public LiteralArgumentBuilder<S> executes(ToIntFunction<S> command) {
        this.command = command;
        return this;
    }
    public LiteralArgumentBuilder<S> redirect(LiteralArgumentBuilder<S> target) {
        redirect = target;
        return this;
    }
    public LiteralArgumentBuilder<S> build() {
        return this;
    }
}
