// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a literal node of the command tree with its children, requirement and body.
package com.mojang.brigadier.tree;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public class CommandNode<S> {
    private final String name;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private final Command<S> command;

    public CommandNode(String name, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.requirement = requirement;
        this.command = command;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    /** Adds a child, merging it into an existing one of the same name. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.name);
        if (existing == null || node.command != null) {
            if (existing != null)
                node.children.putAll(existing.children);
            children.put(node.name, node);
        } else {
            node.children.values().forEach(existing::addChild);
        }
    }
}
