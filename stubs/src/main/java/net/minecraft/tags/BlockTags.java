// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the block tags: the mod's, loaded from its data, and the vanilla ones it names.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    private static final Map<TagKey<Block>, Set<Block>> MEMBERS = new HashMap<>();
    public static final TagKey<Block> f_13035_ = create(new ResourceLocation("leaves"));

    private BlockTags() {
    }

    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.m_203882_(Registries.f_256747_, id);
    }

    public static void bind(TagKey<Block> tag, Block block) {
        MEMBERS.computeIfAbsent(tag, t -> new HashSet<>()).add(block);
    }

    public static boolean contains(TagKey<Block> tag, Block block) {
        return MEMBERS.getOrDefault(tag, Set.of()).contains(block);
    }
}
