// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: Forge's play messages: the entity spawn message (it carries nothing here).
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

public class PlayMessages {
    public static class SpawnEntity implements Packet<ClientGamePacketListener> {
    }
}
