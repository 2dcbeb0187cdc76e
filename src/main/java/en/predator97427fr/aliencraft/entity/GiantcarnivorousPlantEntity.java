/*
 * Runs a plant mob that opens and closes in timed steps when players come near, and turns its
 * synced values into six client animation states. Each server tick, serverBehaviorTick counts down
 * the timers, looks for the nearest player in a cube around the plant, starts opening or closing,
 * and hurts whatever it carries. The synced transition value is the shared state. The goal
 * wrappers act only while it is 3 (open), and the client animations read it with the attack, grab
 * and dead values. beginTransition and tickTimers move it from 0 to 1 to 3 and from 3 to 2 to 0,
 * 20 ticks per step.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class GiantcarnivorousPlantEntity extends PathfinderMob {

    private static final ResourceLocation HURT_SOUND = new ResourceLocation("aliencraft_kepler:carniplant_hurt");
    private static final ResourceLocation OPEN_SOUND = new ResourceLocation("aliencraft_kepler:flower_opening");
    private static final ResourceLocation CLOSE_SOUND = new ResourceLocation("aliencraft_kepler:flower_closing");
    /**
     * damageArmor visits the slots in this order, each one on its own, so a single grab tick can
     * wear down all four pieces.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};

    /**
     * Each synced value has a default below. All but the attack flag and the transition state are
     * written to the save tag and read back only when their key is present. A new field needs all
     * three, or it keeps its default after a reload.
     */
    public static final EntityDataAccessor<Boolean> DATA_isattacking = SynchedEntityData.m_135353_(GiantcarnivorousPlantEntity.class, EntityDataSerializers.f_135035_);
    // 0 = closed, 1 = opening, 2 = closing, 3 = open
    public static final EntityDataAccessor<Integer> DATA_TransitionToPlay = SynchedEntityData.m_135353_(GiantcarnivorousPlantEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> DATA_playergrabbed = SynchedEntityData.m_135353_(GiantcarnivorousPlantEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Integer> DATA_color_variant = SynchedEntityData.m_135353_(GiantcarnivorousPlantEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> DATA_dead = SynchedEntityData.m_135353_(GiantcarnivorousPlantEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Only m_8119_ on the client drives these states: 0 while dead is 1, 1 while grabbed, 2 while
     * open and attacking, 3 while opening, 4 while closing, and 5 while open and idle with a
     * player in the cube. Every state except 0 also needs dead to be 0.
     */
    public final AnimationState animationState0 = new AnimationState();
    public final AnimationState animationState1 = new AnimationState();
    public final AnimationState animationState2 = new AnimationState();
    public final AnimationState animationState3 = new AnimationState();
    public final AnimationState animationState4 = new AnimationState();
    public final AnimationState animationState5 = new AnimationState();

    /**
     * Server-only countdowns in ticks, decremented by tickTimers. Zero means inactive, and each
     * timer acts once, when it steps from 1 to 0. None of them is saved.
     */
    private int attackResetTicks;
    private int transitionTicks;
    private int soundTicks;

    public GiantcarnivorousPlantEntity(PlayMessages.SpawnEntity packet, Level world) {
        // The packet's contents are not read; the plant is built from the registered type.
        this(AliencraftKeplerModEntities.GIANTCARNIVOROUS_PLANT.get(), world);
    }

    public GiantcarnivorousPlantEntity(EntityType<GiantcarnivorousPlantEntity> type, Level world) {
        super(type, world);
        this.m_274367_(0.0F);
        this.f_21364_ = 10;
        this.m_21557_(false);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // These defaults hold until the server writes a value: not attacking, closed, not
        // grabbing, variant 0 and not dead.
        this.f_19804_.m_135372_(DATA_isattacking, false);
        this.f_19804_.m_135372_(DATA_TransitionToPlay, 0);
        this.f_19804_.m_135372_(DATA_playergrabbed, false);
        this.f_19804_.m_135372_(DATA_color_variant, 0);
        this.f_19804_.m_135372_(DATA_dead, 0);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Each wrapped goal checks canAct both to start and to keep running, so a plant that
        // starts closing or dies stops the goal at once instead of letting it finish.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Returns a fixed 16.0 for every target and takes nothing from the entity passed
                // in.
                return 16.0;
            }

            @Override
            public boolean m_8036_() {
                return super.m_8036_() && GiantcarnivorousPlantEntity.this.canAct();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && GiantcarnivorousPlantEntity.this.canAct();
            }
        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && GiantcarnivorousPlantEntity.this.canAct();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && GiantcarnivorousPlantEntity.this.canAct();
            }
        });
        // This is the only goal that canAct does not gate, so it keeps running while the plant is
        // closed or dead.
        this.f_21345_.m_25352_(3, new FloatGoal(this));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, false, false) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && GiantcarnivorousPlantEntity.this.canAct();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && GiantcarnivorousPlantEntity.this.canAct();
            }
        });
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(HURT_SOUND);
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Two damage types are refused outright. The method returns false before the parent
        // handler sees them, so neither one does any damage.
        if (damagesource.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        if (damagesource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
        SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
        // The variant is 0 in the level f_46428_. Anywhere else, a coin flip from the mob's random
        // picks 1 or 2. It is set only on this spawn path and survives reloads through the save
        // keys.
        this.f_19804_.m_135381_(DATA_color_variant, this.m_9236_().m_46472_() == Level.f_46428_ ? 0 : this.f_19796_.m_188499_() ? 1 : 2);
        return retval;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // These key names must match the ones read back in m_7378_ exactly.
        compound.m_128379_("Dataplayergrabbed", this.f_19804_.m_135370_(DATA_playergrabbed));
        compound.m_128405_("Datacolor_variant", this.f_19804_.m_135370_(DATA_color_variant));
        compound.m_128405_("Datadead", this.f_19804_.m_135370_(DATA_dead));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // The step timers are not saved, so a loaded plant starts closed, with its sound free.
        this.getPersistentData().m_128379_("soundplaying", false);
        // A missing key leaves the current value in place, so a tag written without these keys
        // loads with the defaults.
        if (compound.m_128441_("Dataplayergrabbed"))
            this.f_19804_.m_135381_(DATA_playergrabbed, compound.m_128471_("Dataplayergrabbed"));
        if (compound.m_128441_("Datacolor_variant"))
            this.f_19804_.m_135381_(DATA_color_variant, compound.m_128451_("Datacolor_variant"));
        if (compound.m_128441_("Datadead"))
            this.f_19804_.m_135381_(DATA_dead, compound.m_128451_("Datadead"));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs on the client only. It reads the four synced values once per tick, so every
        // animation condition sees the same snapshot.
        if (this.m_9236_().m_5776_()) {
            int dead = this.f_19804_.m_135370_(DATA_dead);
            int transition = this.f_19804_.m_135370_(DATA_TransitionToPlay);
            boolean attacking = this.f_19804_.m_135370_(DATA_isattacking);
            boolean grabbed = this.f_19804_.m_135370_(DATA_playergrabbed);

            // Each state is started or stopped every tick from its condition, with the tick count
            // passed in. A dead value other than 0 or 1 leaves all six stopped. States 2 and 5
            // exclude each other through the attack flag, while state 1 can run together with
            // state 3 or 4.
            this.animationState0.m_246184_(dead == 1, this.f_19797_);
            this.animationState1.m_246184_(grabbed && dead == 0, this.f_19797_);
            this.animationState2.m_246184_(transition == 3 && attacking && !grabbed && dead == 0, this.f_19797_);
            this.animationState3.m_246184_(transition == 1 && dead == 0, this.f_19797_);
            this.animationState4.m_246184_(transition == 2 && dead == 0, this.f_19797_);
            // hasPlayerInIdleBox counts every player in the cube, including players the server
            // skips for the camo flag or m_7500_. The idle animation can therefore show for a
            // player the plant does not turn toward.
            this.animationState5.m_246184_(hasPlayerInIdleBox() && !attacking && transition == 3 && !grabbed && dead == 0, this.f_19797_);

        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // All behaviour runs on the server, and the client sees the results only through the
        // synced values.
        if (!this.m_9236_().m_5776_()) {
            serverBehaviorTick();
        }
    }

    private boolean canAct() {
        // Returns true only when the plant is fully open (3) and dead is 0. Opening, closing and
        // closed all keep every gated goal idle.
        return this.f_19804_.m_135370_(DATA_TransitionToPlay) == 3 && this.f_19804_.m_135370_(DATA_dead) == 0;
    }

    private void serverBehaviorTick() {
        this.tickTimers();
        // Raises the synced attack flag on the first tick that f_20911_ is set and gives it 10
        // ticks. The timer is not refreshed while the flag is already up, so a new swing in that
        // window does not extend it.
        if (this.f_20911_ && !this.f_19804_.m_135370_(DATA_isattacking)) {
            this.f_19804_.m_135381_(DATA_isattacking, true);
            this.attackResetTicks = 10;
        }

        // A player in the cube who has the camo flag, or for whom m_7500_ is true, still counts as
        // present. The plant neither turns nor opens for that player, but the close branch below
        // is skipped too, so an open plant stays open.
        Player nearest = this.findNearestPlayerInBox(4.5);
        if (nearest != null) {
            if (!nearest.getPersistentData().m_128471_("camo") && !nearest.m_7500_()) {
                this.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(nearest.m_20185_(), nearest.m_20186_(), nearest.m_20189_()));
                // Opening starts only from closed (0). A player who arrives while the plant is
                // closing (2) waits until it reaches 0 on a later tick.
                if (this.f_19804_.m_135370_(DATA_TransitionToPlay) == 0) {
                    this.beginTransition(true);
                }
            }
        } else if (this.f_19804_.m_135370_(DATA_TransitionToPlay) == 3) {
            // Closing starts only from fully open (3), and only when the cube holds no player at
            // all.
            this.beginTransition(false);
        }

        Entity passenger = this.m_146895_();
        // Any passenger that is not a player counts as grabbed. A player passenger counts only
        // when m_7500_ is false.
        boolean grabbed = passenger != null && (!(passenger instanceof Player player) || !player.m_7500_());
        // The value is written only when it differs from the synced one.
        if (this.f_19804_.m_135370_(DATA_playergrabbed) != grabbed) {
            this.f_19804_.m_135381_(DATA_playergrabbed, grabbed);
        }
        // On each tick with a grabbed passenger there is a 40% chance (a random float below 0.4)
        // of dealing 2.0 damage from this plant. If the passenger is a living entity, its armor is
        // worn down as well.
        if (grabbed && this.f_19796_.m_188501_() < 0.4F) {
            passenger.m_6469_(this.m_269291_().m_269333_(this), 2.0F);
            if (passenger instanceof LivingEntity living) {
                this.damageArmor(living);
            }
        }
    }

    private void tickTimers() {
        // The test runs after the decrement. A timer set to 10 clears the attack flag on the tenth
        // call, and a timer already at 0 stays at 0 without firing.
        if (this.attackResetTicks > 0 && --this.attackResetTicks == 0) {
            this.f_19804_.m_135381_(DATA_isattacking, false);
        }
        // "soundplaying" lives in persistent data and is cleared by this countdown or a reload.
        // Until then, a second transition within 20 ticks plays no sound.
        if (this.soundTicks > 0 && --this.soundTicks == 0) {
            this.getPersistentData().m_128379_("soundplaying", false);
        }
        // After 20 ticks an opening plant (1) becomes open (3) and a closing one (2) becomes
        // closed (0). Other values are left alone.
        if (this.transitionTicks > 0 && --this.transitionTicks == 0) {
            int transition = this.f_19804_.m_135370_(DATA_TransitionToPlay);
            if (transition == 1) {
                this.f_19804_.m_135381_(DATA_TransitionToPlay, 3);
            } else if (transition == 2) {
                this.f_19804_.m_135381_(DATA_TransitionToPlay, 0);
            }
        }
    }

    private void beginTransition(boolean opening) {
        // This restarts the 20-tick timer even if one is already running.
        this.f_19804_.m_135381_(DATA_TransitionToPlay, opening ? 1 : 2);
        this.transitionTicks = 20;
        // The sound plays only while the persistent flag is clear. The flag and its 20-tick reset
        // are set together, so for a transition that starts with sound, the two timers line up.
        if (!this.getPersistentData().m_128471_("soundplaying")) {
            this.getPersistentData().m_128379_("soundplaying", true);
            this.soundTicks = 20;
            this.m_9236_().m_5594_(null, this.m_20183_(),
                ForgeRegistries.SOUND_EVENTS.getValue(opening ? OPEN_SOUND : CLOSE_SOUND),
                SoundSource.HOSTILE, 1.0F, 1.0F);
        }
    }

    /**
     * Each axis is compared against halfSize on its own, so the search area is a cube, not a
     * sphere. With 4.5, a player 4 blocks away on x and 5 on z is left out. Among the players
     * inside, the smallest m_20280_ value wins, ties keep the earlier player in the list, and if
     * no player is inside the result is null.
     */
    private Player findNearestPlayerInBox(double halfSize) {
        Player nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Player player : this.m_9236_().m_6907_()) {
            if (Math.abs(player.m_20185_() - this.m_20185_()) <= halfSize
                && Math.abs(player.m_20186_() - this.m_20186_()) <= halfSize
                && Math.abs(player.m_20189_() - this.m_20189_()) <= halfSize) {
                double distance = player.m_20280_(this);
                if (distance < nearestDistance) {
                    nearest = player;
                    nearestDistance = distance;
                }
            }
        }
        return nearest;
    }

    /**
     * Uses the same 4.5 cube as the server search but applies no player filter, and returns on the
     * first match.
     */
    private boolean hasPlayerInIdleBox() {
        for (Player player : this.m_9236_().m_6907_()) {
            if (Math.abs(player.m_20185_() - this.m_20185_()) <= 4.5
                && Math.abs(player.m_20186_() - this.m_20186_()) <= 4.5
                && Math.abs(player.m_20189_() - this.m_20189_()) <= 4.5) {
                return true;
            }
        }
        return false;
    }

    private void damageArmor(LivingEntity living) {
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = living.m_6844_(slot);
            // When the call with amount 2 returns true, the stack loses one item and m_41721_ is
            // given 0.
            if (stack.m_220157_(2, this.f_19796_, null)) {
                stack.m_41774_(1);
                stack.m_41721_(0);
            }
        }
    }

    public static void init() {
        // Spawn rule: on the ground, using the MOTION_BLOCKING_NO_LEAVES heightmap, and only where
        // pos.m_123342_() is above 29, so 29 fails and 30 passes.
        SpawnPlacements.m_21754_(
            AliencraftKeplerModEntities.GIANTCARNIVOROUS_PLANT.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (entityType, world, reason, pos, random) -> pos.m_123342_() > 29
        );
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base mob builder and sets seven attribute values. Each call returns the
        // builder, which is reassigned before the next call.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.0);
        builder = builder.m_22268_(Attributes.f_22276_, 30.0);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0);
        builder = builder.m_22268_(Attributes.f_22281_, 0.0);
        builder = builder.m_22268_(Attributes.f_22277_, 8.0);
        builder = builder.m_22268_(Attributes.f_22278_, 10.0);
        builder = builder.m_22268_(Attributes.f_22282_, 1.5);
        return builder;
    }
}
