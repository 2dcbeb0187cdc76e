// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla damage type tags the stand-in needs, with their members.
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class DamageTypeTags {
    public static final TagKey<DamageType> f_268738_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_invulnerability"));

    private static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = Map.of(f_268738_, Set.of(DamageTypes.GENERIC_KILL, DamageTypes.OUT_OF_WORLD));

    private DamageTypeTags() {
    }

    static boolean contains(TagKey<DamageType> tag, ResourceKey<DamageType> key) {
        Set<ResourceKey<DamageType>> members = MEMBERS.get(tag);
        return members != null && members.contains(key);
    }
}
