// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a zombie (a plain monster, no AI).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    static {
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(EntityType.f_20501_, Monster.m_33035_().m_22265_());
    }

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }
}
