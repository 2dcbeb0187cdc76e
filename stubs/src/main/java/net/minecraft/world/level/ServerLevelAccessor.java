// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a level accessor that knows its server level.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();
}
