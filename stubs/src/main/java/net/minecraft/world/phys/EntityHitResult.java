// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a move stopped by an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
        this.entity = entity;
    }

    public Entity m_82443_() {
        return entity;
    }

    @Override
    public Type m_6662_() {
        return Type.ENTITY;
    }
}
