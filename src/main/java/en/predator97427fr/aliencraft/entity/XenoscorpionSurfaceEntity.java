/*
 * A hostile mob that moves through three synced states, emerging from the ground, active and
 * burrowing, stored in DATA_STATE and timed by a server-side tick counter. On the server, m_8119_
 * counts 40 ticks of emergence, then switches to active and, if the spawn roll chose flight, to
 * flying movement. While active it collects reasons to leave, latches preparingToBurrow, and
 * enters the burrow state once m_20096_, m_20069_ or m_20077_ holds; after 40 more ticks it calls
 * m_146870_. The client reads the same synced values to choose animations and emit dust and
 * sounds. FlyAdaptationGoal swaps movement controllers while a target exists.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.world.KeplerDesertWaveManager;

import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class XenoscorpionSurfaceEntity extends Monster {

    /**
     * Synced keys registered for this class; their starting values are set in m_8097_, and client
     * animation logic reads them each tick.
     */
    public static final EntityDataAccessor<Boolean> DATA_IS_FLYING = SynchedEntityData.m_135353_(XenoscorpionSurfaceEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds one of the three STATE_ constants. Outside spawn defaults it is written only through
     * setAnimState, which also resets stateTimer.
     */
    public static final EntityDataAccessor<Integer> DATA_STATE = SynchedEntityData.m_135353_(XenoscorpionSurfaceEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Rolled once at spawn. It decides whether emergence ends in flying mode and whether the
     * client plays the flying emergence animation.
     */
    public static final EntityDataAccessor<Boolean> DATA_WILL_FLY = SynchedEntityData.m_135353_(XenoscorpionSurfaceEntity.class, EntityDataSerializers.f_135035_);
    /**
     * An empty Optional stands for no target; getTargetPlayer turns it into null. When it is null
     * or the player is not found in the level, the periodic range check fails and a non-egg mob
     * prepares to burrow.
     */
    public static final EntityDataAccessor<Optional<UUID>> DATA_TARGET_PLAYER = SynchedEntityData.m_135353_(XenoscorpionSurfaceEntity.class, EntityDataSerializers.f_135041_);
    public static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(XenoscorpionSurfaceEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown set to 15 by m_21011_ and lowered by one on each living server tick. While it is
     * above zero, the client shows an attack animation, so each swing shows for about 15 ticks.
     */
    public static final EntityDataAccessor<Integer> DATA_ATTACK_TICKS = SynchedEntityData.m_135353_(XenoscorpionSurfaceEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Mobs with this flag skip the stuck, m_46461_ and player-range checks, so only m_6060_ can
     * start their burrowing.
     */
    public static final EntityDataAccessor<Boolean> DATA_IS_SPAWN_EGG = SynchedEntityData.m_135353_(XenoscorpionSurfaceEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Values written into DATA_STATE and saved as "AnimState"; the code only compares them for
     * equality.
     */
    public static final int STATE_UNBURRYING = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_BURRYING = 2;

    public final AnimationState unburryAnimationState = new AnimationState();
    public final AnimationState unburryflyAnimationState = new AnimationState();
    public final AnimationState burryAnimationState = new AnimationState();
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState flyAnimationState = new AnimationState();
    public final AnimationState flyAttackAnimationState = new AnimationState();
    public final AnimationState deathAnimationState = new AnimationState();

    /**
     * Server ticks since the last setAnimState. It is not saved, and loading calls setAnimState
     * anyway, so a reloaded mob restarts its 40-tick count in the current state.
     */
    private int stateTimer = 0;
    /**
     * A separate client counter, needed because setAnimState runs on the server. It resets
     * whenever the observed synced state changes; lastClientState starts at -1, so the first
     * client tick always counts as a change.
     */
    private int clientStateTimer = 0;
    private int lastClientState = -1;
    /**
     * Latched burrow request. Once set, it stays true until the mob is in a position to enter
     * STATE_BURRYING. It is saved so the request survives reloads.
     */
    private boolean preparingToBurrow = false;
    /**
     * True by default, so mobs that emerge on foot never run the climb phase. It is set false only
     * when emergence ends in flight.
     */
    private boolean initialFlightDone = true;

    public XenoscorpionSurfaceEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(AliencraftKeplerModEntities.XENOSCORPION_SURFACE.get(), world);
    }

    public XenoscorpionSurfaceEntity(EntityType<XenoscorpionSurfaceEntity> type, Level world) {
        super(type, world);
        f_21364_ = 5;
        m_274367_(1.1F);
        m_21530_();
        m_6210_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_IS_FLYING, false);
        this.f_19804_.m_135372_(DATA_STATE, STATE_UNBURRYING);
        this.f_19804_.m_135372_(DATA_WILL_FLY, false);
        this.f_19804_.m_135372_(DATA_TARGET_PLAYER, Optional.empty());
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
        this.f_19804_.m_135372_(DATA_ATTACK_TICKS, 0);
        this.f_19804_.m_135372_(DATA_IS_SPAWN_EGG, false);
    }

    public void setTargetPlayer(UUID uuid) { this.f_19804_.m_135381_(DATA_TARGET_PLAYER, Optional.ofNullable(uuid)); }
    public UUID getTargetPlayer() { return this.f_19804_.m_135370_(DATA_TARGET_PLAYER).orElse(null); }

    public void setVariant(int variant) { this.f_19804_.m_135381_(DATA_VARIANT, variant); }
    public int getVariant() { return this.f_19804_.m_135370_(DATA_VARIANT); }

    public void setFromSpawnEgg(boolean fromEgg) { this.f_19804_.m_135381_(DATA_IS_SPAWN_EGG, fromEgg); }
    public boolean isFromSpawnEgg() { return this.f_19804_.m_135370_(DATA_IS_SPAWN_EGG); }

    @Override
    @SuppressWarnings("deprecation")
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Two independent coin flips: one decides future flight, the other picks variant 1 or 0.
        this.f_19804_.m_135381_(DATA_WILL_FLY, this.f_19796_.m_188499_());
        this.f_19804_.m_135381_(DATA_VARIANT, this.f_19796_.m_188499_() ? 1 : 0);
        // Spawn-egg mobs start already active. They skip the 40-tick emergence, its dust and
        // surfacing sound, and the non-egg burrow checks.
        if (reason == MobSpawnType.SPAWN_EGG) {
            this.setFromSpawnEgg(true);
            this.setAnimState(STATE_ACTIVE);
        }
        // Every spawn starts with ground controllers, even when DATA_WILL_FLY is true; flight is
        // switched on only when emergence ends.
        this.setFlyingMode(false);
        return super.m_6518_(world, difficulty, reason, spawnData, dataTag);
    }

    /**
     * Replaces both the move control and the navigation with new objects, so any path in progress
     * is dropped on each switch. The synced flag is written first so clients see the mode change.
     */
    public void setFlyingMode(boolean flying) {
        this.f_19804_.m_135381_(DATA_IS_FLYING, flying);
        if (flying) {
            this.f_21342_ = new FlyingMoveControl(this, 20, true);
            this.f_21344_ = new FlyingPathNavigation(this, this.m_9236_());
            this.m_20242_(true);
        } else {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
            this.m_20242_(false);
        }
    }

    public boolean isFlying() {
        return this.f_19804_.m_135370_(DATA_IS_FLYING);
    }

    public int getAnimState() {
        return this.f_19804_.m_135370_(DATA_STATE);
    }

    /**
     * Resetting stateTimer here is what makes each state's 40-tick timeout count from the moment
     * the state is entered.
     */
    public void setAnimState(int state) {
        this.f_19804_.m_135381_(DATA_STATE, state);
        this.stateTimer = 0;
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // While emerging or burrowing, super receives Vec3.f_82478_ in place of the requested
        // vector, so the mob's own steering input is ignored until it is active.
        if (this.getAnimState() != STATE_ACTIVE) {
            super.m_7023_(Vec3.f_82478_);
            return;
        }
        super.m_7023_(travelVector);
    }

    @Override
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        super.m_21011_(hand, updateSelf);
        // Starts the 15-tick attack countdown that drives attackAnimationState or
        // flyAttackAnimationState on clients.
        this.f_19804_.m_135381_(DATA_ATTACK_TICKS, 15);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Melee attack and looking around are gated on the active state, so the mob neither
        // attacks nor turns to look while emerging or burrowing.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            public boolean m_8036_() {
                return XenoscorpionSurfaceEntity.this.getAnimState() == XenoscorpionSurfaceEntity.STATE_ACTIVE && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(2, new FlyAdaptationGoal(this));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                return XenoscorpionSurfaceEntity.this.getAnimState() == XenoscorpionSurfaceEntity.STATE_ACTIVE && super.m_8036_();
            }
        });

        // Targeting goals are not gated. A target can be picked in any state, and having one makes
        // the client treat the mob as moving.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        int currentState = this.getAnimState();

        // The client branch ends in an early return, so everything below runs only on the server.
        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();

            if (currentState != this.lastClientState) {
                this.clientStateTimer = 0;
                this.lastClientState = currentState;
            }
            this.clientStateTimer++;

            if (currentState == STATE_UNBURRYING || currentState == STATE_BURRYING) {
                // Dust appears only during the first 22 client ticks of emerging or burrowing, on
                // ticks where f_19797_ is divisible by 3. That gives 7 or 8 bursts depending on
                // phase. Each burst uses the block under the mob's position and is skipped when
                // m_60795_ is true for it.
                if (this.clientStateTimer <= 22 && this.f_19797_ % 3 == 0) {
                    BlockState blockStateAt = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
                    if (!blockStateAt.m_60795_()) {
                        for(int i = 0; i < 7; i++) {
                            // Each of the 7 particles is placed within half the mob's width of its
                            // centre, 0.1 above m_20186_. It gets horizontal speed between -0.35
                            // and 0.35 and upward speed from 0 to 0.7.
                            this.m_9236_().m_7106_(
                                new BlockParticleOption(ParticleTypes.f_123794_, blockStateAt),
                                this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                                this.m_20186_() + 0.1,
                                this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                                (this.f_19796_.m_188500_() - 0.5D) * 0.7D,
                                this.f_19796_.m_188500_() * 0.7D,
                                (this.f_19796_.m_188500_() - 0.5D) * 0.7D
                            );
                        }
                        // Plays the sound taken from that block's m_60827_ with each burst, at
                        // volume 1.5.
                        this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 
                            blockStateAt.m_60827_().m_56775_(),
                            SoundSource.HOSTILE, 1.5F, 1.0F, false);
                    }
                }
            }
            return;
        }
        // Once m_6084_ is false, server state handling stops, so a dying mob never changes state.
        if (!this.m_6084_()) return;

        this.stateTimer++;

        // The countdown runs in every state, so an attack started just before burrowing still
        // expires.
        int attackTicks = this.f_19804_.m_135370_(DATA_ATTACK_TICKS);
        if (attackTicks > 0) {
            this.f_19804_.m_135381_(DATA_ATTACK_TICKS, attackTicks - 1);
        }

        if (currentState == STATE_UNBURRYING) {
            // Plays the surfacing sound once, halfway through emergence, at a pitch between 0.8
            // and 1.2.
            if (this.stateTimer == 20) {
                float randomPitch = 0.8F + this.f_19796_.m_188501_() * 0.4F;
                this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:xenoscorpion_surfacing")), SoundSource.HOSTILE, 1.0f, randomPitch);
            }

            // After 40 ticks the mob becomes active. If flight was rolled, it switches controllers
            // and arms the climb phase below.
            if (stateTimer >= 40) {
                this.setAnimState(STATE_ACTIVE);
                if (this.f_19804_.m_135370_(DATA_WILL_FLY)) {
                    this.setFlyingMode(true);
                    this.initialFlightDone = false;
                }
            }
            return;
        } else if (currentState == STATE_BURRYING) {
            // No goals or movement run in this state, and after 40 ticks m_146870_ is called.
            if (stateTimer >= 40) {
                this.m_146870_();
            }
            return;
        } else if (currentState == STATE_ACTIVE) {
            // Climb until at least two blocks above the ground after a flying emergence
            if (this.isFlying() && !this.initialFlightDone) {
                // Flying emergence phase: while less than 2 blocks above the heightmap column,
                // horizontal speed is scaled by 0.8 and vertical speed is held at 0.05. The early
                // return skips every burrow check until the climb ends. Under a roof, where the
                // column's top lies above the mob, there is no climb.
                int groundY = this.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, this.m_146903_(), this.m_146907_());
                if (groundY <= this.m_20186_() && this.m_20186_() - groundY < 2.0) {
                    this.m_20334_(this.m_20184_().f_82479_ * 0.8, 0.05, this.m_20184_().f_82481_ * 0.8);
                    return;
                }
                // Reached once the mob is 2 or more blocks above the column top, or below it. The
                // flag is saved, so the climb never repeats.
                this.initialFlightDone = true;
            }

            // While a burrow is pending, flight is dropped first so the mob can come down. The
            // state change waits until m_20096_, m_20069_ or m_20077_ holds, and the early return
            // skips all other checks meanwhile.
            if (this.preparingToBurrow) {
                if (this.isFlying()) {
                    this.setFlyingMode(false);
                }
                if (this.m_20096_() || this.m_20069_() || this.m_20077_()) {
                    this.setAnimState(STATE_BURRYING);
                    this.preparingToBurrow = false;
                }
                return;
            }

            boolean shouldBurrow = false;

            // This check applies to every mob, spawn-egg ones included. It calls
            // KeplerDesertWaveManager.triggerCooldown with the level and block position before
            // requesting the burrow.
            if (this.m_6060_()) {
                KeplerDesertWaveManager.triggerCooldown(this.m_9236_(), this.m_20183_());
                shouldBurrow = true;
            } else if (!this.isFromSpawnEgg()) {
                // Push upward while stuck inside blocks shortly after spawning
                if (this.f_19797_ < 100 && this.m_5830_()) {
                    // Vertical speed rises by 0.02 per tick up to 0.1. From 0 it reaches the cap
                    // after 5 ticks. If the mob is still caught after tick 60, it gives up and
                    // burrows.
                    Vec3 motion = this.m_20184_();
                    this.m_20334_(motion.f_82479_, Math.min(motion.f_82480_ + 0.02, 0.1), motion.f_82481_);
                    if (this.f_19797_ > 60) {
                        shouldBurrow = true;
                    }
                }

                // Checked every tick for non-egg mobs; when m_46461_ is true, the mob prepares to
                // burrow.
                if (this.m_9236_().m_46461_()) {
                    shouldBurrow = true;
                }

                // The target lookup and biome test run only once every 20 ticks.
                if (this.f_19797_ % 20 == 0) {
                    UUID targetUuid = this.getTargetPlayer();
                    // A null UUID, or a player not found in this level, leaves playerInBiome false
                    // and so requests a burrow.
                    Player targetPlayer = targetUuid == null ? null : this.m_9236_().m_46003_(targetUuid);
                    boolean playerInBiome = false;

                    if (targetPlayer != null) {
                        double dx = targetPlayer.m_20185_() - m_20185_();
                        double dz = targetPlayer.m_20189_() - m_20189_();
                        double distHorizontalSq = dx * dx + dz * dz;

                        // Compares squared horizontal distance against 24 squared (576), avoiding
                        // a square root; height difference is ignored. Example: dx 20 and dz 15
                        // give 625, which exceeds 576, so the player counts as out of range.
                        if (distHorizontalSq <= 24.0 * 24.0) {
                            // The biome is tested at the player's position, not the mob's, against
                            // aliencraft_kepler:kepler_desert.
                            ResourceKey<Biome> desertKey = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_desert"));
                            if (targetPlayer.m_9236_().m_204166_(targetPlayer.m_20183_()).m_203565_(desertKey)) {
                                playerInBiome = true;
                            }
                        }
                    }

                    if (!playerInBiome) {
                        shouldBurrow = true;
                    }
                }
            }

            // Only the latch is set here; the actual state change happens on later ticks in the
            // preparingToBurrow branch.
            if (shouldBurrow) {
                this.preparingToBurrow = true;
            }
        }
    }

    /**
     * Client only. Each AnimationState gets a condition and the current tick through m_246184_,
     * and death is handled before everything else. In the active state the five conditions are
     * mutually exclusive: fly-attack, fly, attack, walk or idle, so exactly one runs. In other
     * states all five are stopped through m_216973_.
     */
    private void setupAnimationStates() {
        int state = this.getAnimState();
        boolean isDead = this.m_21224_();
        boolean isFlying = this.isFlying();
        // Counts as moving when m_165925_ of the velocity exceeds 1e-6, or whenever a target
        // exists, even while standing still.
        boolean isMoving = this.m_20184_().m_165925_() > 0.000001D || this.m_5448_() != null;
        boolean isAttacking = this.f_19804_.m_135370_(DATA_ATTACK_TICKS) > 0;

        this.deathAnimationState.m_246184_(isDead, this.f_19797_);
        
        if (!isDead) {
            boolean willFly = this.f_19804_.m_135370_(DATA_WILL_FLY);
            // The synced DATA_WILL_FLY picks between the ground and flying emergence animations.
            this.unburryAnimationState.m_246184_(state == STATE_UNBURRYING && !willFly, this.f_19797_);
            this.unburryflyAnimationState.m_246184_(state == STATE_UNBURRYING && willFly, this.f_19797_);
            this.burryAnimationState.m_246184_(state == STATE_BURRYING, this.f_19797_);
            
            if (state == STATE_ACTIVE) {
                this.flyAttackAnimationState.m_246184_(isFlying && isAttacking, this.f_19797_);
                this.flyAnimationState.m_246184_(isFlying && !isAttacking, this.f_19797_);
                this.attackAnimationState.m_246184_(!isFlying && isAttacking, this.f_19797_);
                this.walkAnimationState.m_246184_(!isFlying && !isAttacking && isMoving, this.f_19797_);
                this.idleAnimationState.m_246184_(!isFlying && !isAttacking && !isMoving, this.f_19797_);
            } else {
                this.walkAnimationState.m_216973_();
                this.idleAnimationState.m_216973_();
                this.attackAnimationState.m_216973_();
                this.flyAnimationState.m_216973_();
                this.flyAttackAnimationState.m_216973_();
            }
        }
    }

    public static void init() {}

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) { return false; }

    @Override
    public MobType m_6336_() { return MobType.f_21642_; }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:xenoscorpion_hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        // A ResourceLocation without a namespace resolves to the minecraft namespace, so this is
        // the vanilla generic death sound.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        // Footsteps play at volume 0.15 regardless of the block stepped on.
        this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:footsteps3")), 0.15f, 1.0f);
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (damagesource.m_7640_() instanceof ThrownPotion) return false;
        if (damagesource.m_7640_() instanceof AreaEffectCloud) return false;
        if (damagesource.m_276093_(DamageTypes.f_268585_) || damagesource.m_276093_(DamageTypes.f_268450_)) return false;
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // TargetPlayer is written only when set, since an absent UUID has no tag form here.
        super.m_7380_(compound);
        compound.m_128379_("IsFlying", this.isFlying());
        compound.m_128405_("AnimState", this.getAnimState());
        compound.m_128379_("WillFly", this.f_19804_.m_135370_(DATA_WILL_FLY));
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128379_("PreparingToBurrow", this.preparingToBurrow);
        compound.m_128379_("InitialFlightDone", this.initialFlightDone);
        compound.m_128379_("IsFromSpawnEgg", this.isFromSpawnEgg());
        if (this.getTargetPlayer() != null) {
            compound.m_128362_("TargetPlayer", this.getTargetPlayer());
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Each key is applied only if present, so tags missing one keep the defaults from m_8097_
        // and the field initialisers. IsFlying goes through setFlyingMode, so the matching
        // controllers are rebuilt on load.
        super.m_7378_(compound);
        if (compound.m_128441_("IsFlying")) this.setFlyingMode(compound.m_128471_("IsFlying"));
        if (compound.m_128441_("AnimState")) this.setAnimState(compound.m_128451_("AnimState"));
        if (compound.m_128441_("WillFly")) this.f_19804_.m_135381_(DATA_WILL_FLY, compound.m_128471_("WillFly"));
        if (compound.m_128441_("Variant")) this.setVariant(compound.m_128451_("Variant"));
        if (compound.m_128441_("PreparingToBurrow")) this.preparingToBurrow = compound.m_128471_("PreparingToBurrow");
        if (compound.m_128441_("InitialFlightDone")) this.initialFlightDone = compound.m_128471_("InitialFlightDone");
        if (compound.m_128441_("IsFromSpawnEgg")) this.setFromSpawnEgg(compound.m_128471_("IsFromSpawnEgg"));
        // Uses m_128403_ for presence, matching the UUID form written by m_128362_.
        if (compound.m_128403_("TargetPlayer")) this.setTargetPlayer(compound.m_128342_("TargetPlayer"));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22279_, 0.35)
            .m_22268_(Attributes.f_22280_, 0.65)
            .m_22268_(Attributes.f_22276_, 24.0)
            .m_22268_(Attributes.f_22284_, 2.0)
            .m_22268_(Attributes.f_22281_, 4.0)
            .m_22268_(Attributes.f_22277_, 32.0)
            .m_22268_(Attributes.f_22278_, 0.2)
            .m_22268_(Attributes.f_22282_, 0.4);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Switches between flying and ground movement while chasing. It runs only with a live target,
     * in the active state and with no burrow pending, and claims the MOVE flag.
     */
    private static class FlyAdaptationGoal extends Goal {
        private final XenoscorpionSurfaceEntity scorpion;
        /**
         * Consecutive flying ticks with the target within 1.5 blocks of height. It resets on any
         * tick outside that band or when flight starts.
         */
        private int groundTicks = 0;

        public FlyAdaptationGoal(XenoscorpionSurfaceEntity scorpion) {
            this.scorpion = scorpion;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = scorpion.m_5448_();
            return target != null && target.m_6084_() && scorpion.getAnimState() == STATE_ACTIVE && !scorpion.preparingToBurrow;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = scorpion.m_5448_();
            if (target == null) return;

            double yDiff = target.m_20186_() - scorpion.m_20186_();

            // Flight starts when the target is more than 2 blocks higher, or when m_26571_ on the
            // current navigation is false. Example: a target 3 blocks up switches the mob to
            // flying controllers.
            if (!scorpion.isFlying() && (yDiff > 2.0 || !scorpion.m_21573_().m_26571_())) {
                scorpion.setFlyingMode(true);
                groundTicks = 0;
            }

            // Landing needs more than 100 consecutive level ticks. On the 101st tick within 1.5
            // blocks, ground mode returns; after that the else branch resets the count.
            if (scorpion.isFlying() && Math.abs(yDiff) <= 1.5) {
                groundTicks++;
                if (groundTicks > 100) {
                    scorpion.setFlyingMode(false);
                }
            } else {
                groundTicks = 0;
            }
        }
    }
}
