// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: ground navigation (no pathfinding: it keeps its target).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
    }
}
