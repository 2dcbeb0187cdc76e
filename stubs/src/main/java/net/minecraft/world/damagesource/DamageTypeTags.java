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
    public static final TagKey<DamageType> f_268745_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("is_fire"));
    public static final TagKey<DamageType> f_268524_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("is_projectile"));
    public static final TagKey<DamageType> f_268415_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("is_explosion"));
    public static final TagKey<DamageType> f_268549_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("is_fall"));
    public static final TagKey<DamageType> f_268490_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_armor"));
    public static final TagKey<DamageType> f_268640_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("is_lightning"));

    private static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = Map.of(
            f_268738_, Set.of(DamageTypes.GENERIC_KILL, DamageTypes.OUT_OF_WORLD),
            f_268745_, Set.of(DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268546_, DamageTypes.f_268434_, DamageTypes.f_268450_),
            f_268524_, Set.of(DamageTypes.ARROW, DamageTypes.f_268714_, DamageTypes.MOB_PROJECTILE, DamageTypes.THROWN, DamageTypes.f_268641_),
            f_268415_, Set.of(DamageTypes.f_268565_, DamageTypes.f_268448_),
            f_268549_, Set.of(DamageTypes.f_268671_),
            f_268490_, Set.of(DamageTypes.GENERIC_KILL, DamageTypes.OUT_OF_WORLD, DamageTypes.MAGIC, DamageTypes.INDIRECT_MAGIC, DamageTypes.f_268722_, DamageTypes.f_268468_, DamageTypes.f_268482_, DamageTypes.f_268493_),
            f_268640_, Set.of(DamageTypes.f_268450_));

    private DamageTypeTags() {
    }

    static boolean contains(TagKey<DamageType> tag, ResourceKey<DamageType> key) {
        Set<ResourceKey<DamageType>> members = MEMBERS.get(tag);
        return members != null && members.contains(key);
    }
}
