/*
 * Defines a tamable, saddleable mount that a rider can fly and that can perform a timed dash, the
 * "Barrel Roll", which breaks weak blocks and hurts living entities in front of it. The synced
 * flags for flying, saddled, ascending and descending, and the two dash counters, are registered
 * in m_8097_. They are saved and loaded in m_7380_ and m_7378_, and read by both the tick in
 * m_8119_ and the riding movement in m_7023_. startDash arms the timer and the cooldown; m_8119_
 * counts both down once per server tick, deals dash damage during the last 27 ticks, and on the
 * client chooses which animation state runs. m_7023_ reads the same timer to pick one of three
 * dash phases, and otherwise runs flight or ground movement driven by the ascending and descending
 * flags, which are set from outside through the setters.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.procedures.AncientBeetleFLYANIMConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AncientBeetleIDLEConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AncientBeetleOnEntityTickUpdateProcedure;
import en.predator97427fr.aliencraft.procedures.AncientBeetleRightclickedOnEntityProcedure;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class AncientBeetleEntity extends TamableAnimal {

    // 1. Constantes de Propulsion
    private static final double FLYING_ACCELERATION = 0.03;
    /**
     * Acceleration is added once per tick for each unit of normalized rider input, and the cap
     * limits only the X/Z magnitude; both are multiplied by 0.6 when moving backward, so the
     * backward cap is 0.27.
     */
    private static final double FLYING_MAX_HORIZONTAL_SPEED = 0.45;

    // Propulsion verticale (pour descendre et monter)
    private static final double VERTICAL_ACCELERATION = 0.04;
    /**
     * Only climbing uses VERTICAL_ACCELERATION, while descent steps by a fixed 0.15; both are
     * clamped to plus or minus 0.25. Climbing from rest gives 0.04, 0.08 and so on up to 0.24 by
     * tick six, and tick seven reaches 0.28, which is capped at 0.25.
     */
    private static final double MAX_VERTICAL_SPEED = 0.25;

    // 2. Données Synchronisées
    public static final EntityDataAccessor<Boolean> DATA_flying = SynchedEntityData.m_135353_(AncientBeetleEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> DATA_saddled = SynchedEntityData.m_135353_(AncientBeetleEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Integer> DATA_color_variant = SynchedEntityData.m_135353_(AncientBeetleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counted in ticks: startDash sets it to 35, and m_8119_ subtracts 1 per server tick; values
     * 35 to 28 are the wind-up and 27 to 1 the boost and slowdown.
     */
    public static final EntityDataAccessor<Integer> DATA_dash_timer = SynchedEntityData.m_135353_(AncientBeetleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counted down by one per server tick until it reaches zero; when it goes from 1 to 0, a ready
     * message is sent to a ServerPlayer rider.
     */
    public static final EntityDataAccessor<Integer> DATA_dash_cooldown = SynchedEntityData.m_135353_(AncientBeetleEntity.class, EntityDataSerializers.f_135028_);

    // États de montée / descente :
    public static final EntityDataAccessor<Boolean> DATA_is_ascending = SynchedEntityData.m_135353_(AncientBeetleEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Neither flag is written by m_7380_, so after loading both hold the false default from
     * m_8097_ until a setter changes them.
     */
    public static final EntityDataAccessor<Boolean> DATA_is_descending = SynchedEntityData.m_135353_(AncientBeetleEntity.class, EntityDataSerializers.f_135035_);

    /**
     * animationState0 follows the FLYANIM condition procedure and animationState2 the IDLE
     * procedure; both are stopped while the dash timer is above zero.
     */
    public final AnimationState animationState0 = new AnimationState();
    public final AnimationState animationState2 = new AnimationState();

    // État d'animation du Barrel Roll
    public final AnimationState animationStateBarrelRoll = new AnimationState();

    // Mise à jour des états de montée / descente :
    public void setAscending(boolean ascending) {
        // A true value here also sets the flying flag the next time m_7023_ runs with a living
        // rider and no active dash.
        this.f_19804_.m_135381_(DATA_is_ascending, ascending);
    }
    public void setDescending(boolean descending) {
        this.f_19804_.m_135381_(DATA_is_descending, descending);
    }

    /**
     * Used when a client builds the entity from a spawn packet, delegating to the registered
     * ANCIENT_BEETLE type.
     */
    public AncientBeetleEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(AliencraftKeplerModEntities.ANCIENT_BEETLE.get(), world);
    }

    public AncientBeetleEntity(EntityType<AncientBeetleEntity> type, Level world) {
        super(type, world);
        m_274367_(1.8F);
        this.f_21364_ = 0;
        m_21557_(false);
        m_21530_();
    }

    // L'entité peut se tenir sur l'eau.
    @Override
    public boolean m_203441_(FluidState fluidState) {
        return fluidState.m_205070_(FluidTags.f_13131_);

    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is used so the client side can reach the packet constructor
        // above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every accessor declared above gets its default here, because the getters and setters
        // elsewhere in this class read and write these entries.
        this.f_19804_.m_135372_(DATA_flying, false);
        this.f_19804_.m_135372_(DATA_saddled, false);
        this.f_19804_.m_135372_(DATA_color_variant, 0);
        this.f_19804_.m_135372_(DATA_dash_timer, 0);
        this.f_19804_.m_135372_(DATA_dash_cooldown, 0);
        // États de montée / descente
        this.f_19804_.m_135372_(DATA_is_ascending, false);
        this.f_19804_.m_135372_(DATA_is_descending, false);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The color variant is drawn from the entity's random source with argument 3 before the
        // parent spawn setup runs; offspring from m_142606_ go through this path as well.
        this.f_19804_.m_135381_(DATA_color_variant, this.f_19796_.m_188503_(3));
        return super.m_6518_(world, difficulty, reason, spawnData, dataTag);
    }

    @Nullable
    public LivingEntity m_6688_() {
        // The controlling passenger is the entity from m_146895_ when it is a LivingEntity,
        // otherwise null; m_8119_ uses it for the dash direction and for the cooldown message.
        Entity passenger = this.m_146895_();
        return passenger instanceof LivingEntity ? (LivingEntity) passenger : null;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // FloatGoal is added at priority 1 after the parent has registered its own goals.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
    }

    @Override
    public MobType m_6336_() { return MobType.f_21642_; }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) { return false; }

    @Override
    public double m_6048_() { return super.m_6048_() + 0.42; }

    // --- SYSTÈME DE RIDING ET CONDITIONS ---

    @Override
    protected boolean m_7310_(Entity passenger) {
        // A passenger is accepted only while the saddled flag is true and the parent check also
        // agrees.
        return this.f_19804_.m_135370_(DATA_saddled) && super.m_7310_(passenger);
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunc) {
        super.m_19956_(passenger, moveFunc);
        // On every positioning, the passenger's f_19789_ is zeroed, and a living passenger is
        // given this entity's f_20883_ and f_20884_ values.
        passenger.f_19789_ = 0.0F;
        if (passenger instanceof LivingEntity) {
            LivingEntity livingPassenger = (LivingEntity) passenger;
            livingPassenger.f_20883_ = this.f_20883_;
            livingPassenger.f_20884_ = this.f_20884_;
        }
    }

    @Override
    protected void m_20351_(Entity passenger) {
        // f_19789_ is zeroed before the parent's dismount handling runs.
        passenger.f_19789_ = 0.0F;
        super.m_20351_(passenger);
    }

    @Override
    public SoundEvent m_7975_(final DamageSource ds) { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.generic.hurt")); }

    @Override
    public SoundEvent m_5592_() { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:entity.generic.death")); }

    @Override
    public LivingEntity.Fallsounds m_196493_() { return new LivingEntity.Fallsounds(SoundEvents.f_271165_, SoundEvents.f_271165_); }

    @Override
    protected void m_21229_() {}

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage of either of these two types returns false without reaching the parent, so it is
        // ignored.
        if (source.m_276093_(DamageTypes.f_268671_) || source.m_276093_(DamageTypes.f_268585_)) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // m_7378_ reads each key only when it is present, so a tag that lacks a key leaves that
        // value at its default from m_8097_.
        compound.m_128379_("Dataflying", this.f_19804_.m_135370_(DATA_flying));
        compound.m_128379_("Datasaddled", this.f_19804_.m_135370_(DATA_saddled));
        compound.m_128405_("Datacolor_variant", this.f_19804_.m_135370_(DATA_color_variant));
        compound.m_128405_("DashTimer", this.f_19804_.m_135370_(DATA_dash_timer));
        compound.m_128405_("DashCooldown", this.f_19804_.m_135370_(DATA_dash_cooldown));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Dataflying")) this.f_19804_.m_135381_(DATA_flying, compound.m_128471_("Dataflying"));
        if (compound.m_128441_("Datasaddled")) this.f_19804_.m_135381_(DATA_saddled, compound.m_128471_("Datasaddled"));
        if (compound.m_128441_("Datacolor_variant")) this.f_19804_.m_135381_(DATA_color_variant, compound.m_128451_("Datacolor_variant"));
        if (compound.m_128441_("DashTimer")) this.f_19804_.m_135381_(DATA_dash_timer, compound.m_128451_("DashTimer"));
        if (compound.m_128441_("DashCooldown")) this.f_19804_.m_135381_(DATA_dash_cooldown, compound.m_128451_("DashCooldown"));
    }


    // --- GESTION DU BARREL ROLL ---

    public void startDash() {
        // 35 ticks : 8 ticks d'amorce puis 27 ticks de boost.
        this.f_19804_.m_135381_(DATA_dash_timer, 35);
        // startDash does not check the cooldown itself, so a caller that wants to respect it must
        // read getDashCooldown first. Once the 35-tick dash ends, 145 ticks of the cooldown still
        // remain.
        this.f_19804_.m_135381_(DATA_dash_cooldown, 180); // 9 secondes de cooldown
    }

    public int getDashCooldown() {
        return this.f_19804_.m_135370_(DATA_dash_cooldown);
    }


    @Override
    public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
        ItemStack itemstack = sourceentity.m_21120_(hand);
        // This default result comes from m_19078_ with the level's m_5776_ flag. It is kept only
        // when the beetle is tamed and, on the server, the player fails the m_21830_ check.
        InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
        Item item = itemstack.m_41720_();

        // Sauvegarder l'état de la selle AVANT l'interaction
        boolean wasSaddled = this.f_19804_.m_135370_(DATA_saddled);
        // A click made while holding Items.f_42450_ never mounts the player, even on a saddled
        // beetle.
        boolean isUsingSaddle = itemstack.m_150930_(Items.f_42450_);


        if (item instanceof SpawnEggItem) {
            retval = super.m_6071_(sourceentity, hand);
        } else if (this.m_9236_().m_5776_()) {
            // On the client, a player who passes the m_21830_ check on a tamed beetle gets
            // m_19078_(true); every other player gets PASS.
            retval = ((this.m_21824_() && m_21830_(sourceentity)) || m_6898_(itemstack)) ? InteractionResult.m_19078_(true) : InteractionResult.PASS;
        } else {
            if (this.m_21824_()) {
                if (m_21830_(sourceentity)) {
                    boolean isMeat = item.m_41472_() && item.m_41473_() != null && item.m_41473_().m_38746_();
                    // Healing needs the meat test or m_6898_ to pass, and health must be below its
                    // maximum; otherwise the parent handles the interaction.
                    if ((isMeat || m_6898_(itemstack)) && this.m_21223_() < this.m_21233_()) {
                        this.m_142075_(sourceentity, hand, itemstack);
                        // The heal amount is the m_38744_ value of the item's m_41473_ data, or
                        // 4.0 when the item has none.
                        float healAmount = item.m_41472_() && item.m_41473_() != null ? item.m_41473_().m_38744_() : 4.0F;
                        this.m_5634_(healAmount);
                        this.m_5496_(SoundEvents.f_11912_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                        retval = InteractionResult.m_19078_(false);
                    } else {
                        retval = super.m_6071_(sourceentity, hand);
                    }
                }
            } else if (m_6898_(itemstack)) {
                this.m_142075_(sourceentity, hand, itemstack);
                // Taming happens only when the random draw is 0 and Forge's onAnimalTame returns
                // false; otherwise only the other event byte is broadcast.
                if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
                    this.m_21828_(sourceentity);
                    this.m_9236_().m_7605_(this, (byte) 7);
                } else {
                    this.m_9236_().m_7605_(this, (byte) 6);
                }
                this.m_21530_();
                retval = InteractionResult.m_19078_(false);
            } else {
                retval = super.m_6071_(sourceentity, hand);
                // After a SUCCESS or CONSUME result from the parent, m_21530_ is called, as the
                // constructor also does.
                if (retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME) {
                    this.m_21530_();
                }
            }
        }


        // Procédure de clic droit sur l'entité
        AncientBeetleRightclickedOnEntityProcedure.execute(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this, sourceentity);

        // Vérification finale : si l'entité était déjà sellée, l'est toujours et que le joueur n'utilise pas de selle, il monte.
        if (wasSaddled && this.f_19804_.m_135370_(DATA_saddled) && !isUsingSaddle) {
            // Mounting happens after every interaction branch and after the procedure, so the
            // procedure can clear the saddled flag first and prevent the mount.
            sourceentity.m_20329_(this);
        }

        return retval;
    }


    @Override
    public void m_8119_() {
        // This server phase runs before super.m_8119_, so its water lift and dash damage read the
        // counters before they are decremented this tick.
        if (!m_9236_().m_5776_()) {
            // 1. Gestion de la motion d'eau (flottaison)
            if (this.m_20069_() && !this.f_19804_.m_135370_(DATA_flying) && !this.f_19804_.m_135370_(DATA_is_ascending)) {
                Vec3 motion = this.m_20184_();
                // In water, while neither flying nor ascending, Y motion is forced to 0.1 each
                // tick and X/Z are kept.
                this.m_20334_(motion.f_82479_, 0.1, motion.f_82481_);
            }

            // --- 2. LOGIQUE DE DÉGÂTS (Dash) ---
            int currentTimer = f_19804_.m_135370_(DATA_dash_timer);

            // Damage applies only while the timer is between 1 and 27, the boost and slowdown
            // phases, and not during the wind-up from 35 to 28. The tick on which the timer reads
            // 27 both boosts in m_7023_ and deals the first hit.
            if (currentTimer > 0 && currentTimer <= 27) {
                // Récupérer la direction du regard
                Vec3 lookVec = (m_6688_() != null) ? m_6688_().m_20154_() : this.m_20154_();
                // The box is the bounding box stretched 2.5 blocks along the look vector and then
                // grown by 1.5 on every side; it uses the rider's look when there is a rider and
                // the beetle's own look otherwise.
                AABB damageBox = this.m_20191_().m_82369_(lookVec.m_82490_(2.5)).m_82400_(1.5);
                List<BlockPos> toDestroy = new ArrayList<>();
                BlockPos.m_121921_(damageBox).forEach(pos -> {
                    BlockState state = this.m_9236_().m_8055_(pos);
                    // Only states that fail the m_60795_ check and whose m_60800_ value lies
                    // between 0 and 0.25 inclusive are collected.
                    if (!state.m_60795_() && state.m_60800_(this.m_9236_(), pos) <= 0.25F && state.m_60800_(this.m_9236_(), pos) >= 0F)
                    {
                        // Positions are copied with m_7949_ and kept in a list, so blocks are
                        // broken only after the box iteration has finished.
                        toDestroy.add(pos.m_7949_());
                    }
                });
                toDestroy.forEach(bp -> this.m_9236_().m_46953_(bp, true, this));
                // Living entities are included unless they fail the m_20363_ test against this
                // entity; the beetle itself is excluded by the m_6249_ call.
                List<Entity> entitiesToDamage = this.m_9236_().m_6249_(this, damageBox, e -> e instanceof LivingEntity && !this.m_20363_(e));
                for (Entity target : entitiesToDamage) {
                    target.m_6469_(this.m_269291_().m_269333_(this), 10.0F);
                    // Each hit sets the target's motion to pure upward 0.85, replacing any motion
                    // it had, and this repeats on every tick it stays in the box.
                    target.m_20334_(0, 0.85, 0);
                }
            }
        }

        // The parent tick runs between the two server phases, and it is where m_7023_ reads the
        // dash timer before this tick's decrement.
        super.m_8119_();

        if (!m_9236_().m_5776_()) {
            // Fall values of all passengers are zeroed every server tick after the parent tick.
            for (Entity passenger : m_20197_())
                passenger.f_19789_ = 0.0F;

            // --- 3. MISE A JOUR DU COOLDOWN ET DU TIMER ---
            int cooldown = this.f_19804_.m_135370_(DATA_dash_cooldown);
            // The value 180 reaches zero on the 180th server tick after startDash, and the message
            // goes out on that tick.
            if (cooldown > 0) {
                this.f_19804_.m_135381_(DATA_dash_cooldown, cooldown - 1);

                // Message d'état si le cooldown est fini
                if (cooldown == 1 && m_6688_() instanceof ServerPlayer sp)
                    sp.m_5661_(Component.m_237113_("Barrel Roll Prêt !").m_130940_(ChatFormatting.GREEN), true);
            }

            // The timer is decremented last, so one startDash gives exactly 35 ticks of dash: 8
            // stopped ticks, 1 boost tick and 26 slowdown ticks.
            int dashTimer = this.f_19804_.m_135370_(DATA_dash_timer);
            if (dashTimer > 0)
                this.f_19804_.m_135381_(DATA_dash_timer, dashTimer - 1);
        }

        // The client reads the synced timer, so the Barrel Roll animation follows the server's
        // dash window.
        if (m_9236_().m_5776_()) {
            // LOGIQUE D'ANIMATION :
            // Si le dash_timer est > 0 (on est en train de faire le Barrel Roll), on joue l'animation.
            if (f_19804_.m_135370_(DATA_dash_timer) > 0) {
                animationStateBarrelRoll.m_216982_(this.f_19797_);
                animationState0.m_216973_();
                animationState2.m_216973_();
            } else {
                // The Barrel Roll state is stopped on every tick without a dash, and the two
                // condition procedures then decide which of the other animations play.
                animationStateBarrelRoll.m_216973_();
                // Animations de vol et d'attente
                this.animationState0.m_246184_(AncientBeetleFLYANIMConditionProcedure.execute(this), this.f_19797_);
                this.animationState2.m_246184_(AncientBeetleIDLEConditionProcedure.execute(this), this.f_19797_);
            }
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // The external tick procedure runs after the parent's m_6075_ on every call.
        AncientBeetleOnEntityTickUpdateProcedure.execute(this);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        AncientBeetleEntity retval = AliencraftKeplerModEntities.ANCIENT_BEETLE.get().m_20615_(serverWorld);
        // The offspring gets a fresh spawn setup with reason BREEDING, so its color is drawn again
        // rather than taken from a parent; the result may be null when creation fails.
        if (retval != null) retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
        return retval;
    }

    /**
     * This returns false for every stack, so the m_6898_ checks in m_6071_ never pass, and healing
     * depends only on the meat test.
     */
    public boolean m_6898_(ItemStack stack) { return false; }

    @Override
    public void m_7023_(Vec3 dir) {
        // Only the first passenger is examined; without a living first passenger, control falls
        // through to the parent movement at the end of the method.
        Entity entity = this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
        if (this.m_20160_() && entity instanceof LivingEntity) {

            LivingEntity passenger = (LivingEntity) entity;

            // --- LOGIQUE COMMUNE (Orientation et Dash) ---
            this.m_146922_(entity.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(entity.m_146909_());
            this.f_19860_ = this.m_146909_();
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = entity.m_146908_();
            this.f_20885_ = entity.m_146908_();
            // The speed comes from attribute f_22279_, which createAttributes sets to 0.1, and it
            // also governs ground movement through the parent call.
            this.m_7910_((float) this.m_21133_(Attributes.f_22279_));

            int dashTimer = this.f_19804_.m_135370_(DATA_dash_timer);

            if (dashTimer > 0) {
                // Le Dash (Barrel Roll) est prioritaire !
                this.m_20242_(true);

                // Le tangage suit le regard du cavalier pendant le dash.
                this.m_146926_(passenger.m_146909_());
                this.f_19860_ = this.m_146909_();
                // With 35 ticks, timer values 35 to 28 are eight ticks of zero motion, 27 sets the
                // boost, and 26 down to 1 slow it each tick.
                if (dashTimer > 27) {
                    // PHASE 1 : AMORCE (8 premiers ticks) : ARRÊT (Préparation)
                    this.m_20256_(Vec3.f_82478_);
                } else if (dashTimer == 27) {
                    // PHASE 2 : BOOST INITIAL : VITESSE ÉLEVÉE DANS LE SENS DU REGARD
                    // La direction est celle du regard du joueur au moment de l'amorce de la propulsion
                    Vec3 lookVec = passenger.m_20154_();
                    // The boost direction is fixed by the rider's look on that single tick, with a
                    // magnitude of 3.8.
                    this.m_20256_(lookVec.m_82490_(3.8)); // Vitesse élevée.
                } else {
                    // PHASE 3 : DÉCÉLÉRATION RÉALISTE (< 27 ticks)
                    Vec3 currentMotion = this.m_20184_();

                    // Condition de protection : si la vitesse est déjà très faible, on continue
                    // de pousser dans la direction du regard pour ne pas s'arrêter brutalement.
                    if (currentMotion.m_82556_() < 0.2) { // Condition simple : si on est presque arrêté
                        // Réinjecter la vitesse attendue dans la direction du regard
                        Vec3 lookVec = passenger.m_20154_();

                        // Vitesse attendue après (27 - dashTimer) ticks de décélération
                        double decelerationFactor = 0.98;
                        // For example, at timer 20, seven ticks have passed, so the speed becomes
                        // 3.8 × 0.98^7 ≈ 3.8 × 0.868 ≈ 3.30 along the current look.
                        double expectedSpeed = 3.8 * Math.pow(decelerationFactor, 27 - dashTimer);

                        this.m_20256_(lookVec.m_82490_(expectedSpeed));
                    } else {
                        // Décélération normale (appliquée quand le mouvement est déjà en cours)
                        this.m_20256_(currentMotion.m_82490_(0.98));
                    }
                }

                // Passing zero input means the rider's keys have no effect on movement during the
                // dash.
                super.m_7023_(Vec3.f_82478_); // Déplacement sans entrée du cavalier.
            } else {
                // --- 4. MODE VOL NORMAL (Pas de Dash) ---
                float forward = passenger.f_20902_;
                float strafe = passenger.f_20900_;

                // Récupérer les états de montée / descente
                boolean isAscending = this.f_19804_.m_135370_(DATA_is_ascending);
                boolean isDescending = this.f_19804_.m_135370_(DATA_is_descending);


                // 💡 L'activation du vol se fait en montant
                if (isAscending) {
                    // Flying is only turned on here; it turns off again only through the landing
                    // check below.
                    this.f_19804_.m_135381_(DATA_flying, true);
                }

                if (this.f_19804_.m_135370_(DATA_flying)) {
                    this.m_20242_(true); // Mode sans gravité

                    Vec3 currentMotion = this.m_20184_();
                    double targetX = currentMotion.f_82479_;
                    double targetZ = currentMotion.f_82481_;
                    // All three targets start from the current motion, so each tick adjusts the
                    // existing velocity instead of replacing it.
                    double targetY = currentMotion.f_82480_; // Base Y velocity

                    // --- 1. Contrôle du mouvement Vertical (Ascension/Descension) ---
                    if (isAscending) {
                        // Application de la force de poussée vers le haut
                        targetY = Math.min(targetY + VERTICAL_ACCELERATION, MAX_VERTICAL_SPEED);
                    } else if (isDescending) {
                        // Application de la force de descente
                        targetY = Math.max(targetY - 0.15, -MAX_VERTICAL_SPEED);
                    } else {
                        // 💡 Si aucune touche n'est pressée, on stabilise l'altitude (pas de gravité)
                        // On amortit la vélocité Y vers 0
                        targetY *= 0.4;
                        // With no vertical input, a climb speed of 0.25 decays to 0.1, 0.04, 0.016
                        // and 0.0064, which falls under 0.01 and snaps to 0, so it settles in four
                        // ticks.
                        if (Math.abs(targetY) < 0.01) targetY = 0.0;
                    }

                    // CONDITION DE FIN DE VOL (Si on atterrit et qu'on ne montait pas)
                    if (this.m_20096_() && !isAscending) {
                        // Landing ends flight only when not ascending; the velocity already
                        // computed for this tick is still applied below.
                        this.f_19804_.m_135381_(DATA_flying, false);
                        this.m_20242_(false); // Réactiver la gravité
                    }

                    // --- 2. Contrôle du Mouvement Horizontal (Strafe & Forward) ---
                    double horizontalInputLength = Math.sqrt((double) strafe * (double) strafe + (double) forward * (double) forward);

                    double speedModifier = 1.0;
                    // Backward input scales both the added acceleration and the speed cap by 0.6.
                    if (forward < 0) { speedModifier *= 0.6; }

                    if (horizontalInputLength > 0.0) {
                        // Calcluler le vecteur de direction du joueur (Basé sur son Yaw)
                        double yawRad = this.m_146908_() * Math.PI / 180.0; // Conversion degrés en radians

                        // Normalisation des entrées (strafe et forward)
                        double normalizedStrafe = strafe / horizontalInputLength;
                        // Input is normalized, so a diagonal press adds the same 0.03 per tick as
                        // a straight one.
                        double normalizedForward = forward / horizontalInputLength;

                        // Application de l'entrée dans le référentiel du monde (rotation du vecteur de direction)
                        // FormuleDéplacementX = strafe * cos(Yaw) - forward * sin(Yaw)
                        // FormuleDéplacementZ = forward * cos(Yaw) + strafe * sin(Yaw)
                        double inputX = normalizedStrafe * Math.cos(yawRad) - normalizedForward * Math.sin(yawRad);
                        // At yaw 0, with forward 1 and strafe 0, this gives inputX 0 and inputZ 1;
                        // at yaw 90, inputX is -1 and inputZ 0.
                        double inputZ = normalizedForward * Math.cos(yawRad) + normalizedStrafe * Math.sin(yawRad);

                        targetX += inputX * FLYING_ACCELERATION * speedModifier;
                        targetZ += inputZ * FLYING_ACCELERATION * speedModifier;

                        // Limiter la vitesse horizontale (uniquement X et Z)
                        double currentHorizontalSpeed = Math.sqrt(targetX * targetX + targetZ * targetZ);
                        double currentMaxSpeed = FLYING_MAX_HORIZONTAL_SPEED * speedModifier;

                        if (currentHorizontalSpeed > currentMaxSpeed) {
                            // The vector is scaled down rather than each axis clamped, so the
                            // direction is kept: X 0.4 and Z 0.3 give a speed of 0.5, which
                            // becomes 0.36 and 0.27 for a cap of 0.45.
                            targetX = (targetX / currentHorizontalSpeed) * currentMaxSpeed;
                            targetZ = (targetZ / currentHorizontalSpeed) * currentMaxSpeed;
                        }

                    } else {
                        // Amortissement doux sur X et Z (drag) - Conserve l'inertie
                        targetX *= 0.85;
                        // Without input, X/Z keep 85% per tick, so 0.45 drops below 0.1 after ten
                        // ticks.
                        targetZ *= 0.85;
                    }

                    // Base de l'inertie : Combine la vitesse existante et la nouvelle cible.
                    this.m_20256_(new Vec3(targetX, targetY, targetZ));
                    // Flight moves the entity directly with m_6478_ rather than through the parent
                    // movement, which is why the walk animation below is updated by hand.
                    this.m_6478_(MoverType.SELF, this.m_20184_());
                } else {
                    // Le joueur dit de marcher — Laisser Minecraft gérer le déplacement au sol
                    this.m_20242_(false);
                    // On the ground, the rider's strafe and forward values are passed to the
                    // parent movement together with dir's Y component.
                    super.m_7023_(new Vec3(strafe, dir.f_82480_, forward));
                }
            }

            // Animation walk
            double deltaX = this.m_20185_() - this.f_19854_;
            double deltaZ = this.m_20189_() - this.f_19856_;
            // The target comes from the distance between m_20185_/m_20189_ and f_19854_/f_19856_,
            // multiplied by 4 and capped at 1; for example, a move of 0.1 gives 0.4.
            float horizontalSpeed = (float) Math.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 4.0F;
            if (horizontalSpeed > 1.0F) horizontalSpeed = 1.0F;
            // The animation value moves 40% of the way toward the target each tick, so from 0 with
            // a target of 0.4 it becomes 0.16.
            this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (horizontalSpeed - this.f_267362_.m_267731_()) * 0.4F);
            this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());
            this.m_267651_(true);
            // Returning here skips the parent movement at the end, which the dash and ground
            // branches have already called themselves.
            return;
        }
        super.m_7023_(dir);
    }

    public static void init() {}

    public static AttributeSupplier.Builder createAttributes() {
        // The f_22279_ value of 0.1 set below is what m_7023_ passes to m_7910_ while the beetle
        // is ridden.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.1);
        builder = builder.m_22268_(Attributes.f_22276_, 40);
        builder = builder.m_22268_(Attributes.f_22284_, 3);
        builder = builder.m_22268_(Attributes.f_22281_, 6);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5);
        builder = builder.m_22268_(Attributes.f_22282_, 1.5);
        return builder;
    }

}
