// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mob with an age: below 0 a baby, above 0 a parent waiting to breed again; the age moves toward 0 each AI step.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    public int m_146764_() {
        return age;
    }

    public void m_146762_(int age) {
        this.age = age;
    }

    @Override
    public boolean m_6162_() {
        return age < 0;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        age -= Integer.signum(age);
    }
}
