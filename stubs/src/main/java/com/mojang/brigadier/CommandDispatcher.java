// Stand-in for Brigadier's CommandDispatcher: its root node holds the registered commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class CommandDispatcher<S> extends LiteralArgumentBuilder<S> {
    public CommandDispatcher() {
        super("");
    }
    public void register(LiteralArgumentBuilder<S> command) {
        then(command);
    }
    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = this;
        for (String word : input.split(" ")) {
            node = node == null ? null : (node.redirect != null ? node.redirect : node).children.get(word);
        }
        if (node == null || node.command == null) {
            // This stub throws IllegalArgumentException where Brigadier throws
            // CommandSyntaxException.
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.applyAsInt(source);
    }
}
