// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a thrown potion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Projectile {
    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
        super(type, level);
    }
}
