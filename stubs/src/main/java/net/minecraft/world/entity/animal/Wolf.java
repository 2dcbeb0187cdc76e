// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a wolf: a tamable, neutral animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal implements NeutralMob {
    static {
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(EntityType.f_20499_, net.minecraft.world.entity.Mob.m_21552_().m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, 8.0D).m_22265_());
    }

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    @Override
    public net.minecraft.world.entity.AgeableMob m_142606_(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.AgeableMob partner) {
        return null;
    }
}
