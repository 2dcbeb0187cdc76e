// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the view of a level that procedures receive.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Declares only a few of the real interface's methods and extends BlockGetter directly instead of
 * through its parent interfaces.
 */
public interface LevelAccessor extends BlockGetter {
    boolean m_5776_();

    BlockState m_8055_(BlockPos pos);

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    Holder<Biome> m_204166_(BlockPos pos);

    boolean m_45527_(BlockPos pos);

    RandomSource m_213780_();

    List<? extends Player> m_6907_();

    MinecraftServer m_7654_();

    net.minecraft.world.level.material.FluidState m_6425_(BlockPos pos);

    int m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z);

    net.minecraft.world.Difficulty m_46791_();

    net.minecraft.core.RegistryAccess m_9598_();
}
