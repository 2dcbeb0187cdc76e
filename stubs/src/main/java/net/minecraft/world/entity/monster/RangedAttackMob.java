// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mob that attacks from range.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
    void m_6504_(LivingEntity target, float distanceFactor);
}
