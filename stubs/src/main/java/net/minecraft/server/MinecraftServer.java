// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the integrated server: levels, players, commands (and its own command source, which prints), loot tables, ticking, tasks for its thread.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer implements Executor, net.minecraft.commands.CommandSource {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final net.minecraft.world.level.storage.loot.LootDataManager lootData = new net.minecraft.world.level.storage.loot.LootDataManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int tickCount;

    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_(), level);
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public Commands m_129892_() {
        return commands;
    }

    /** The server itself as a command source: permission 4, at the overworld's origin. */
    public net.minecraft.commands.CommandSourceStack m_129893_() {
        // The game places this source at the overworld's spawn point, and at the origin only when
        // there is no overworld; here it is always the origin.
        return new net.minecraft.commands.CommandSourceStack(this, net.minecraft.world.phys.Vec3.f_82478_, m_129783_(), 4, "Server", net.minecraft.network.chat.Component.m_237113_("Server"), this, null);
    }

    @Override
    public void m_213846_(net.minecraft.network.chat.Component message) {
        // The game writes this to its log rather than standard output.
        System.out.println(message.getString());
    }

    public net.minecraft.world.level.storage.loot.LootDataManager m_278653_() {
        return lootData;
    }

    @Override
    public void execute(Runnable task) {
        // The game runs a task at once when called on the server thread; here every task waits for
        // the next tick.
        tasks.add(task);
    }

    /** One server tick: queued tasks, levels (with their tick events), then players. */
    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (Runnable task; (task = tasks.poll()) != null; )
            task.run();
        for (ServerLevel level : new ArrayList<>(levels.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        for (ServerPlayer player : new ArrayList<>(playerList.m_11314_()))
            if (player.m_20159_())
                player.rideTick();
            else
                player.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
