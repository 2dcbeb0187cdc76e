// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an animal a player can tame: its owner (saved under "Owner") and whether it is tame.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() {
        return ownerUUID != null;
    }

    public void m_21828_(Player player) {
        this.ownerUUID = player.m_20148_();
    }

    public LivingEntity m_269323_() {
        return ownerUUID == null ? null : m_9236_().m_46003_(ownerUUID);
    }

    public boolean m_21830_(LivingEntity entity) {
        return entity != null && entity == m_269323_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null)
            tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
    }
}
