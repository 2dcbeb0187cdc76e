// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: posted when a living entity dies; cancel to keep it alive.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDeathEvent extends LivingEvent {
    public LivingDeathEvent(LivingEntity entity) {
        super(entity);
    }
}
