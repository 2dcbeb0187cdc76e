// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: health, attributes, effects, hurt (hurt and death sounds, kills at 0; no knockback: motion is not rebuilt), death, swinging, line of sight through the block map, sleeping, movement input (a step of input x speed on top of the motion), walk animation and using an item (start, ticks, finish, release, with their events).
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    protected boolean f_20890_;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private BlockPos sleepingPos;
    private final Map<EquipmentSlot, net.minecraft.world.item.ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private net.minecraft.world.item.ItemStack useItem = net.minecraft.world.item.ItemStack.f_41583_;
    private int useItemRemaining;
    private net.minecraft.world.InteractionHand usedHand = net.minecraft.world.InteractionHand.MAIN_HAND;
    protected float f_20898_;
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    public float f_20900_;
    public float f_20901_;
    public float f_20902_;
    public boolean f_20911_;
    public int f_20913_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    public record Fallsounds(net.minecraft.sounds.SoundEvent f_196630_, net.minecraft.sounds.SoundEvent f_196631_) {
    }

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // ---- attributes and health
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float value) {
        this.health = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event))
            return;
        if (health > 0.0F)
            m_21153_(health + event.getAmount());
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    // ---- equipment
    public net.minecraft.world.item.ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, net.minecraft.world.item.ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) {
        equipment.put(slot, stack);
    }

    public net.minecraft.world.item.ItemStack m_21120_(net.minecraft.world.InteractionHand hand) {
        return m_6844_(hand == net.minecraft.world.InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(net.minecraft.world.InteractionHand hand, net.minecraft.world.item.ItemStack stack) {
        m_8061_(hand == net.minecraft.world.InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public net.minecraft.world.item.ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public net.minecraft.world.item.ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /**
     * Always the right arm in this stub, unlike Minecraft, where each kind of entity gives its own
     * and a player's comes from its settings.
     */
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    public void m_21190_(net.minecraft.world.InteractionHand hand) {
    }

    // ---- using an item (eating, drinking, drawing)
    public void m_6672_(net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_())
            return;
        LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
        if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0)
            return;
        useItem = stack;
        useItemRemaining = event.getDuration();
        usedHand = hand;
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public net.minecraft.world.item.ItemStack m_21211_() {
        return useItem;
    }

    public net.minecraft.world.InteractionHand m_7655_() {
        return usedHand;
    }

    /** The user lets go before the use is complete: unless the stop event is cancelled, the item's release runs with the ticks left; then the use stops. */
    public void m_21253_() {
        if (m_6117_() && !MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, useItem, useItemRemaining)))
            useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        m_5810_();
    }

    public void m_5810_() {
        useItem = net.minecraft.world.item.ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** Each tick of a use: stops if the hand no longer holds that item, else the item's use tick; finishes when the time is up. */
    private void updatingUsingItem() {
        if (!m_6117_())
            return;
        net.minecraft.world.item.ItemStack inHand = m_21120_(usedHand);
        if (inHand.m_41720_() != useItem.m_41720_()) {
            m_5810_();
            return;
        }
        useItem = inHand;
        // No use-tick event is posted here, unlike Forge, whose handlers can change the ticks left
        // on every tick.
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        if (m_6117_() && --useItemRemaining == 0 && !m_9236_().m_5776_())
            m_8095_();
    }

    protected void m_8095_() {
        net.minecraft.world.item.ItemStack copy = useItem.m_41777_();
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, useItemRemaining, useItem.m_41671_(m_9236_(), this));
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResultStack() != useItem)
            m_21008_(usedHand, event.getResultStack());
        m_5810_();
    }

    /** Eating uses one of the stack, except for a creative player. */
    public net.minecraft.world.item.ItemStack m_5584_(Level level, net.minecraft.world.item.ItemStack stack) {
        // Only the stack shrinks here, unlike Minecraft, which also plays the eating sound and
        // gives the food's effects.
        if (!(this instanceof net.minecraft.world.entity.player.Player player && player.m_150110_().f_35937_))
            stack.m_41774_(1);
        return stack;
    }

    // ---- effects
    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return activeEffects;
    }

    public boolean m_7301_(MobEffectInstance instance) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, instance);
        MinecraftForge.EVENT_BUS.post(event);
        // Only a DENY result blocks here, unlike Minecraft, which also refuses regeneration and
        // poison to undead mobs when the result is left at its default.
        return event.getResult() != net.minecraftforge.eventbus.api.Event.Result.DENY;
    }

    public boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    public boolean m_147207_(MobEffectInstance instance, Entity source) {
        if (!m_7301_(instance))
            return false;
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, instance));
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
            return true;
        }
        if (old.m_19558_(instance)) {
            old.m_19544_().m_6386_(this, attributes, old.m_19564_());
            old.m_19544_().m_6385_(this, attributes, old.m_19564_());
            return true;
        }
        return false;
    }

    public void m_147215_(MobEffectInstance instance, Entity source) {
        if (!m_7301_(instance))
            return;
        MobEffectInstance old = activeEffects.put(instance.m_19544_(), instance);
        if (old != null)
            old.m_19544_().m_6386_(this, attributes, old.m_19564_());
        instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance instance = activeEffects.get(effect);
        if (instance == null || MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, instance)))
            return false;
        activeEffects.remove(effect);
        effect.m_6386_(this, attributes, instance.m_19564_());
        return true;
    }

    public boolean m_21219_() {
        boolean any = false;
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet()))
            any |= m_21195_(effect);
        return any;
    }

    protected void m_21217_() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.m_19552_(this, () -> {
            }) && activeEffects.get(instance.m_19544_()) == instance) {
                MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                activeEffects.remove(instance.m_19544_());
                instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
            }
        }
    }

    // ---- damage
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this)))
            return false;
        if (m_6673_(source) || m_9236_().m_5776_() || f_20890_ || health <= 0.0F)
            return false;
        if (f_19802_ > 10 && !source.m_269533_(net.minecraft.world.damagesource.DamageTypeTags.f_268738_)) {
            if (amount <= f_20898_)
                return false;
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20916_ = f_20917_ = 10;
        }
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
        }
        // No totem of undying is checked before death here, unlike Minecraft.
        if (health <= 0.0F) {
            m_6667_(source);
            playSound(m_5592_());
        } else {
            playSound(m_7975_(source));
        }
        return true;
    }

    private void playSound(net.minecraft.sounds.SoundEvent sound) {
        if (sound != null)
            m_5496_(sound, 1.0F, 1.0F);
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * No sound in this stub, unlike Minecraft, whose default hurt and death sounds are the generic
     * ones.
     */
    protected net.minecraft.sounds.SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected net.minecraft.sounds.SoundEvent m_5592_() {
        return null;
    }

    /** Pushes away from (x, z), less by the knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D)
            return;
        f_19812_ = true;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_, motion.f_82481_ / 2.0D - push.f_82481_);
    }

    public void m_6053_(float yaw) {
        f_20917_ = 10;
        f_20916_ = f_20917_;
    }

    public void m_21011_(net.minecraft.world.InteractionHand hand, boolean updateSelf) {
        // Both arguments are ignored and the swing always restarts here, unlike Minecraft, which
        // keeps a swing that is under half done, records the hand and, on a server, sends the
        // animation to watching clients.
        f_20913_ = 0;
        f_20911_ = true;
    }

    /** Same level, within 128 blocks, and no block collider on the ray from eye to eye. */
    public boolean m_142582_(Entity target) {
        if (target.m_9236_() != m_9236_())
            return false;
        Vec3 from = m_146892_();
        Vec3 to = target.m_146892_();
        if (from.m_82554_(to) > 128.0D)
            return false;
        net.minecraft.world.level.ClipContext ray = new net.minecraft.world.level.ClipContext(from, to, net.minecraft.world.level.ClipContext.Block.COLLIDER, net.minecraft.world.level.ClipContext.Fluid.NONE, this);
        return m_9236_().m_45547_(ray).m_6662_() == net.minecraft.world.phys.HitResult.Type.MISS;
    }

    protected void m_6475_(DamageSource source, float amount) {
        // Armor, protection enchantments and absorption are not applied here and no
        // LivingDamageEvent is posted, unlike Minecraft and Forge, which reduce the amount before
        // health falls.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F)
            return;
        m_21153_(health - event.getAmount());
    }

    public void m_6667_(DamageSource source) {
        if (f_20890_ || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) {
            if (!f_20890_ && health <= 0.0F)
                health = Math.max(health, 0.0F);
            return;
        }
        // Only the dead flag is set here, unlike Minecraft, which also drops loot and experience
        // and credits the killer.
        f_20890_ = true;
    }

    public boolean isDeadOrDying() {
        return f_20890_ || health <= 0.0F;
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    // ---- sleeping
    public void m_5802_(BlockPos pos) {
        sleepingPos = pos;
    }

    public boolean m_5803_() {
        return sleepingPos != null;
    }

    public void m_5796_() {
        sleepingPos = null;
    }

    // ---- ticking
    @Override
    public void m_8119_() {
        super.m_8119_();
        // A cancelled tick event does not stop the tick here, unlike Forge, which then skips the
        // rest of it.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        if (m_213877_())
            return;
        updatingUsingItem();
        m_8107_();
        if (isDeadOrDying()) {
            if (++f_20919_ >= 20)
                m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (f_20916_ > 0)
            f_20916_--;
        if (f_19802_ > 0)
            f_19802_--;
        if (f_20911_ && ++f_20913_ >= 6) {
            f_20913_ = 0;
            f_20911_ = false;
        }
        if (!m_9236_().m_5776_())
            m_21217_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
    }

    /** AI step: moves by the travel input. */
    public void m_8107_() {
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
    }

    /** Moves by the motion plus the input (strafe, up, forward) turned by the yaw, at the speed; the legs follow. */
    public void m_7023_(Vec3 input) {
        // No gravity or friction is applied here, unlike Minecraft's travel.
        Vec3 step = input.m_82556_() < 1.0E-7D ? Vec3.f_82478_ : (input.m_82556_() > 1.0D ? input.m_82541_() : input).m_82490_(m_6113_());
        float sin = Mth.m_14031_(m_146908_() * ((float) Math.PI / 180.0F));
        float cos = Mth.m_14089_(m_146908_() * ((float) Math.PI / 180.0F));
        m_6478_(MoverType.SELF, m_20184_().m_82520_(step.f_82479_ * cos - step.f_82481_ * sin, step.f_82480_, step.f_82481_ * cos + step.f_82479_ * sin));
        m_267651_(false);
    }

    /** The legs follow the distance moved this tick (four times it, at most 1). */
    public void m_267651_(boolean includeHeight) {
        float moved = (float) new Vec3(m_20185_() - f_19854_, includeHeight ? m_20186_() - f_19855_ : 0.0D, m_20189_() - f_19856_).m_82553_();
        f_267362_.update(Math.min(moved * 4.0F, 1.0F), 0.4F);
    }

    protected void m_6135_() {
        Vec3 motion = m_20184_();
        // A fixed jump in this stub, unlike Minecraft, which scales it by the block's jump factor
        // and adds jump boost and a sprint push, and Forge, which posts a jump event.
        m_20334_(motion.f_82479_, 0.42D, motion.f_82481_);
        f_19812_ = true;
    }

    public boolean m_203441_(net.minecraft.world.level.material.FluidState fluid) {
        return false;
    }

    public Fallsounds m_196493_() {
        return new Fallsounds(null, null);
    }

    protected void m_21229_() {
    }

    public boolean m_6162_() {
        return false;
    }

    /** A baby is drawn at half size. */
    public float m_6134_() {
        return m_6162_() ? 0.5F : 1.0F;
    }

    public float m_6113_() {
        return (float) m_21133_(Attributes.f_22279_);
    }

    /**
     * The speed is dropped here and m_6113_ reads the attribute, unlike Minecraft, where the value
     * set here is the one travel uses.
     */
    public void m_7910_(float speed) {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only health is saved here, unlike Minecraft, which also saves effects, attributes and
        // timers such as hurt and death time.
        tag.m_128350_("Health", health);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health"))
            health = tag.m_128457_("Health");
    }
}
