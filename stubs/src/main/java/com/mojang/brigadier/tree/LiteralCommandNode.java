// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a literal node.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
        super(literal, requirement, command);
    }
}
