// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the title fade-in, stay and fade-out ticks.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<ClientGamePacketListener> {
}
