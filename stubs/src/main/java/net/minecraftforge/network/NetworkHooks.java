// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: Forge network hooks.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new PlayMessages.SpawnEntity();
    }
}
