// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the move control of a flying mob: its turn limit and whether it hovers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }
}
