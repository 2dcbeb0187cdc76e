// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a damage source: type, direct and causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    public Entity m_7640_() {
        return directEntity;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.m_203565_(key);
    }

    /**
     * Tags come only from the fixed table in DamageTypeTags, so any tag not listed there tests
     * false, unlike the game's registry tags.
     */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.m_203543_().map(k -> DamageTypeTags.contains(tag, k)).orElse(false);
    }

    public Holder<DamageType> m_269150_() {
        return type;
    }

    public String m_19385_() {
        return type.m_203334_().msgId();
    }

    @Override
    public String toString() {
        return "DamageSource (" + m_19385_() + ")";
    }
}
