// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a level's generator; the stand-in generates no terrain and places no structures.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator {
    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int radius, boolean skipKnown) {
        return null;
    }
}
