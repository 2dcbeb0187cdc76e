// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: builds a command node: children, requirement, body.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    /**
     * A plain list, unlike Brigadier's root node, so same-named children merge only when build
     * adds them.
     */
    protected final List<CommandNode<S>> arguments = new ArrayList<>();
    protected Command<S> command;
    protected Predicate<S> requirement = s -> true;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument.build());
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public abstract CommandNode<S> build();
}
