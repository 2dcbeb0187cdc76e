/*
 * Defines a stationary turret mob that picks hostile monsters, then players, then whoever hurt it
 * as targets, and fires bullets at them through a ranged attack goal. Each tick where m_5776_() is
 * false, it turns toward its live target and counts down the firing timer. m_6504_ only shoots
 * when the target is in sight, near muzzle height and within the aim tolerances, unless the
 * hitboxes nearly touch. A successful shot sets the synced DATA_firing flag, and the other branch
 * of the tick reads that flag to choose between the two animation states.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class RogueAutoTurretEntity extends PathfinderMob implements RangedAttackMob {
	/**
	 * Both flags are registered in m_8097_ with false and written to the save tag under
	 * "Datafiring" and "Datacooldown".
	 */
	public static final EntityDataAccessor<Boolean> DATA_firing = SynchedEntityData.m_135353_(RogueAutoTurretEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_cooldown = SynchedEntityData.m_135353_(RogueAutoTurretEntity.class, EntityDataSerializers.f_135035_);

	private static final int RANGED_ATTACK_INTERVAL_TICKS = 10;
	private static final int FIRE_ANIMATION_TICKS = 12;
	private static final float TURRET_TURN_SPEED = 10.0F;
	private static final float MAX_FIRE_YAW_ERROR = 6.0F;
	private static final float MAX_FIRE_PITCH_ERROR = 8.0F;
	private static final double CLOSE_TARGET_HITBOX_MARGIN = 0.2D;
	private static final double MUZZLE_HEIGHT_FACTOR = 0.55D;
	private static final double MUZZLE_FORWARD_FACTOR = 0.55D;
	/**
	 * Set to FIRE_ANIMATION_TICKS by each successful shot and decremented once per tick until
	 * DATA_firing is cleared at zero.
	 */
	private int firingAnimationTicks = 0;
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();

	/**
	 * Ignores the packet contents and builds the entity from the registered ROGUE_AUTO_TURRET
	 * type.
	 */
	public RogueAutoTurretEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AliencraftKeplerModEntities.ROGUE_AUTO_TURRET.get(), world);
	}

	public RogueAutoTurretEntity(EntityType<RogueAutoTurretEntity> type, Level world) {
		super(type, world);
		this.m_274367_(0.0F);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_firing, false);
		this.f_19804_.m_135372_(DATA_cooldown, false);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Priorities make monsters the first choice, players the second and attackers the third.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Monster.class, true, true));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true, true));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
		// The anonymous subclass makes m_8045_ repeat the m_8036_ check, so the goal keeps running
		// only while its start condition still holds.
		this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.25D, RANGED_ATTACK_INTERVAL_TICKS, 10.0F) {
			@Override
			public boolean m_8045_() {
				return this.m_8036_();
			}
		});
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource damagesource) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		if (damagesource.m_276093_(DamageTypes.f_268631_))
			return false;
		if (damagesource.m_7640_() instanceof ThrownPotion || damagesource.m_7640_() instanceof AreaEffectCloud)
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268671_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268585_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268526_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268493_) || damagesource.m_276093_(DamageTypes.f_268641_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128379_("Datafiring", this.f_19804_.m_135370_(DATA_firing));
		compound.m_128379_("Datacooldown", this.f_19804_.m_135370_(DATA_cooldown));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Datafiring"))
			this.f_19804_.m_135381_(DATA_firing, compound.m_128471_("Datafiring"));
		if (compound.m_128441_("Datacooldown"))
			this.f_19804_.m_135381_(DATA_cooldown, compound.m_128471_("Datacooldown"));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// These two counters are zeroed every tick and again in m_6053_, so they never carry a
		// value from one tick into the next.
		this.f_20916_ = 0;
		this.f_20917_ = 0;
		if (!this.m_9236_().m_5776_()) {
			LivingEntity target = this.m_5448_();
			if (target != null && target.m_6084_()) {
				this.turnTowardTarget(target);
			}
			// With a 10-tick attack interval and a 12-tick timer, a shot every 10 ticks resets the
			// timer to 12 before it reaches 0, so DATA_firing stays true during steady firing and
			// clears 12 ticks after the last shot.
			if (this.firingAnimationTicks > 0) {
				this.firingAnimationTicks--;
			}
			if (this.firingAnimationTicks <= 0 && this.f_19804_.m_135370_(DATA_firing)) {
				this.f_19804_.m_135381_(DATA_firing, false);
			}
		} else {
			// Copies f_19859_ into f_20884_ and f_20886_ and the current yaw into f_20883_ and
			// f_20885_, so those rotation fields follow the synced yaw and do not interpolate on
			// their own.
			this.f_20884_ = this.f_19859_;
			this.f_20883_ = this.m_146908_();
			this.f_20886_ = this.f_19859_;
			this.f_20885_ = this.m_146908_();
			boolean firing = this.f_19804_.m_135370_(DATA_firing);
			// The two conditions are opposite, so exactly one state is asked to run:
			// animationState0 while firing and animationState1 otherwise.
			this.animationState0.m_246184_(firing, this.f_19797_);
			this.animationState1.m_246184_(!firing, this.f_19797_);
		}
	}

	@Override
	public void m_6053_(float yaw) {
		this.f_20916_ = 0;
		this.f_20917_ = 0;
	}

	@Override
	public void m_147240_(double strength, double x, double z) {
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	/**
	 * Does nothing when m_5776_() is true, so only the side that runs the attack sets the timer
	 * and the synced flag.
	 */
	public void startFiringAnimation() {
		if (this.m_9236_().m_5776_())
			return;
		this.firingAnimationTicks = FIRE_ANIMATION_TICKS;
		this.f_19804_.m_135381_(DATA_firing, true);
	}

	private void turnTowardTarget(LivingEntity target) {
		if (target == null || !target.m_6084_())
			return;
		float targetYaw = this.getTargetYaw(target);
		float targetPitch = this.getTargetPitch(target);
		// Yaw and pitch are each moved toward their aim angle through Mth.m_14148_ with
		// TURRET_TURN_SPEED (10) as the step argument; the body yaw fields are set to the same new
		// yaw.
		float newYaw = Mth.m_14148_(this.m_146908_(), targetYaw, TURRET_TURN_SPEED);
		float newPitch = Mth.m_14148_(this.m_146909_(), targetPitch, TURRET_TURN_SPEED);
		this.m_146922_(newYaw);
		this.m_146926_(newPitch);
		this.f_20883_ = newYaw;
		this.f_20885_ = newYaw;
	}

	private float getTargetYaw(LivingEntity target) {
		// Measures from the muzzle center, not the feet, to the target's m_146892_ point, so aim
		// and tolerance checks use the shot's origin height.
		Vec3 difference = target.m_146892_().m_82546_(this.getMuzzleCenter());
		// The radian result is turned into degrees and shifted by 90; for a result of π/2 this
		// gives 90 − 90 = 0.
		return (float) (Mth.m_14136_(difference.f_82481_, difference.f_82479_) * (180D / Math.PI)) - 90.0F;
	}

	private float getTargetPitch(LivingEntity target) {
		Vec3 difference = target.m_146892_().m_82546_(this.getMuzzleCenter());
		double horizontalDistance = Math.sqrt(difference.f_82479_ * difference.f_82479_ + difference.f_82481_ * difference.f_82481_);
		// The sign is flipped, so a target above the muzzle (positive vertical difference)
		// produces a negative pitch.
		return (float) -(Mth.m_14136_(difference.f_82480_, horizontalDistance) * (180D / Math.PI));
	}

	private boolean isFacingTarget(LivingEntity target) {
		// Differences go through Mth.m_14177_ before the absolute value; a yaw error of 5 and a
		// pitch error of 9 fails because 9 exceeds MAX_FIRE_PITCH_ERROR (8).
		float yawError = Math.abs(Mth.m_14177_(this.getTargetYaw(target) - this.m_146908_()));
		float pitchError = Math.abs(Mth.m_14177_(this.getTargetPitch(target) - this.m_146909_()));
		return yawError <= MAX_FIRE_YAW_ERROR && pitchError <= MAX_FIRE_PITCH_ERROR;
	}

	private boolean isTargetHitboxVeryClose(LivingEntity target) {
		// True when the turret's box, widened by CLOSE_TARGET_HITBOX_MARGIN (0.2) through
		// m_82400_, meets the target's box according to m_82381_.
		return this.m_20191_().m_82400_(CLOSE_TARGET_HITBOX_MARGIN).m_82381_(target.m_20191_());
	}

	private Vec3 getMuzzleCenter() {
		return new Vec3(this.m_20185_(), this.m_20186_() + this.m_20206_() * MUZZLE_HEIGHT_FACTOR, this.m_20189_());
	}

	private Vec3 getMuzzlePosition(LivingEntity target) {
		Vec3 muzzleCenter = this.getMuzzleCenter();
		Vec3 horizontalDirection = new Vec3(target.m_20185_() - this.m_20185_(), 0.0D, target.m_20189_() - this.m_20189_());
		// When the target is almost straight above or below, the horizontal offset falls under
		// 0.000001, so the flattened look vector is used instead.
		if (horizontalDirection.m_82556_() < 0.000001D) {
			Vec3 lookDirection = this.m_20154_();
			horizontalDirection = new Vec3(lookDirection.f_82479_, 0.0D, lookDirection.f_82481_);
		}
		// Normalizing only above the threshold keeps a zero vector as zero, and then the muzzle
		// stays at its center.
		if (horizontalDirection.m_82556_() > 0.000001D) {
			horizontalDirection = horizontalDirection.m_82541_();
		}
		// Pushes the muzzle out horizontally by m_20205_() × MUZZLE_FORWARD_FACTOR (0.55) toward
		// the target.
		return muzzleCenter.m_82549_(horizontalDirection.m_82490_(this.m_20205_() * MUZZLE_FORWARD_FACTOR));
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor) {
		if (target == null || !target.m_6084_())
			return;
		// Targets touching the turret skip the sight, height and aim checks
		boolean targetIsVeryClose = this.isTargetHitboxVeryClose(target);
		if (!targetIsVeryClose && !this.m_142582_(target))
			return;
		// Example: with feet at y 64 and a height of 2, the muzzle height is 65.1; a target eye
		// height of 68.5 gives dy 3.4, which is over 3, so there is no shot unless the target is
		// very close.
		double dy = target.m_20188_() - (this.m_20186_() + this.m_20206_() * MUZZLE_HEIGHT_FACTOR);
		if (!targetIsVeryClose && Math.abs(dy) > 3.0D)
			return;
		if (!targetIsVeryClose && !this.isFacingTarget(target))
			return;
		Vec3 muzzlePosition = this.getMuzzlePosition(target);
		// Direction is taken from the offset muzzle, not from the center, so the bullet heads at
		// the target's m_146892_ point from where it spawns.
		Vec3 direction = target.m_146892_().m_82546_(muzzlePosition).m_82541_();
		BulletEntity bullet = new BulletEntity(AliencraftKeplerModEntities.BULLET.get(), this.m_9236_());
		bullet.m_5602_(this);
		bullet.m_20225_(true);
		bullet.m_6034_(muzzlePosition.f_82479_, muzzlePosition.f_82480_, muzzlePosition.f_82481_);
		// The bullet gets speed 1.6 and 0 for the last argument of m_6686_.
		bullet.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.6F, 0.0F);
		// Sound and the firing animation happen only when m_7967_ accepts the bullet.
		if (this.m_9236_().m_7967_(bullet)) {
			this.m_9236_().m_6263_(null, muzzlePosition.f_82479_, muzzlePosition.f_82480_, muzzlePosition.f_82481_, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:shoot")), this.m_5720_(), 1.0F, 1.0F);
			this.startFiringAnimation();
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Every pose's base dimensions are scaled by 0.69.
		return super.m_6972_(pose).m_20388_(0.69F);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the defaults returned by Mob.m_21552_ and overrides seven attributes; the
		// builder is returned unbuilt for the caller to finish.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.0D);
		builder = builder.m_22268_(Attributes.f_22276_, 30.0D);
		builder = builder.m_22268_(Attributes.f_22284_, 3.0D);
		builder = builder.m_22268_(Attributes.f_22281_, 4.0D);
		builder = builder.m_22268_(Attributes.f_22277_, 16.0D);
		builder = builder.m_22268_(Attributes.f_22278_, 3.0D);
		builder = builder.m_22268_(Attributes.f_22282_, 0.3D);
		return builder;
	}
}
