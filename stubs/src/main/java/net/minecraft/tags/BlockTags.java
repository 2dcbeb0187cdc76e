// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla block tags the mod names (their blocks are bound through the block registry's tags).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockTags {
    public static final TagKey<Block> f_13106_ = TagKey.m_203882_(ForgeRegistries.Keys.BLOCKS, new ResourceLocation("logs"));
    public static final TagKey<Block> f_13035_ = TagKey.m_203882_(ForgeRegistries.Keys.BLOCKS, new ResourceLocation("leaves"));

    private BlockTags() {
    }
}
