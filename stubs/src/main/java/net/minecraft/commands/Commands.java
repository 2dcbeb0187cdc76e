// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the server's command dispatcher.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public CommandDispatcher<CommandSourceStack> m_82094_() {
        return dispatcher;
    }

    /** Runs a command line; a parse or run failure is sent to the source and gives 0. */
    public int m_230957_(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }
}
