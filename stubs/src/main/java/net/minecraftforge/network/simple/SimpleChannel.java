// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a channel that encodes each message into a buffer, decodes it and hands it to its handler on the other side, in this process.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private static MinecraftServer server;
    private final ResourceLocation name;
    private final Map<Integer, Registration<?>> byId = new HashMap<>();
    private final Map<Class<?>, Registration<?>> byClass = new HashMap<>();
    private final List<String> log = new ArrayList<>();

    private record Registration<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /** The server whose players messages are sent to; set by the launcher. */
    public static void setServer(MinecraftServer s) {
        server = s;
    }

    public static MinecraftServer server() {
        return server;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byId.containsKey(index))
            throw new IllegalArgumentException("Duplicate discriminator " + index + " on " + name);
        Registration<M> r = new Registration<>(index, messageType, encoder, decoder, messageConsumer);
        byId.put(index, r);
        byClass.put(messageType, r);
    }

    public <M> void sendToServer(M message) {
        ServerPlayer sender = Minecraft.m_91087_().serverPlayer();
        if (sender != null)
            deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    /**
     * Unlike Forge, which writes to each target player's connection, this delivers at most once,
     * and only when the single local client's player is among the targets.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer client = Minecraft.m_91087_().serverPlayer();
        if (client != null && target.players().contains(client))
            deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Registration<M> r = (Registration<M>) byClass.get(message.getClass());
        if (r == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130130_(r.id());
        r.encoder().accept(message, buffer);
        log.add(context.getDirection() + " " + message.getClass().getSimpleName() + " " + buffer.writerIndex() + " bytes");
        Registration<M> target = (Registration<M>) byId.get(buffer.m_130242_());
        M decoded = target.decoder().apply(buffer);
        target.handler().accept(decoded, () -> context);
    }

    /** What went through the channel: direction, message and its size on the wire. */
    public List<String> log() {
        return log;
    }
}
