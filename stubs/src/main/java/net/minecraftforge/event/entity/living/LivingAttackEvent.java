// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: posted before a living entity is hurt; cancel to refuse the attack.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingAttackEvent extends LivingEvent {
    public LivingAttackEvent(LivingEntity entity) {
        super(entity);
    }
}
