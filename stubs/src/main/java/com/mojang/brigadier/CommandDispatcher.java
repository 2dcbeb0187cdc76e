// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: registers literal command trees and runs a line through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", s -> true, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        // Only literal words split on whitespace are matched; real Brigadier also parses argument
        // nodes and reports the cursor position of a failure.
        String[] words = input.trim().split("\\s+");
        for (String word : words) {
            CommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source))
                throw new CommandSyntaxException(node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
            node = child;
        }
        if (node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        return node.getCommand().run(new CommandContext<>(source));
    }
}
