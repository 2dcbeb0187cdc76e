// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: posted when a player is about to tame an animal; canceling it keeps the animal wild.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class AnimalTameEvent extends LivingEvent {
    public AnimalTameEvent(Animal animal) {
        super(animal);
    }
}
