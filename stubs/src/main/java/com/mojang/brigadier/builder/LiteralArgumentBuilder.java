// Stand-in for Brigadier's LiteralArgumentBuilder and its command nodes.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;
    private Node<S> redirect;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public LiteralArgumentBuilder<S> redirect(Node<S> target) {
        redirect = target;
        return this;
    }

    public Node<S> build() {
        var node = new Node<>(literal, command, redirect, new HashMap<>());
        children.forEach(child -> node.children().put(child.literal, child.build()));
        return node;
    }

    public interface Command<S> {
        int run(S source);
    }

    public record Node<S>(String literal, Command<S> command, Node<S> redirect, Map<String, Node<S>> children) {
    }
}
