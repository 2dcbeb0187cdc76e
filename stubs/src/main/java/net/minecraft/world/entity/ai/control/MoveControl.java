// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mob's move control (the stand-in moves mobs by their motion only).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    public MoveControl(Mob mob) {
    }
}
