// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: builds a literal node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public LiteralCommandNode<S> build() {
        // Built without the redirect, redirect modifier and fork flag that Brigadier also gives
        // its literal nodes.
        LiteralCommandNode<S> node = new LiteralCommandNode<>(literal, requirement, command);
        for (CommandNode<S> child : arguments)
            node.addChild(child);
        return node;
    }
}
