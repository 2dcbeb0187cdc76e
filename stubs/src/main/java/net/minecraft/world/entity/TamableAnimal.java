// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an animal a player can tame: tame flag and owner (saved under "Owner"; one loaded with an owner is tame).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID owner;
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() {
        return tame;
    }

    public void m_7105_(boolean tame) {
        this.tame = tame;
    }

    @Override
    public UUID m_21805_() {
        return owner;
    }

    public void m_21816_(UUID owner) {
        this.owner = owner;
    }

    public void m_21828_(Player player) {
        m_7105_(true);
        m_21816_(player.m_20148_());
    }

    public LivingEntity m_269323_() {
        return owner == null ? null : m_9236_().m_46003_(owner);
    }

    public boolean m_21830_(LivingEntity entity) {
        return entity != null && entity.m_20148_().equals(owner);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null)
            tag.m_128362_("Owner", owner);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        tame = owner != null;
    }
}
