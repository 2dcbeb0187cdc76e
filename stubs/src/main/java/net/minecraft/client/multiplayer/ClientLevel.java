// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's view of a level: it shares the server level's blocks, biomes and time.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, Shared shared) {
        super(dimension, shared, true);
    }
}
