// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a player's connection: the packets sent to it are kept.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    private final List<Packet<?>> sent = new ArrayList<>();

    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }

    public List<Packet<?>> sent() {
        return sent;
    }
}
