/*
 * Implements a pathfinding mob that starts camouflaged and inert, wakes up with a timed emergence,
 * then fights and wanders while clearing nearby blocks. The side where m_5776_() is false owns the
 * state. It wakes the bug in triggerAwakening from m_6469_ or m_6123_, and counts the wake,
 * animation and break timers down each tick in serverBehaviorTick. The client branch of m_8119_
 * reads the same four synched values and maps them onto five AnimationStates. Every goal is gated
 * by canGoNormal, so the bug does nothing while camouflaged, awakening or with DATA_dead non-zero.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class GiantStickBugEntity extends PathfinderMob {

	/**
	 * Radius of the player search that enables block clearing once the bug is awake.
	 */
	private static final double CUSTOM_BEHAVIOR_RADIUS = 48.0;
	/**
	 * Used both as the cache period of the player search and as the block-clearing rescan
	 * countdown.
	 */
	private static final int PLAYER_PROXIMITY_CHECK_INTERVAL = 10;
	private static final net.minecraft.resources.ResourceLocation STEP_SOUND = new net.minecraft.resources.ResourceLocation(
			"aliencraft_kepler:step_sounds");
	private static final net.minecraft.resources.ResourceLocation HURT_SOUND = new net.minecraft.resources.ResourceLocation(
			"block.nether_wood.break");
	private static final net.minecraft.resources.ResourceLocation DEATH_SOUND = new net.minecraft.resources.ResourceLocation(
			"entity.generic.death");
	private static final net.minecraft.resources.ResourceLocation UNBURRY_SOUND = new net.minecraft.resources.ResourceLocation(
			"aliencraft_kepler:unburry");

	/**
	 * Builds the entity from the registered type; nothing is read from the packet.
	 */
	public GiantStickBugEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AliencraftKeplerModEntities.GIANT_STICK_BUG.get(), world);
	}

	public GiantStickBugEntity(EntityType<GiantStickBugEntity> type, Level world) {
		super(type, world);
		m_274367_(2.5F);
		f_21364_ = 25;
		m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static final EntityDataAccessor<Boolean> DATA_isattacking = SynchedEntityData.m_135353_(GiantStickBugEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_camostate = SynchedEntityData.m_135353_(GiantStickBugEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_AllowAwakeAnimation = SynchedEntityData.m_135353_(GiantStickBugEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Zero means alive. Value 1 plays animationState0, and any non-zero value blocks every goal
	 * and every other animation.
	 */
	public static final EntityDataAccessor<Integer> DATA_dead = SynchedEntityData.m_135353_(GiantStickBugEntity.class, EntityDataSerializers.f_135028_);
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	/**
	 * Counts down from 5 after waking; at zero the emergence sound and particles fire.
	 */
	private int wakeDelayTicks;
	/**
	 * Runs for 96 ticks after the emergence effects, keeping DATA_AllowAwakeAnimation set.
	 */
	private int awakeAnimationTicks;
	/**
	 * Counts down from 220 after each m_6469_ call; at zero the persistent "allowbreak" flag is
	 * cleared.
	 */
	private int allowBreakTicks;
	private int foliageRescanTicks;
	/**
	 * Captured when the bug wakes, so the emergence effects play where it woke even if it has
	 * moved since.
	 */
	private net.minecraft.core.BlockPos wakeEffectPos;
	/**
	 * Block position of the last clearing scan; null forces a scan on the next eligible tick.
	 */
	private net.minecraft.core.BlockPos lastFoliageScanPos;
	/**
	 * Value of f_19797_ at which the cached player search result expires; starting at 0 makes the
	 * first call search.
	 */
	private int nextPlayerProximityCheckTick;
	private boolean playerNearbyForCustomBehavior;

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_isattacking, false);
		// New bugs start camouflaged, not attacking, not awakening and with DATA_dead 0.
		this.f_19804_.m_135372_(DATA_camostate, true);
		this.f_19804_.m_135372_(DATA_AllowAwakeAnimation, false);
		this.f_19804_.m_135372_(DATA_dead, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1,
				new MeleeAttackGoal(this, 1.2, true) {
					@Override
					protected double m_6639_(LivingEntity entity) {
						// Overridden to a constant 25 whatever the target entity.
						return 25;
					}

					@Override
					public boolean m_8036_() {
						// Each goal checks canGoNormal both to start and to continue, so it also
						// stops as soon as the bug is gated.
						return super.m_8036_() && canGoNormal();
					}

					@Override
					public boolean m_8045_() {
						return super.m_8045_() && canGoNormal();
					}
				});
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && canGoNormal();
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && canGoNormal();
			}
		});
		// Retaliation is gated too. A bug hit while camouflaged only targets its attacker after
		// the awakening ends, about 100 ticks later.
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && canGoNormal();
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && canGoNormal();
			}
		});
		// Gated like the others, so a camouflaged or awakening bug does not float.
		this.f_21345_.m_25352_(4, new FloatGoal(this) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && canGoNormal();
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && canGoNormal();
			}
		});
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public double m_6048_() {
		return super.m_6048_() + 0.1;
	}

	public void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(STEP_SOUND), 0.15F, 1);
	}

	public SoundEvent m_7975_(DamageSource ds) {
		return net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(HURT_SOUND);
	}

	public SoundEvent m_5592_() {
		return net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(DEATH_SOUND);
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// The wake-up and the 220-tick "allowbreak" window happen before any source is filtered,
		// so even the sources rejected below wake the bug.
		if (!this.m_9236_().m_5776_()) {
			triggerAwakening();
			this.getPersistentData().m_128379_("allowbreak", true);
			this.allowBreakTicks = 220;
		}
		Entity entity = damagesource.m_7640_();
		// Arrow projectiles, thrown potions, effect clouds and the five damage types below all
		// return false without reaching the superclass.
		if (entity instanceof net.minecraft.world.entity.projectile.AbstractArrow)
			return false;
		if (entity instanceof net.minecraft.world.entity.projectile.ThrownPotion
				|| entity instanceof net.minecraft.world.entity.AreaEffectCloud)
			return false;
		if (damagesource.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268585_))
			return false;
		if (damagesource.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268722_))
			return false;
		if (damagesource.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268714_))
			return false;
		if (damagesource.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268526_))
			return false;
		if (damagesource.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268482_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Only three synched values are written. DATA_AllowAwakeAnimation and all tick counters
		// are not stored, so after loading they start from their defaults.
		compound.m_128379_("Dataisattacking", this.f_19804_.m_135370_(DATA_isattacking));
		compound.m_128379_("Datacamostate", this.f_19804_.m_135370_(DATA_camostate));
		compound.m_128405_("Datadead", this.f_19804_.m_135370_(DATA_dead));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// A tag without a key keeps the default defined in m_8097_.
		if (compound.m_128441_("Dataisattacking"))
			this.f_19804_.m_135381_(DATA_isattacking, compound.m_128471_("Dataisattacking"));
		if (compound.m_128441_("Datacamostate"))
			this.f_19804_.m_135381_(DATA_camostate, compound.m_128471_("Datacamostate"));
		if (compound.m_128441_("Datadead"))
			this.f_19804_.m_135381_(DATA_dead, compound.m_128451_("Datadead"));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Only one of the four living states can hold at once, and animationState3 and
		// animationState4 run together during awakening. A DATA_dead value other than 0 or 1
		// starts none of the five.
		if (this.m_9236_().m_5776_()) {
			final int dead = this.f_19804_.m_135370_(DATA_dead);
			final boolean camo = this.f_19804_.m_135370_(DATA_camostate);
			final boolean awake = this.f_19804_.m_135370_(DATA_AllowAwakeAnimation);
			this.animationState0.m_246184_(dead == 1, this.f_19797_);
			this.animationState1.m_246184_(this.f_19804_.m_135370_(DATA_isattacking) && dead == 0, this.f_19797_);
			this.animationState3.m_246184_(!camo && awake && dead == 0, this.f_19797_);
			this.animationState4.m_246184_(!camo && dead == 0, this.f_19797_);
			this.animationState5.m_246184_(camo && dead == 0, this.f_19797_);
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (!this.m_9236_().m_5776_())
			this.serverBehaviorTick();
	}

	@Override
	public void m_6123_(Player sourceentity) {
		super.m_6123_(sourceentity);
		// Reading "camo" from a player without that key yields false, so such a player wakes the
		// bug.
		if (!this.m_9236_().m_5776_() && !sourceentity.getPersistentData().m_128471_("camo")) {
			this.triggerAwakening();
		}
	}

	/**
	 * All three must hold: not camouflaged, awakening finished and DATA_dead 0.
	 */
	private boolean canGoNormal() {
		return !this.f_19804_.m_135370_(DATA_camostate)
				&& !this.f_19804_.m_135370_(DATA_AllowAwakeAnimation)
				&& this.f_19804_.m_135370_(DATA_dead) == 0;
	}

	private void triggerAwakening() {
		// Only a camouflaged bug that is not already awakening reacts, so repeated hits during
		// awakening do not restart the timers.
		if (!this.f_19804_.m_135370_(DATA_camostate) || this.f_19804_.m_135370_(DATA_AllowAwakeAnimation))
			return;
		this.f_19804_.m_135381_(DATA_camostate, false);
		this.f_19804_.m_135381_(DATA_AllowAwakeAnimation, true);
		this.wakeDelayTicks = 5;
		this.wakeEffectPos = this.m_20183_();
	}

	private void serverBehaviorTick() {
		// Pre-decrement means a counter set to 220 clears the flag on the 220th call, and a
		// counter already at zero stays there.
		if (this.allowBreakTicks > 0 && --this.allowBreakTicks == 0)
			this.getPersistentData().m_128379_("allowbreak", false);
		// After waking, the 5th call fires the effects and sets awakeAnimationTicks to 96. The
		// check below decrements it that same call, so DATA_AllowAwakeAnimation clears on the
		// 100th call after waking.
		if (this.wakeDelayTicks > 0 && --this.wakeDelayTicks == 0) {
			// The persistent "sound" flag limits the emergence sound to one playing per entity,
			// even if it wakes again.
			if (!this.getPersistentData().m_128471_("sound")) {
				this.getPersistentData().m_128379_("sound", true);
				this.m_9236_().m_5594_(null, this.wakeEffectPos,
						net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(UNBURRY_SOUND),
						net.minecraft.sounds.SoundSource.NEUTRAL, 1, 1);
			}
			// Block-break particles of the ground the bug emerges from
			net.minecraft.core.BlockPos visualTarget = this.wakeEffectPos.m_7495_();
			BlockState visualState = this.m_9236_().m_8055_(visualTarget);
			// When the block under the wake position fails m_60815_, the particles use the state
			// at wakeEffectPos.m_6625_(3) instead.
			if (!visualState.m_60815_())
				visualState = this.m_9236_().m_8055_(this.wakeEffectPos.m_6625_(3));
			this.m_9236_().m_46796_(2001, this.wakeEffectPos, Block.m_49956_(visualState));
			this.awakeAnimationTicks = 96;
		}
		if (this.awakeAnimationTicks > 0 && --this.awakeAnimationTicks == 0)
			this.f_19804_.m_135381_(DATA_AllowAwakeAnimation, false);

		// While camouflaged, the scan state is reset so the first awake tick with a player nearby
		// scans at once.
		if (this.f_19804_.m_135370_(DATA_camostate)) {
			this.foliageRescanTicks = 0;
			this.lastFoliageScanPos = null;
			return;
		}
		// Without a player within 48 blocks, no blocks are cleared and the scan state resets the
		// same way.
		if (!this.hasNearbyPlayerForCustomBehavior()) {
			this.foliageRescanTicks = 0;
			this.lastFoliageScanPos = null;
			return;
		}

		net.minecraft.core.BlockPos current = this.m_20183_();
		// Moving to a new block scans at once without touching the countdown. Otherwise the
		// post-decrement checks the values 10 down to 0, so a stationary bug rescans every 11
		// calls.
		if (!current.equals(this.lastFoliageScanPos) || this.foliageRescanTicks-- <= 0) {
			this.clearNearbyFoliage(current);
			this.lastFoliageScanPos = current.m_7949_();
			this.foliageRescanTicks = PLAYER_PROXIMITY_CHECK_INTERVAL;
		}
	}

	private boolean hasNearbyPlayerForCustomBehavior() {
		if (!(this.m_9236_() instanceof net.minecraft.server.level.ServerLevel serverLevel))
			return false;
		// The player search runs at most once per 10 ticks of f_19797_; between searches the
		// cached answer is returned.
		if (this.f_19797_ >= this.nextPlayerProximityCheckTick) {
			this.nextPlayerProximityCheckTick = this.f_19797_ + PLAYER_PROXIMITY_CHECK_INTERVAL;
			this.playerNearbyForCustomBehavior = serverLevel.m_45914_(this.m_20185_(), this.m_20186_(),
					this.m_20189_(), CUSTOM_BEHAVIOR_RADIUS);
		}
		return this.playerNearbyForCustomBehavior;
	}

	private void clearNearbyFoliage(net.minecraft.core.BlockPos center) {
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		// Each axis runs from center-4 to center+3, covering 8×8×8 = 512 positions. Any block in
		// either of the two tags is passed to m_46961_ with false.
		for (int x = -4; x < 4; x++)
			for (int y = -4; y < 4; y++)
				for (int z = -4; z < 4; z++) {
					cursor.m_122178_(center.m_123341_() + x, center.m_123342_() + y, center.m_123343_() + z);
					BlockState state = this.m_9236_().m_8055_(cursor);
					if (state.m_204336_(BlockTags.f_13035_) || state.m_204336_(BlockTags.f_13106_))
						this.m_9236_().m_46961_(cursor, false);
				}
	}

	public static void init() {
		// Spawning is allowed only when the position's height exceeds 29, so a height of 30 passes
		// and 29 fails.
		SpawnPlacements.m_21754_(AliencraftKeplerModEntities.GIANT_STICK_BUG.get(),
				SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (pos.m_123342_() > 29));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_() and overrides seven attribute base values.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.26);
		builder = builder.m_22268_(Attributes.f_22276_, 110);
		builder = builder.m_22268_(Attributes.f_22284_, 0.9);
		builder = builder.m_22268_(Attributes.f_22281_, 9);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22278_, 3);
		builder = builder.m_22268_(Attributes.f_22282_, 5.5);
		return builder;
	}
}
