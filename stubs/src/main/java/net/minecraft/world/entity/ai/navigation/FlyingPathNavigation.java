// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: flying navigation (no pathfinding: it keeps its target).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
    }
}
