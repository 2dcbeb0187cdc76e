// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: block tag keys: the mod's, bound from its data, and the vanilla ones it names (their blocks are bound through the block registry's tags).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13106_ = create(new ResourceLocation("logs"));
    public static final TagKey<Block> f_13035_ = create(new ResourceLocation("leaves"));

    private BlockTags() {
    }

    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.m_203882_(Registries.f_256747_, id);
    }
}
