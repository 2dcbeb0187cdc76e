/*
 * Defines a tameable, rideable animal whose state lives in eight synced data entries. m_8097_
 * gives them defaults, m_7380_ and m_7378_ copy seven of them to and from NBT, and the client half
 * of m_8119_ turns them and several condition procedures into five animation states. Its AI goals
 * are standard goals whose checks are further gated by procedures. m_6071_ handles spawn eggs,
 * feeding with the fern branch, a 1-in-3 taming roll and a final m_20329_ call on the player.
 * Jumps from m_7888_, m_7199_ or m_6135_ raise DATA_jumping and set jumpTicks to 10, and the
 * server half of m_8119_ counts that down to clear the flag.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.procedures.AegisCabrageConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AegisEntityIsHurtProcedure;
import en.predator97427fr.aliencraft.procedures.AegisGrassEatingConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AegisIDLEConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AegisMoveConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AegisOnEntityTickUpdateProcedure;
import en.predator97427fr.aliencraft.procedures.AegisPanickConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AegisRightclickedOnEntityProcedure;
import en.predator97427fr.aliencraft.procedures.AegisVariantsProcedure;
import en.predator97427fr.aliencraft.procedures.IsplayersneakedProcedure;
import en.predator97427fr.aliencraft.procedures.KeplerSurfaceCreaturesSpawnConditionProcedure;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class AegisEntity extends TamableAnimal implements PlayerRideableJumping {
	/**
	 * Every accessor below gets its starting value in m_8097_. All except DATA_jumping are written
	 * by m_7380_, so DATA_jumping always starts false after a load.
	 */
	public static final EntityDataAccessor<Integer> DATA_color_variants = SynchedEntityData.m_135353_(AegisEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_running = SynchedEntityData.m_135353_(AegisEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_grasseating = SynchedEntityData.m_135353_(AegisEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_cabrage = SynchedEntityData.m_135353_(AegisEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_Dead = SynchedEntityData.m_135353_(AegisEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_tame_progression = SynchedEntityData.m_135353_(AegisEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_sitting = SynchedEntityData.m_135353_(AegisEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_jumping = SynchedEntityData.m_135353_(AegisEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Only meaningful while DATA_jumping is true. Each jump path sets it to 10, and server ticks
	 * decrement it, possibly down to -21 before the flag is forced off.
	 */
	private int jumpTicks = 0;
	/**
	 * These are only started or stopped on the logical client, in the second half of m_8119_.
	 * animationState0, 1 and 5 follow procedures, while 4 and Jump follow synced flags.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	public final AnimationState animationStateJump = new AnimationState();

	/**
	 * The packet is not read. The entity is built from the registered AEGIS type exactly as the
	 * normal constructor would.
	 */
	public AegisEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AliencraftKeplerModEntities.AEGIS.get(), world);
	}

	public AegisEntity(EntityType<AegisEntity> type, Level world) {
		super(type, world);
		m_274367_(1.1F);
		this.f_21364_ = 10;
		this.m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		// The base entries are defined first. Each accessor then gets a default of its
		// serializer's type, which m_7378_ may overwrite from NBT.
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_color_variants, 0);
		this.f_19804_.m_135372_(DATA_running, false);
		this.f_19804_.m_135372_(DATA_grasseating, false);
		this.f_19804_.m_135372_(DATA_cabrage, false);
		this.f_19804_.m_135372_(DATA_Dead, 0);
		this.f_19804_.m_135372_(DATA_tame_progression, 0);
		this.f_19804_.m_135372_(DATA_sitting, false);
		this.f_19804_.m_135372_(DATA_jumping, false);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers take priority. Each wrapped goal ANDs the base start and continue checks
		// with a procedure, so that procedure can both block a goal and stop one already running.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && AegisPanickConditionProcedure.execute(AegisEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && AegisPanickConditionProcedure.execute(AegisEntity.this);
			}
		});
		// Tempted by ALIEN_FRUIT, which is a different item from the ALIEN_FERN_BRANCH that
		// m_6898_ accepts for taming and healing.
		this.f_21345_.m_25352_(2, new TemptGoal(this, 1, Ingredient.m_43929_(new ItemLike[] { AliencraftKeplerModItems.ALIEN_FRUIT.get() }), false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && AegisMoveConditionProcedure.execute(AegisEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && AegisMoveConditionProcedure.execute(AegisEntity.this);
			}
		});
		// Only the start check is overridden, so once this goal is running its continuation
		// ignores IsplayersneakedProcedure.
		this.f_21345_.m_25352_(3, new AvoidEntityGoal<Player>(this, Player.class, 10F, 1.4, 1.5) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && IsplayersneakedProcedure.execute(AegisEntity.this.m_9236_(), AegisEntity.this.m_20185_(), AegisEntity.this.m_20186_(),
						AegisEntity.this.m_20189_(), AegisEntity.this);
			}
		});
		this.f_21345_.m_25352_(4, new BreedGoal(this, 1.0) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && AegisMoveConditionProcedure.execute(AegisEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && AegisMoveConditionProcedure.execute(AegisEntity.this);
			}
		});
		this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 1.5, 4F, 10F, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && AegisMoveConditionProcedure.execute(AegisEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && AegisMoveConditionProcedure.execute(AegisEntity.this);
			}
		});
		// Gated by the same AegisPanickConditionProcedure as the panic goal at priority 1, not by
		// the move procedure used by the other walking goals.
		this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.6) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && AegisPanickConditionProcedure.execute(AegisEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && AegisPanickConditionProcedure.execute(AegisEntity.this);
			}
		});
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Nullable
	public LivingEntity m_6688_() {
		Entity passenger = this.m_146895_();
		return (passenger instanceof LivingEntity livingEntity) ? livingEntity : null;
	}

	@Override
	public double m_6048_() {
		return super.m_6048_() + 0.4;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// The sound is looked up by id in the Forge registry on every call instead of being
		// cached.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// The procedure runs before the damage-type test, so it fires even for the damage type
		// that is then rejected with false without reaching super.
		AegisEntityIsHurtProcedure.execute(m_9236_(), this);
		if (damagesource.m_276093_(DamageTypes.f_268671_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata,
			@Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Runs after super has finished, and also for bred young, because m_142606_ calls this
		// method with MobSpawnType.BREEDING.
		AegisVariantsProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Keys are the accessor name with a "Data" prefix. They must match the keys read in
		// m_7378_, or the value silently keeps its default on load.
		compound.m_128405_("Datacolor_variants", this.f_19804_.m_135370_(DATA_color_variants));
		compound.m_128379_("Datarunning", this.f_19804_.m_135370_(DATA_running));
		compound.m_128379_("Datagrasseating", this.f_19804_.m_135370_(DATA_grasseating));
		compound.m_128379_("Datacabrage", this.f_19804_.m_135370_(DATA_cabrage));
		compound.m_128405_("DataDead", this.f_19804_.m_135370_(DATA_Dead));
		compound.m_128405_("Datatame_progression", this.f_19804_.m_135370_(DATA_tame_progression));
		compound.m_128379_("Datasitting", this.f_19804_.m_135370_(DATA_sitting));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is checked first, so a tag missing an entry (for example, one written before
		// that entry existed) keeps the default from m_8097_.
		if (compound.m_128441_("Datacolor_variants"))
			this.f_19804_.m_135381_(DATA_color_variants, compound.m_128451_("Datacolor_variants"));
		if (compound.m_128441_("Datarunning"))
			this.f_19804_.m_135381_(DATA_running, compound.m_128471_("Datarunning"));
		if (compound.m_128441_("Datagrasseating"))
			this.f_19804_.m_135381_(DATA_grasseating, compound.m_128471_("Datagrasseating"));
		if (compound.m_128441_("Datacabrage"))
			this.f_19804_.m_135381_(DATA_cabrage, compound.m_128471_("Datacabrage"));
		if (compound.m_128441_("DataDead"))
			this.f_19804_.m_135381_(DATA_Dead, compound.m_128451_("DataDead"));
		if (compound.m_128441_("Datatame_progression"))
			this.f_19804_.m_135381_(DATA_tame_progression, compound.m_128451_("Datatame_progression"));
		if (compound.m_128441_("Datasitting"))
			this.f_19804_.m_135381_(DATA_sitting, compound.m_128471_("Datasitting"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.m_21120_(hand);
		InteractionResult retval = InteractionResult.m_19078_(m_9236_().m_5776_());
		Item item = itemstack.m_41720_();
		// Spawn eggs go straight to super and skip all feeding and taming logic.
		if (itemstack.m_41720_() instanceof SpawnEggItem) {
			retval = super.m_6071_(sourceentity, hand);
		} else if (this.m_9236_().m_5776_()) {
			// On the client this only predicts the result. It returns PASS unless the entity is
			// tamed and owned by this player, or the item is the fern branch. The server branch
			// below makes the actual change.
			retval = (!this.m_21824_() || !this.m_21830_(sourceentity)) && !this.m_6898_(itemstack) ? InteractionResult.PASS : InteractionResult.m_19078_(true);
		} else {
			if (this.m_21824_()) {
				if (this.m_21830_(sourceentity)) {
					// The first heal branch uses the item's own m_41473_ value. The second heals a
					// flat 4 for an accepted item without m_41472_. Both need health below
					// m_21233_, so at full health the call falls through to super.
					if (item.m_41472_() && this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
						this.m_142075_(sourceentity, hand, itemstack);
						this.m_5634_(item.m_41473_().m_38744_());
						retval = InteractionResult.m_19078_(false);
					} else if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
						this.m_142075_(sourceentity, hand, itemstack);
						this.m_5634_(4);
						retval = InteractionResult.m_19078_(false);
					} else {
						retval = super.m_6071_(sourceentity, hand);
					}
				}
			} else if (this.m_6898_(itemstack)) {
				this.m_142075_(sourceentity, hand, itemstack);
				// m_188503_(3) gives 0, 1 or 2, so taming succeeds on about one feeding in three,
				// and only if onAnimalTame returns false. Bytes 7 and 6 are broadcast for success
				// and failure.
				if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
					this.m_21828_(sourceentity);
					this.m_9236_().m_7605_(this, (byte) 7);
				} else {
					this.m_9236_().m_7605_(this, (byte) 6);
				}
				// Called on both outcomes of a taming attempt, so each attempt resets whatever
				// m_21530_ controls.
				this.m_21530_();
				retval = InteractionResult.m_19078_(false);
			} else {
				retval = super.m_6071_(sourceentity, hand);
				if (retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME)
					this.m_21530_();
			}
		}
		// Runs after every branch, on both sides. Excluding the fern branch means feeding an owned
		// Aegis does not also trigger m_20329_, and a sitting Aegis is never mounted this way.
		if (this.m_21824_() && this.m_21830_(sourceentity) && !this.f_19804_.m_135370_(DATA_sitting) && !this.m_6898_(itemstack))
			sourceentity.m_20329_(this);
		// Called for every interaction whatever the branch, and its result does not change retval.
		AegisRightclickedOnEntityProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this, sourceentity);
		return retval;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Only the server changes the synced flags here. The client reads them below after they
		// have been synced.
		if (!this.m_9236_().m_5776_()) {
			// clear the jump flag once landed, or after a timeout
			if (this.f_19804_.m_135370_(DATA_jumping)) {
				jumpTicks--;
				// Example: a jump sets jumpTicks to 10. After 10 server ticks it is 0 and the flag
				// clears as soon as m_20096_() is true. If that never happens, the flag clears on
				// the 31st tick, when jumpTicks reaches -21.
				if ((jumpTicks <= 0 && this.m_20096_()) || jumpTicks < -20) {
					this.f_19804_.m_135381_(DATA_jumping, false);
				}
			}
			// DATA_sitting is forced off whenever m_20160_() is true, so the sitting flag cannot
			// stay set while ridden, and the AI check in m_6071_ sees it as false.
			if (this.m_20160_() && this.f_19804_.m_135370_(DATA_sitting)) {
				this.f_19804_.m_135381_(DATA_sitting, false);
			}
		}
		if (this.m_9236_().m_5776_()) {
			this.animationStateJump.m_246184_(this.f_19804_.m_135370_(DATA_jumping), this.f_19797_);
			this.animationState0.m_246184_(AegisGrassEatingConditionProcedure.execute(this), this.f_19797_);
			this.animationState1.m_246184_(AegisCabrageConditionProcedure.execute(this), this.f_19797_);
			// Even if DATA_sitting is still true on the client before the server's reset arrives,
			// the sitting animation stops while m_20160_() is true.
			this.animationState4.m_246184_(this.f_19804_.m_135370_(DATA_sitting) && !this.m_20160_(), this.f_19797_);
			this.animationState5.m_246184_(AegisIDLEConditionProcedure.execute(this), this.f_19797_);

		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The procedure runs after the base update on every call, using the entity's current
		// coordinates.
		AegisOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// The partner argument is ignored. The offspring is a fresh AEGIS run through m_6518_ as
		// BREEDING, so AegisVariantsProcedure picks its data too, and a null result is returned
		// unchanged.
		AegisEntity retval = AliencraftKeplerModEntities.AEGIS.get().m_20615_(serverWorld);
		if (retval != null) {
			retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		}
		return retval;
	}

	public boolean m_6898_(ItemStack stack) {
		// A new ItemStack and Ingredient are built on each call, and only ALIEN_FERN_BRANCH
		// matches.
		return Ingredient.m_43927_(new ItemStack(AliencraftKeplerModItems.ALIEN_FERN_BRANCH.get())).test(stack);
	}

	@Override
	public void m_7023_(Vec3 dir) {
		LivingEntity passenger = this.m_6688_();
		if (this.m_20160_() && passenger != null) {
			this.m_146922_(passenger.m_146908_());
			this.f_19859_ = this.m_146908_();
			this.m_146926_(passenger.m_146909_() * 0.5F);
			this.m_19915_(this.m_146908_(), this.m_146909_());
			this.f_20883_ = passenger.m_146908_();
			this.f_20885_ = passenger.m_146908_();
			this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
			float forward = passenger.f_20902_;
			float strafe = passenger.f_20900_;
			// Passenger input becomes the travel vector: f_20900_ as x and f_20902_ as z, with the
			// original vertical component kept.
			super.m_7023_(new Vec3(strafe, dir.f_82480_, forward));
			// drive the walk animation from the horizontal distance moved
			double deltaX = this.m_20185_() - this.f_19854_;
			double deltaZ = this.m_20189_() - this.f_19856_;
			// Scaled by 4 and capped at 1.0 below. A tick moving 0.15 blocks gives 0.6, while 0.3
			// blocks would give 1.2 and is clamped to 1.0.
			float horizontalSpeed = (float) Math.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 4F;

			if (horizontalSpeed > 1.0F) {
				horizontalSpeed = 1.0F;
			}
			// The smoothed value moves 40% of the way toward horizontalSpeed on each call.
			// Starting from 0 toward 1.0, it goes 0.4, 0.64, 0.784.
			this.f_267362_.m_267771_(this.f_267362_.m_267731_() + (horizontalSpeed - this.f_267362_.m_267731_()) * 0.4F);
			this.f_267362_.m_267590_(this.f_267362_.m_267756_() + this.f_267362_.m_267731_());

			this.m_267651_(true);
			// Returning here stops the unridden super call below from also applying the original
			// dir.
			return;
		}
		super.m_7023_(dir);
	}

	@Override
	public void m_7888_(int jumpPower) {
		if (this.m_20096_()) {
			// Only two strengths exist: a power of 85 or more gives 0.85 vertical velocity, so 84
			// gives 0.5 and 85 gives 0.85. Horizontal motion is kept from m_20184_.
			double jumpVelocity = (jumpPower >= 85) ? 0.85D : 0.50D;
			Vec3 currentMovement = this.m_20184_();
			this.m_20334_(currentMovement.f_82479_, jumpVelocity, currentMovement.f_82481_);
			this.f_19812_ = true;
			this.f_19804_.m_135381_(DATA_jumping, true);
			jumpTicks = 10;

		}
	}

	@Override
	public void m_7199_(int jumpPower) {
		// Same as m_7888_: nothing happens unless m_20096_() is true, and the same 85 threshold
		// applies.
		if (this.m_20096_()) {
			double jumpVelocity = (jumpPower >= 85) ? 0.85D : 0.5D;
			Vec3 currentMovement = this.m_20184_();
			this.m_20334_(currentMovement.f_82479_, jumpVelocity, currentMovement.f_82481_);
			this.f_19812_ = true;
			this.f_19804_.m_135381_(DATA_jumping, true);
			jumpTicks = 10;
		}
	}

	@Override
	protected void m_6135_() {
		super.m_6135_();
		// Raised after super so any jump routed through this method, ridden or not, starts the
		// same 10-tick countdown used by m_8119_.
		this.f_19804_.m_135381_(DATA_jumping, true);
		jumpTicks = 10;
	}

	@Override
	public boolean m_7132_() {
		// True only when m_20160_() and m_21824_() both hold, so an untamed Aegis returns false
		// even with a rider.
		return this.m_20160_() && this.m_21824_();
	}

	@Override
	public void m_8012_() {
	}

	public static void init() {
		// The placement predicate ignores everything but the block's Y coordinate from m_123342_,
		// which it passes to KeplerSurfaceCreaturesSpawnConditionProcedure.
		SpawnPlacements.m_21754_(AliencraftKeplerModEntities.AEGIS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> KeplerSurfaceCreaturesSpawnConditionProcedure.execute(pos.m_123342_()));
	}

	/**
	 * Starts from Mob.m_21552_() and overrides eight attributes. The f_22279_ value of 0.3 is also
	 * the ridden travel speed read in m_7023_.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 1.3);
		builder = builder.m_22268_(Attributes.f_22282_, 2);
		builder = builder.m_22268_(Attributes.f_22288_, 0.85);
		return builder;
	}
}
