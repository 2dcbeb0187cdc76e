// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the move control of a flying mob.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl extends MoveControl {
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
    }
}
