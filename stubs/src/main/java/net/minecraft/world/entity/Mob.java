// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mob: target, persistence, finalizeSpawn, interaction, melee hit, navigation, move and look controls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    protected int f_21364_;
    public final net.minecraft.world.entity.ai.goal.GoalSelector f_21345_ = new net.minecraft.world.entity.ai.goal.GoalSelector();
    public final net.minecraft.world.entity.ai.goal.GoalSelector f_21346_ = new net.minecraft.world.entity.ai.goal.GoalSelector();
    private boolean spawnCancelled;
    protected net.minecraft.world.entity.ai.control.MoveControl f_21342_;
    protected net.minecraft.world.entity.ai.navigation.PathNavigation f_21344_;
    protected net.minecraft.world.entity.ai.control.LookControl f_21365_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new net.minecraft.world.entity.ai.control.MoveControl(this);
        f_21344_ = new net.minecraft.world.entity.ai.navigation.GroundPathNavigation(this, level);
        f_21365_ = new net.minecraft.world.entity.ai.control.LookControl(this);
        if (level != null && !level.m_5776_())
            m_8099_();
    }

    protected void m_8099_() {
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public boolean m_21525_() {
        return noAi;
    }

    /** Server AI: the target selector, the goal selector, then the look control. */
    protected void m_6140_() {
        // Unlike the game's server AI step, this one ticks neither the navigation nor the move
        // control, so paths are never followed here.
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21365_.m_8128_();
    }

    public net.minecraft.world.entity.ai.navigation.PathNavigation m_21573_() {
        return f_21344_;
    }

    public net.minecraft.world.entity.ai.control.LookControl m_21563_() {
        return f_21365_;
    }

    @Override
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        // Unlike the game, dead mobs are not refused and leashes, name tags and spawn eggs are not
        // handled first; every interaction goes straight to m_6071_.
        return m_6071_(player, hand);
    }

    protected net.minecraft.world.InteractionResult m_6071_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    /** Hits the target for the attack damage (the stand-in pushes nothing back). */
    public boolean m_7327_(Entity target) {
        // Unlike the game, no enchantment damage bonus or fire aspect is applied.
        return target.m_6469_(m_9236_().m_269111_().m_269333_(this), (float) m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_));
    }

    public boolean m_5545_(net.minecraft.world.level.LevelAccessor level, MobSpawnType reason) {
        return true;
    }

    @Override
    public void m_8107_() {
        if (m_21525_())
            return;
        if (!m_9236_().m_5776_() && m_6084_())
            m_6140_();
        super.m_8107_();
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22277_, 16.0D).m_22266_(net.minecraft.world.entity.ai.attributes.Attributes.f_22282_);
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        // Unlike the game, no random follow-range bonus or left-handedness is set.
        return data;
    }

    public boolean isSpawnCancelled() {
        return spawnCancelled;
    }

    public void setSpawnCancelled(boolean cancel) {
        this.spawnCancelled = cancel;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public boolean m_21532_() {
        return persistenceRequired;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Unlike the game, NoAI is not saved, so it is lost on reload.
        tag.m_128379_("PersistenceRequired", persistenceRequired);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
    }
}
