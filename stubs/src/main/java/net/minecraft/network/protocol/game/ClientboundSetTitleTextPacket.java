// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the title text.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitleTextPacket(Component text) implements Packet<ClientGamePacketListener> {
}
