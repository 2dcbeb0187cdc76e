// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: who a message goes to.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player));
    public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>(key -> {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : SimpleChannel.server().m_6846_().m_11314_())
            if (p.m_9236_().m_46472_().equals(key))
                out.add(p);
        return out;
    });
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> new ArrayList<>(SimpleChannel.server().m_6846_().m_11314_()));

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) {
        this.players = players;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> players.apply(input.get()));
    }

    public PacketTarget noArg() {
        return new PacketTarget(() -> players.apply(null));
    }

    /**
     * Unlike Forge, where a target sends packets over each chosen player's connection, this target
     * only yields the list of server players, worked out anew on each players() call.
     */
    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) {
            this.players = players;
        }

        public List<ServerPlayer> players() {
            return players.get();
        }
    }
}
