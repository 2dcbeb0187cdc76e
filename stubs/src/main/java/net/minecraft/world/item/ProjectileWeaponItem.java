// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: finds a projectile in the hands.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public abstract class ProjectileWeaponItem extends Item {
    protected ProjectileWeaponItem(Properties properties) {
        super(properties);
    }

    /** The off hand first, then the main hand; the empty stack when neither matches. */
    public static ItemStack m_43010_(LivingEntity entity, Predicate<ItemStack> isAmmo) {
        if (isAmmo.test(entity.m_21120_(InteractionHand.OFF_HAND)))
            return entity.m_21120_(InteractionHand.OFF_HAND);
        return isAmmo.test(entity.m_21120_(InteractionHand.MAIN_HAND)) ? entity.m_21120_(InteractionHand.MAIN_HAND) : ItemStack.f_41583_;
    }
}
