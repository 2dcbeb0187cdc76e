// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the side this process runs as (a client with its integrated server).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
