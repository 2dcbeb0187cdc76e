// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: who runs a command: source, position, level, permission, entity.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Each copy differs only in the changed field; Minecraft's stack also keeps rotation, anchor and
 * result callbacks, which this stub lacks.
 */
public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permission;
    private final String textName;
    private final Component displayName;
    private final MinecraftServer server;
    private final Entity entity;
    private final boolean silent;

    public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
        this(source, position, level, permission, textName, displayName, server, entity, false);
    }

    private CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity, boolean silent) {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permission = permission;
        this.textName = textName;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
        this.silent = silent;
    }

    public CommandSourceStack m_81324_() {
        return new CommandSourceStack(source, position, level, permission, textName, displayName, server, entity, true);
    }

    public CommandSourceStack m_81348_(Vec3 position) {
        return new CommandSourceStack(source, position, level, permission, textName, displayName, server, entity, silent);
    }

    public CommandSourceStack m_81327_(ServerLevel level) {
        return new CommandSourceStack(source, position, level, permission, textName, displayName, server, entity, silent);
    }

    public CommandSourceStack m_81325_(int level) {
        return new CommandSourceStack(source, position, this.level, level, textName, displayName, server, entity, silent);
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    /**
     * The broadcastToAdmins flag is ignored here; Minecraft also forwards the message to operators
     * when it is set and the source allows it.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        if (source.m_6999_() && !silent)
            source.m_213846_(message.get());
    }

    public void m_81352_(Component message) {
        // The message is sent as given, whereas Minecraft styles failure feedback red before
        // sending it.
        if (source.m_7028_() && !silent)
            source.m_213846_(message);
    }
}
