// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: keeps a mob afloat in water or lava (the stand-in has no fluids, so it never starts).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return mob.m_20069_() || mob.m_20077_();
    }
}
