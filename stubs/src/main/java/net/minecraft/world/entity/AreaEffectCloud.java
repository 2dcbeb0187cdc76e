// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a lingering effect cloud.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }
}
