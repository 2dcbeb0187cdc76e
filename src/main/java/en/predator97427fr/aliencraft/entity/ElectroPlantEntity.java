/*
 * A stationary hostile mob that runs a three-state action machine (idle, reward, strike), kept in
 * the synced DATA_ACTION byte. Using ELECTRIC_JELLY on it starts a reward, which throws loot-table
 * items toward the player when it ends; a 15% roll, a second feeding, or damage from a player
 * instead requests a strike. During a strike, nearby entities are pulled inward, and after
 * STRIKE_DELAY_TICKS lightning lands on the target or on the plant. Timers and target UUIDs
 * advance only in tickAction on the non-m_5776_ branch of m_8119_ and are saved to and restored
 * from the CompoundTag, while the m_5776_ branch only mirrors DATA_ACTION into animation states.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModParticleTypes;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModSounds;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class ElectroPlantEntity extends Monster {
	/**
	 * The action codes are contiguous, with IDLE lowest and STRIKE highest; the range check in
	 * m_7378_ relies on that ordering.
	 */
	private static final byte ACTION_IDLE = 0;
	private static final byte ACTION_REWARD = 1;
	private static final byte ACTION_STRIKE = 2;
	/**
	 * Timings are counted in tickAction calls. A strike lasts 50 calls, and its lightning fires on
	 * call 26, since both counters start together and each drops by one per call. A reward throws
	 * its loot after 60 calls, and the cooldown then blocks a new reward for 20 more.
	 */
	private static final int REWARD_DURATION_TICKS = 60;
	private static final int REWARD_COOLDOWN_TICKS = 20;
	private static final int STRIKE_DURATION_TICKS = 50;
	private static final int STRIKE_DELAY_TICKS = 26;
	/**
	 * Six bolts spaced evenly around the circle, which is 60 degrees apart.
	 */
	private static final int SURROUNDING_LIGHTNING_COUNT = 6;
	private static final int VORTEX_PARTICLES_PER_TICK = 16;
	private static final ResourceLocation REWARD_LOOT_TABLE = new ResourceLocation("aliencraft_kepler:electroplant_drop");

	/**
	 * Both values are read on both sides: DATA_ACTION drives the animations and the pull, and
	 * DATA_VARIANT is chosen as 0 or 1 in m_6518_.
	 */
	public static final EntityDataAccessor<Byte> DATA_ACTION = SynchedEntityData.m_135353_(ElectroPlantEntity.class,
			EntityDataSerializers.f_135027_);
	public static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(ElectroPlantEntity.class,
			EntityDataSerializers.f_135028_);

	/**
	 * Set in m_8119_: animationState0 follows the reward action, animationState1 follows strike,
	 * and animationState2 follows idle.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();

	/**
	 * Remaining calls of the current action; reaching zero ends it in tickAction.
	 */
	private int actionTicks;
	private int rewardCooldownTicks;
	/**
	 * Countdown to the lightning inside a strike; 0 means no bolt is pending.
	 */
	private int strikeDelayTicks;
	private UUID rewardPlayer;
	private UUID strikeTarget;
	/**
	 * Holds at most one pending strike request, filled only while a strike is already running.
	 */
	private UUID queuedStrikeTarget;
	/**
	 * Counts consecutive strike calls on the m_5776_ branch and resets to 0 whenever the action is
	 * anything else.
	 */
	public int clientStrikeTicks = 0;

	/**
	 * The packet is not read; this constructor just delegates using the registered ELECTRO_PLANT
	 * type.
	 */
	public ElectroPlantEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AliencraftKeplerModEntities.ELECTRO_PLANT.get(), world);
	}

	public ElectroPlantEntity(EntityType<ElectroPlantEntity> type, Level world) {
		super(type, world);
		m_274367_(0.0F);
		f_21364_ = 15;
		m_21557_(true);
	}

	/**
	 * Registers both synced entries with their defaults (idle and variant 0), so DATA_ACTION reads
	 * elsewhere always find a value.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_ACTION, ACTION_IDLE);
		this.f_19804_.m_135372_(DATA_VARIANT, 0);
	}

	public int getVariant() {
		return this.f_19804_.m_135370_(DATA_VARIANT);
	}

	public void setVariant(int variant) {
		this.f_19804_.m_135381_(DATA_VARIANT, variant);
	}

	/**
	 * A single random boolean picks variant 1 or 0 before the normal spawn handling runs.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			SpawnGroupData spawnData, CompoundTag dataTag) {
		setVariant(this.f_19796_.m_188499_() ? 1 : 0);
		return super.m_6518_(world, difficulty, reason, spawnData, dataTag);
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt")));
	}

	@Override
	public SoundEvent m_5592_() {
		return (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death")));
	}

	/**
	 * Only ELECTRIC_JELLY is handled here; any other item falls through to super. Every jelly path
	 * returns the m_19078_ result built from the side flag, so neither side passes the jelly on to
	 * super.
	 */
	@Override
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack heldItem = player.m_21120_(hand);
		if (!heldItem.m_150930_(AliencraftKeplerModItems.ELECTRIC_JELLY.get()))
			return super.m_6071_(player, hand);
		byte currentAction = this.f_19804_.m_135370_(DATA_ACTION);
		// Feeding again during a reward, except in its last 5 calls (actionTicks counts down from
		// 60), consumes the jelly, discards the pending reward and turns it into a fail with a
		// strike.
		if (currentAction == ACTION_REWARD) {
			if (!this.m_9236_().m_5776_() && this.actionTicks > 5) {
				heldItem.m_41774_(1);
				cancelRewardAndOvercharge(player);
			}
			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		}
		// During a strike or the reward cooldown the jelly is not consumed.
		if (currentAction != ACTION_IDLE || this.rewardCooldownTicks > 0)
			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		// Consumption and the roll happen only on the branch that casts the level to ServerLevel.
		if (!this.m_9236_().m_5776_()) {
			heldItem.m_41774_(1);
			// Draws below 0.15F take the fail branch, which is roughly a 15% chance.
			if (this.m_217043_().m_188501_() < 0.15F) {
				triggerFailState(player.m_20148_());
			} else {
				this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.55D, this.m_20189_(),
						SoundEvents.f_11678_, SoundSource.NEUTRAL, 1.0F, 0.9F);
				this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.55D, this.m_20189_(),
						(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:electroplant_reward"))),
						SoundSource.NEUTRAL, 1.0F, 1.0F);
				this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.55D, this.m_20189_(),
						(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:flower_opening"))),
						SoundSource.NEUTRAL, 1.0F, 1.0F);
				((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_175828_, this.m_20185_(),
						this.m_20186_() + this.m_20206_() * 0.5D, this.m_20189_(), 100, 1.0, 1.0, 1.0, 0.0);
				beginReward(player.m_20148_());
			}
		}
		return InteractionResult.m_19078_(this.m_9236_().m_5776_());
	}

	/**
	 * Clearing rewardPlayer and then striking means throwRewardToPlayer never runs for this
	 * reward, because requestStrike replaces the reward action at once. The command, run at the
	 * plant's position, stops the reward sound for everyone within 16 blocks.
	 */
	private void cancelRewardAndOvercharge(Player player) {
		this.rewardPlayer = null;
		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			serverLevel.m_7654_().m_129892_().m_230957_(
					serverLevel.m_7654_().m_129893_().m_81348_(this.m_20182_())
							.m_81327_(serverLevel).m_81325_(4).m_81324_(),
					"stopsound @a[distance=..16] neutral aliencraft_kepler:electroplant_reward");
		}
		triggerFailState(player.m_20148_());
	}

	/**
	 * Casts to ServerLevel unchecked; both callers reach it only from the non-m_5776_ branch of
	 * m_6071_.
	 */
	private void triggerFailState(UUID playerId) {
		this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.55D, this.m_20189_(),
				(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:electroplant_fail"))),
				SoundSource.HOSTILE, 1.0F, 1.0F);
		((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123792_, this.m_20185_(),
				this.m_20186_() + this.m_20206_() * 0.5D, this.m_20189_(), 45, 1.5, 1.5, 1.5, 0.0);
		requestStrike(playerId);
	}

	/**
	 * Damage filtering, in order: anything delivered directly by a ThrownPotion or AreaEffectCloud
	 * is refused outright. One damage type grants a 100-long effect at amplifier 1 instead of
	 * harming the plant. Nine other types are simply refused. Only when super accepts the damage,
	 * on the non-m_5776_ side, with m_21224_ false and a ServerPlayer as m_7639_, does the plant
	 * answer with a strike.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		Entity directEntity = source.m_7640_();
		if (directEntity instanceof ThrownPotion || directEntity instanceof AreaEffectCloud)
			return false;
		if (source.m_276093_(DamageTypes.f_268450_)) {
			m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, false, true));
			return false;
		}
		if (source.m_276093_(DamageTypes.f_268671_) || source.m_276093_(DamageTypes.f_268585_) || source.m_276093_(DamageTypes.f_268722_)
				|| source.m_276093_(DamageTypes.f_268565_) || source.m_276093_(DamageTypes.f_268448_)
				|| source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268468_)
				|| source.m_276093_(DamageTypes.f_268546_) || source.m_276093_(DamageTypes.f_268434_))
			return false;
		boolean wasHurt = super.m_6469_(source, amount);
		if (wasHurt && !this.m_9236_().m_5776_() && !this.m_21224_()
				&& source.m_7639_() instanceof ServerPlayer player) {
			requestStrike(player.m_20148_());
		}
		return wasHurt;
	}

	@Override
	public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6128_() {
		return true;
	}

	@Override
	public boolean m_6051_() {
		return false;
	}

	@Override
	public boolean m_21532_() {
		return true;
	}

	@Override
	public boolean m_6785_(double distance) {
		return true;
	}

	/**
	 * Natural spawning is refused on peaceful difficulty; canSpawnAt repeats the same check.
	 */
	@Override
	public boolean m_5545_(LevelAccessor world, MobSpawnType reason) {
		return world.m_46791_() != Difficulty.PEACEFUL;
	}

	/**
	 * Movement keeps the plant in place: -0.08 is added to vertical velocity per call unless
	 * m_20096_ or m_20068_ holds, the entity moves by its own velocity, and the horizontal
	 * velocity is then zeroed, so it can fall but never drift.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!this.m_20096_() && !this.m_20068_()) {
			this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.08D, 0.0D));
		}
		this.m_6478_(MoverType.SELF, this.m_20184_());
		if (this.m_6060_())
			this.m_20095_();
		Vec3 velocity = this.m_20184_();
		if (velocity.f_82479_ != 0.0D || velocity.f_82481_ != 0.0D)
			this.m_20334_(0.0D, velocity.f_82480_, 0.0D);
		byte action = this.f_19804_.m_135370_(DATA_ACTION);
		// The pull runs on both sides because DATA_ACTION is synced. The box inflated by 12 is
		// narrowed to a true 12-block sphere by the squared-distance test against 144. Every
		// ElectroPlantEntity, this one included, is skipped, as are players for which m_7500_ or
		// m_5833_ is true.
		if (action == ACTION_STRIKE) {
			List<Entity> entitiesInRange = this.m_9236_().m_45976_(Entity.class, this.m_20191_().m_82400_(12.0D));
			for (Entity e : entitiesInRange) {
				if (e instanceof ElectroPlantEntity)
					continue;
				if (e instanceof Player player && (player.m_7500_() || player.m_5833_()))
					continue;
				if (this.m_20280_(e) <= 144.0D) {
					// The direction runs from the entity to the plant's mid-height. For example,
					// an entity 5 blocks due east gets about -0.06 added to its x velocity on
					// every strike call.
					Vec3 center = this.m_20182_().m_82520_(0, this.m_20206_() / 2.0, 0);
					Vec3 dir = center.m_82546_(e.m_20182_()).m_82541_();
					e.m_20256_(e.m_20184_().m_82549_(dir.m_82490_(0.06D)));
					e.f_19812_ = true;
					if (e instanceof Player player) {
						player.f_19864_ = true;
						if (this.m_9236_().m_5776_()) {
							// Only on the m_5776_ side, player view angles get jitter of (draw -
							// 0.5) * 2.5 per call; a draw of 0.9 turns the view by 1.0.
							player.m_146922_(player.m_146908_() + (this.m_217043_().m_188501_() - 0.5F) * 2.5F);
							player.m_146926_(player.m_146909_() + (this.m_217043_().m_188501_() - 0.5F) * 2.5F);
						}
					}
				}
			}
		}
		if (this.m_9236_().m_5776_()) {
			if (action == ACTION_STRIKE) {
				this.clientStrikeTicks++;
			} else {
				this.clientStrikeTicks = 0;
			}
			this.animationState0.m_246184_(action == ACTION_REWARD, this.f_19797_);
			this.animationState1.m_246184_(action == ACTION_STRIKE, this.f_19797_);
			this.animationState2.m_246184_(action == ACTION_IDLE, this.f_19797_);
		} else {
			if (this.rewardCooldownTicks > 0)
				this.rewardCooldownTicks--;
			tickAction();
		}
	}

	/**
	 * Reads the synced byte, so it answers the same on either side.
	 */
	public boolean isVortexActive() {
		return this.f_19804_.m_135370_(DATA_ACTION) == ACTION_STRIKE;
	}

	/**
	 * Order matters: vortex particles and the lightning countdown run before the duration
	 * countdown, so the bolt fires while the strike is still active. When actionTicks is already 0
	 * on entry, as after loading a tag with 0 saved, the action ends on this call.
	 */
	private void tickAction() {
		byte action = this.f_19804_.m_135370_(DATA_ACTION);
		if (action == ACTION_IDLE)
			return;
		if (action == ACTION_STRIKE) {
			spawnVortexParticles();
			if (this.strikeDelayTicks > 0) {
				this.strikeDelayTicks--;
				if (this.strikeDelayTicks == 0)
					strikeTargetPlayer();
			}
		}
		if (this.actionTicks > 0) {
			this.actionTicks--;
			if (this.actionTicks > 0)
				return;
		}
		// A reward that runs its full length throws the loot, forgets the player and starts the
		// 20-call cooldown.
		if (action == ACTION_REWARD) {
			throwRewardToPlayer();
			this.rewardPlayer = null;
			this.rewardCooldownTicks = REWARD_COOLDOWN_TICKS;
		}
		// A strike queued during a strike starts as soon as the current action ends.
		if (this.queuedStrikeTarget != null) {
			UUID target = this.queuedStrikeTarget;
			this.queuedStrikeTarget = null;
			beginStrike(target);
			return;
		}
		// Resetting the strike fields here keeps a stale target or delay from carrying into the
		// next action.
		setAction(ACTION_IDLE, 0);
		this.strikeTarget = null;
		this.strikeDelayTicks = 0;
	}

	private void beginReward(UUID playerId) {
		this.rewardPlayer = playerId;
		setAction(ACTION_REWARD, REWARD_DURATION_TICKS);
	}

	/**
	 * The reward player is looked up by UUID in the server's player list and dropped if absent or
	 * in another level; the loot is then rolled without player parameters. Every non-empty stack
	 * is thrown, and the sounds and particles play only when at least one was.
	 */
	private void throwRewardToPlayer() {
		if (!(this.m_9236_() instanceof ServerLevel level)) {
			return;
		}
		ServerPlayer player = rewardPlayer == null
				? null
				: level.m_7654_().m_6846_().m_11259_(rewardPlayer);
		if (player != null && player.m_284548_() != level) {
			player = null;
		}
		LootTable lootTable = level.m_7654_().m_278653_().m_278676_(REWARD_LOOT_TABLE);
		LootParams.Builder paramsBuilder = new LootParams.Builder(level)
				.m_287286_(LootContextParams.f_81455_, this)
				.m_287286_(LootContextParams.f_81460_, this.m_20182_())
				.m_287286_(LootContextParams.f_81457_, level.m_269111_().m_269264_());
		if (player != null) {
			paramsBuilder.m_287289_(LootContextParams.f_81458_, player)
					.m_287289_(LootContextParams.f_81459_, player).m_287289_(LootContextParams.f_81456_, player)
					.m_287239_(player.m_36336_());
		}
		boolean itemDropped = false;
		for (ItemStack reward : lootTable.m_287195_(paramsBuilder.m_287235_(LootContextParamSets.f_81415_))) {
			if (!reward.m_41619_()) {
				throwItem(level, reward, player);
				itemDropped = true;
			}
		}
		if (itemDropped) {
			level.m_6263_(null, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.55D, this.m_20189_(),
					SoundEvents.f_12635_, SoundSource.NEUTRAL, 1.0F, 1.0F);
			level.m_6263_(null, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.55D, this.m_20189_(),
					SoundEvents.f_11678_, SoundSource.NEUTRAL, 1.0F, 1.0F);
			level.m_6263_(null, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.55D, this.m_20189_(),
					(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:flower_closing"))),
					SoundSource.NEUTRAL, 1.0F, 1.0F);
			level.m_8767_(ParticleTypes.f_175828_, this.m_20185_(),
					this.m_20186_() + this.m_20206_() * 0.5D + 1.5D, this.m_20189_(), 100, 1.0, 1.5, 1.0, 0.0);
		}
	}

	/**
	 * The item is spawned at 0.65 of the plant's height. When the player is alive, it is thrown
	 * horizontally toward them at 0.35 and upward at 0.30. For a player 3 east and 4 south, (3, 0,
	 * 4) has length 5 and becomes (0.21, 0, 0.28). Without a live player it just pops up at 0.20.
	 */
	private void throwItem(ServerLevel level, ItemStack stack, ServerPlayer player) {
		ItemEntity item = new ItemEntity(level, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.65D, this.m_20189_(), stack);
		item.m_32010_(10);
		if (player != null && player.m_6084_()) {
			Vec3 direction = new Vec3(player.m_20185_() - this.m_20185_(), 0.0D, player.m_20189_() - this.m_20189_());
			// A player directly above leaves a near-zero vector, which is not normalized; the item
			// then rises straight up at 0.30.
			if (direction.m_82556_() > 1.0E-6D)
				direction = direction.m_82541_().m_82490_(0.35D);
			item.m_20334_(direction.f_82479_, 0.30D, direction.f_82481_);
		} else {
			item.m_20334_(0.0D, 0.20D, 0.0D);
		}
		level.m_7967_(item);
	}

	/**
	 * Idle or reward starts a strike at once, and interrupting a reward this way forfeits its
	 * loot. During a strike only the first request is queued, and later ones are dropped until
	 * that queue slot is used.
	 */
	private void requestStrike(UUID playerId) {
		byte action = this.f_19804_.m_135370_(DATA_ACTION);
		if (action == ACTION_IDLE || action == ACTION_REWARD) {
			beginStrike(playerId);
		} else if (action == ACTION_STRIKE && this.queuedStrikeTarget == null) {
			this.queuedStrikeTarget = playerId;
		}
	}

	/**
	 * Restarting both counters means a queued strike gets its full 26-call delay and 50-call
	 * duration.
	 */
	private void beginStrike(UUID playerId) {
		this.strikeTarget = playerId;
		this.strikeDelayTicks = STRIKE_DELAY_TICKS;
		setAction(ACTION_STRIKE, STRIKE_DURATION_TICKS);
		this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.55D, this.m_20189_(),
				AliencraftKeplerModSounds.ELECTROPLANT_STRIKE.get(), SoundSource.HOSTILE, 2.0F, 1.0F);
	}

	/**
	 * Writes the synced action and the local timer together, so the two always describe the same
	 * action.
	 */
	private void setAction(byte action, int durationTicks) {
		this.f_19804_.m_135381_(DATA_ACTION, action);
		this.actionTicks = durationTicks;
	}

	/**
	 * On the ServerLevel side, 16 inward-moving particles are spawned per call. For draws between
	 * 0 and 1, the radius runs from 3.5 to 8.0, and the height runs from 0.25 up to the larger of
	 * 1 and the plant's height. (plantX - particleX) / radius equals -cos(angle), so the
	 * horizontal velocity has length equal to speed, 0.09 to 0.19, and points at the plant.
	 */
	private void spawnVortexParticles() {
		if (!(this.m_9236_() instanceof ServerLevel level)) {
			return;
		}
		RandomSource random = this.m_217043_();
		for (int index = 0; index < VORTEX_PARTICLES_PER_TICK; index++) {
			double angle = random.m_188500_() * Math.PI * 2.0D;
			double radius = 3.5D + random.m_188500_() * 4.5D;
			double particleX = this.m_20185_() + Math.cos(angle) * radius;
			double particleY = this.m_20186_() + 0.25D + random.m_188500_() * Math.max(1.0D, this.m_20206_());
			double particleZ = this.m_20189_() + Math.sin(angle) * radius;
			double speed = 0.09D + random.m_188500_() * 0.10D;
			double velocityX = (this.m_20185_() - particleX) / radius * speed;
			double velocityY = (random.m_188500_() - 0.5D) * 0.04D;
			double velocityZ = (this.m_20189_() - particleZ) / radius * speed;
			level.m_8767_(AliencraftKeplerModParticleTypes.ELECTROPLANT_VORTEX_SAND.get(), particleX, particleY,
					particleZ, 0, velocityX, velocityY, velocityZ, 1.0D);
		}
	}

	/**
	 * The plant first grants itself the same 100-long effect as in m_6469_. A missing, dead or
	 * other-level target, or one beyond 12 blocks, redirects the strike onto the plant itself.
	 * That fallback bolt is the only one spawned with false as the fourth argument, and it damages
	 * nobody directly.
	 */
	private void strikeTargetPlayer() {
		if (!(this.m_9236_() instanceof ServerLevel level)) {
			return;
		}
		m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, false, true));
		ServerPlayer player = strikeTarget == null
				? null
				: level.m_7654_().m_6846_().m_11259_(strikeTarget);
		if (player == null || !player.m_6084_() || player.m_284548_() != level || this.m_20280_(player) > 144.0D) {
			spawnLightning(level, this.m_20185_(), this.m_20189_(), false, null);
			spawnSurroundingLightning(level, this.m_20185_(), this.m_20189_());
			return;
		}
		spawnLightning(level, player.m_20185_(), player.m_20189_(), true, player);
		spawnSurroundingLightning(level, player.m_20185_(), player.m_20189_());
	}

	/**
	 * One random base angle rotates the whole ring: bolt index 3 lands at the base plus π. Each
	 * bolt sits 0.15 to 1.0 blocks from the center for draws between 0 and 1.
	 */
	private void spawnSurroundingLightning(ServerLevel level, double centerX, double centerZ) {
		double baseAngle = this.m_217043_().m_188500_() * Math.PI * 2.0D;
		for (int index = 0; index < SURROUNDING_LIGHTNING_COUNT; index++) {
			double angle = baseAngle + (Math.PI * 2.0D * index / SURROUNDING_LIGHTNING_COUNT);
			double distance = 0.15D + this.m_217043_().m_188500_() * 0.85D;
			spawnLightning(level, centerX + Math.cos(angle) * distance, centerZ + Math.sin(angle) * distance, true, null);
		}
	}

	/**
	 * Only x and z matter from the BlockPos; y comes from the MOTION_BLOCKING_NO_LEAVES heightmap
	 * at that column. A null bolt spawns nothing and also skips the damage below.
	 */
	private void spawnLightning(ServerLevel level, double x, double z, boolean visualOnly, ServerPlayer targetToDamage) {
		LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
		if (lightning == null) {
			return;
		}
		BlockPos strikePos = BlockPos.m_274561_(x, 0.0D, z);
		int groundY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, strikePos.m_123341_(),
				strikePos.m_123343_());
		lightning.m_6593_(Component.m_237113_("aliencraft_kepler:kepler_storm_lightning"));
		lightning.m_20340_(false);
		lightning.m_20874_(visualOnly);
		lightning.m_6027_(x, groundY, z);
		level.m_7967_(lightning);
		if (targetToDamage != null) {
			// Custom Kepler electric damage dealt to the struck player
			ResourceKey<DamageType> customDamageKey = ResourceKey.m_135785_(Registries.f_268580_,
					new ResourceLocation("aliencraft_kepler:kepler_electric"));

			// The 10.0F of damage is applied straight to the target with the plant as the source
			// entity, separately from whatever the bolt itself does.
			DamageSource customSource = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(customDamageKey), this);

			targetToDamage.m_6469_(customSource, 10.0F);
		}
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	/**
	 * The empty bodies of m_7334_ and m_147240_ make those calls do nothing for this entity.
	 */
	@Override
	public void m_7334_(Entity entity) {
	}

	@Override
	public void m_147240_(double strength, double x, double z) {
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	/**
	 * The keys here must match those read in m_7378_. UUIDs are written only when set, so an
	 * absent key later reads back as null.
	 */
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128344_("ElectroPlantAction", this.f_19804_.m_135370_(DATA_ACTION));
		tag.m_128405_("ElectroPlantVariant", this.getVariant());
		tag.m_128405_("ElectroPlantActionTicks", this.actionTicks);
		tag.m_128405_("ElectroPlantRewardCooldown", this.rewardCooldownTicks);
		tag.m_128405_("ElectroPlantStrikeDelay", this.strikeDelayTicks);
		if (this.rewardPlayer != null)
			tag.m_128362_("ElectroPlantRewardPlayer", this.rewardPlayer);
		if (this.strikeTarget != null)
			tag.m_128362_("ElectroPlantStrikeTarget", this.strikeTarget);
		if (this.queuedStrikeTarget != null)
			tag.m_128362_("ElectroPlantQueuedStrikeTarget", this.queuedStrikeTarget);
	}

	/**
	 * An action byte outside 0 to 2 falls back to idle, and negative timers are clamped to 0. The
	 * variant is restored without a range check.
	 */
	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		byte action = tag.m_128445_("ElectroPlantAction");
		this.f_19804_.m_135381_(DATA_ACTION, action >= ACTION_IDLE && action <= ACTION_STRIKE ? action : ACTION_IDLE);
		this.setVariant(tag.m_128451_("ElectroPlantVariant"));
		this.actionTicks = Math.max(0, tag.m_128451_("ElectroPlantActionTicks"));
		this.rewardCooldownTicks = Math.max(0, tag.m_128451_("ElectroPlantRewardCooldown"));
		this.strikeDelayTicks = Math.max(0, tag.m_128451_("ElectroPlantStrikeDelay"));
		this.rewardPlayer = tag.m_128403_("ElectroPlantRewardPlayer") ? tag.m_128342_("ElectroPlantRewardPlayer") : null;
		this.strikeTarget = tag.m_128403_("ElectroPlantStrikeTarget") ? tag.m_128342_("ElectroPlantStrikeTarget") : null;
		this.queuedStrikeTarget = tag.m_128403_("ElectroPlantQueuedStrikeTarget")
				? tag.m_128342_("ElectroPlantQueuedStrikeTarget") : null;
	}

	/**
	 * Registers canSpawnAt as the placement predicate; the type, level and random arguments are
	 * ignored.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(AliencraftKeplerModEntities.ELECTRO_PLANT.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> canSpawnAt(world, pos));
	}

	/**
	 * A spawn needs a non-peaceful level, a passing fluid check at pos and a passing block check
	 * below it. The position must be within 1 block of the heightmap surface: for a surface of 70,
	 * y 69 to 71 passes and 72 fails. The five blocks from pos up to pos+4 must each pass the
	 * fluid and collision-shape checks.
	 */
	private static boolean canSpawnAt(LevelAccessor world, BlockPos pos) {
		if (world.m_46791_() == Difficulty.PEACEFUL || !world.m_6425_(pos).m_76178_()
				|| !world.m_8055_(pos.m_7495_()).m_280296_())
			return false;
		int surfaceY = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_());
		if (Math.abs(pos.m_123342_() - surfaceY) > 1)
			return false;
		for (int offsetY = 0; offsetY < 5; offsetY++) {
			BlockPos checkPos = pos.m_6630_(offsetY);
			if (!world.m_6425_(checkPos).m_76178_() || !world.m_8055_(checkPos)
					.m_60812_(world, checkPos).m_83281_())
				return false;
		}
		return true;
	}

	/**
	 * Adds six attribute values on top of the Mob.m_21552_() builder and returns the builder
	 * without building it.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22276_, 50.0D)
				.m_22268_(Attributes.f_22282_, 0.0D).m_22268_(Attributes.f_22281_, 3.0D)
				.m_22268_(Attributes.f_22277_, 16.0D).m_22268_(Attributes.f_22278_, 1.0D);
	}
}
