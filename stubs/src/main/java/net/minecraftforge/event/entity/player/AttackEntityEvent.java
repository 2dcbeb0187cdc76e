// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a player about to attack an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(Player player, Entity target) {
        super(player);
    }
}
