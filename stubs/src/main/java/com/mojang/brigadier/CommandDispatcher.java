// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder.Node<S>> roots = new HashMap<>();

    public LiteralArgumentBuilder.Node<S> register(LiteralArgumentBuilder<S> command) {
        var node = command.build();
        roots.put(node.literal(), node);
        return node;
    }

    /** Walks the words from the roots, following redirects, and runs the last node's command. */
    public int execute(String input, S source) {
        var next = roots;
        LiteralArgumentBuilder.Node<S> node = null;
        for (String word : input.split(" ")) {
            node = next.get(word);
            if (node == null) {
                break;
            }
            next = (node.redirect() != null ? node.redirect() : node).children();
        }
        if (node == null || node.command() == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command().run(source);
    }
}
