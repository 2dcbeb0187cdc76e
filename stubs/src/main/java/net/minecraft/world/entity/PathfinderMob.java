// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mob that paths.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
