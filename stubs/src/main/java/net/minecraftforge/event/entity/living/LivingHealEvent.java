// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: posted when a living entity heals; cancel to refuse.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingHealEvent extends LivingEvent {
    private float amount;

    public LivingHealEvent(LivingEntity entity, float amount) {
        super(entity);
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}
