// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a level's factory of damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.RegistryManager;

public class DamageSources {
    /**
     * Builds a new source on each call, where the game's DamageSources returns one cached instance
     * for fixed sources such as generic or magic.
     */
    public DamageSource m_269079_(ResourceKey<DamageType> key) {
        return new DamageSource(holder(key));
    }

    public DamageSource m_268998_(ResourceKey<DamageType> key, Entity entity) {
        return new DamageSource(holder(key), entity);
    }

    private static Holder<DamageType> holder(ResourceKey<DamageType> key) {
        return RegistryManager.get(Registries.f_268580_).m_246971_(key);
    }

    public DamageSource m_269548_() {
        return m_269079_(DamageTypes.f_268450_);
    }

    public DamageSource m_269264_() {
        return m_269079_(DamageTypes.GENERIC);
    }

    public DamageSource m_287172_() {
        return m_269079_(DamageTypes.GENERIC_KILL);
    }

    public DamageSource m_269425_() {
        return m_269079_(DamageTypes.MAGIC);
    }

    public DamageSource m_269418_(net.minecraft.world.entity.projectile.AbstractArrow arrow, Entity owner) {
        return new DamageSource(holder(DamageTypes.ARROW), arrow, owner);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return m_268998_(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource m_269075_(Player player) {
        return m_268998_(DamageTypes.PLAYER_ATTACK, player);
    }
}
