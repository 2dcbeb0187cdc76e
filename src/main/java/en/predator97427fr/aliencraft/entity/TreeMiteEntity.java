/*
 * A mob that hangs from above, looks for a player in a narrow column beneath it, and snares them.
 * Each server tick, when a player is found below, it marks the trap active, spawns a
 * MiteTrapEntity at that player's feet and mounts the player on it. When m_6123_ later receives a
 * player riding a trap bound to this mite, capturePlayerFromTrap moves the player onto the mite
 * and starts a delayed hit and an animation countdown. Three synced boolean flags carry this state
 * to the client, where they drive three animation states; the flags are also written to and read
 * from the entity's compound tag.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class TreeMiteEntity extends PathfinderMob
{
	private static final EquipmentSlot[] ARMOR_SLOTS = {
			EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD
	};

	/**
	 * Set while a player is found below, and for up to 120 ticks after the last sighting; drives
	 * animationState2 on the client.
	 */
	public static final EntityDataAccessor<Boolean> DATA_activetrap = SynchedEntityData
			.m_135353_(TreeMiteEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * True from a successful capture until attackAnimationTicks runs out; drives animationState1.
	 */
	public static final EntityDataAccessor<Boolean> DATA_AttackAnimation = SynchedEntityData
			.m_135353_(TreeMiteEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Recomputed every server tick from the passenger and nearby-player check; drives
	 * animationState0.
	 */
	public static final EntityDataAccessor<Boolean> DATA_currentlyattacking = SynchedEntityData
			.m_135353_(TreeMiteEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Each state is started or stopped every client tick in m_8119_, from its matching flag.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();

	/**
	 * Countdown that keeps DATA_activetrap true after the player below leaves; it is not saved to
	 * the tag.
	 */
	private int activeTrapTicks;
	/**
	 * -1 means no hit is pending; a capture sets 3, so the 15-point hit lands on the third server
	 * tick after it.
	 */
	private int pendingDamageTicks = -1;
	/**
	 * -1 means idle; a capture sets 26, and the attack animation flag clears on the 26th tick.
	 */
	private int attackAnimationTicks = -1;
	private Player pendingVictim;

	/**
	 * The spawn packet's contents are not read; the entity is built from the registered TREE_MITE
	 * type.
	 */
	public TreeMiteEntity(PlayMessages.SpawnEntity packet, Level world)
	{
		this(AliencraftKeplerModEntities.TREE_MITE.get(), world);
	}

	public TreeMiteEntity(EntityType<TreeMiteEntity> type, Level world)
	{
		super(type, world);
		m_274367_(0.6f);
		f_21364_ = 10;
		m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public AABB m_6921_()
	{
		// Box grown by 10 blocks on every side of the entity's own bounding box.
		return m_20191_().m_82400_(10.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// All three flags default to false and must be defined here before setData or the tag
		// reader can get or set them.
		this.f_19804_.m_135372_(DATA_activetrap, false);
		this.f_19804_.m_135372_(DATA_AttackAnimation, false);
		this.f_19804_.m_135372_(DATA_currentlyattacking, false);
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		// Melee goal at speed 1.2; the overridden reach is own width squared plus the target's
		// width, e.g. widths 1.0 and 0.6 give 1.6. It takes priority 1, ahead of the float goal at
		// 2.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false)
		{
			@Override
			protected double m_6639_(LivingEntity entity)
			{
				return f_25540_.m_20205_() * f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21345_.m_25352_(2, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21642_;
	}

	@Override
	public double m_6048_()
	{
		return -0.25D;
	}

	@Override
	public boolean shouldRiderSit()
	{
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds)
	{
		return ForgeRegistries.SOUND_EVENTS
				.getValue(new ResourceLocation("aliencraft_kepler:mite_hit"));
	}

	@Override
	public SoundEvent m_5592_()
	{
		return ForgeRegistries.SOUND_EVENTS
				.getValue(new ResourceLocation("aliencraft_kepler:mite_death"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount)
	{
		// One damage type is refused outright: the hit returns false before the base handling
		// runs.
		if (damagesource.m_276093_(DamageTypes.f_268671_)) {
			return false;
		}
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		// Tags without one of these keys leave that flag at its current value when read back.
		compound.m_128379_("Dataactivetrap", this.f_19804_.m_135370_(DATA_activetrap));
		compound.m_128379_("DataAttackAnimation", this.f_19804_.m_135370_(DATA_AttackAnimation));
		compound.m_128379_("Datacurrentlyattacking", this.f_19804_.m_135370_(DATA_currentlyattacking));
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		if (compound.m_128441_("Dataactivetrap")) {
			this.f_19804_.m_135381_(DATA_activetrap, compound.m_128471_("Dataactivetrap"));
		}
		if (compound.m_128441_("DataAttackAnimation")) {
			this.f_19804_.m_135381_(DATA_AttackAnimation, compound.m_128471_("DataAttackAnimation"));
		}
		if (compound.m_128441_("Datacurrentlyattacking")) {
			this.f_19804_.m_135381_(DATA_currentlyattacking, compound.m_128471_("Datacurrentlyattacking"));
		}
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		// Client side only: each animation state follows its flag, keyed to the entity's tick
		// count.
		if (this.m_9236_().m_5776_()) {
			animationState0.m_246184_(this.f_19804_.m_135370_(DATA_currentlyattacking), f_19797_);
			animationState1.m_246184_(this.f_19804_.m_135370_(DATA_AttackAnimation), f_19797_);
			animationState2.m_246184_(this.f_19804_.m_135370_(DATA_activetrap), f_19797_);
		}
	}

	@Override
	public void m_6075_()
	{
		super.m_6075_();
		if (this.m_9236_().m_5776_()) {
			return;
		}
		// All trap, capture and damage logic runs on the server only.
		serverBehaviorTick();
	}

	@Override
	public void m_6123_(Player sourceentity)
	{
		super.m_6123_(sourceentity);
		if (!this.m_9236_().m_5776_()
				&& sourceentity.m_20202_() instanceof MiteTrapEntity trap
				&& trap.isOwnedBy(this)) {
			capturePlayerFromTrap(sourceentity, trap);
		}
	}

	/**
	 * The guard repeats the caller's checks: the mite must be alive, must own the trap, and the
	 * player must still ride that exact trap.
	 */
	void capturePlayerFromTrap(Player player, MiteTrapEntity trap)
	{
		if (this.m_9236_().m_5776_()
				|| !this.m_6084_()
				|| !trap.isOwnedBy(this)
				|| player.m_20202_() != trap) {
			return;
		}

		// The player is dismounted and the trap discarded before remounting; if mounting on the
		// mite fails, no attack is scheduled and the trap is already gone.
		player.m_8127_();
		trap.m_146870_();
		if (player.m_7998_(this, true)) {
			this.setData(DATA_AttackAnimation, true);
			this.pendingVictim = player;
			this.pendingDamageTicks = 3;
			this.attackAnimationTicks = 26;
		}
	}

	@Override
	public boolean m_6063_()
	{
		return false;
	}

	/**
	 * Runs once per server tick. The delayed attack is ticked first, so the setData of
	 * DATA_currentlyattacking below overwrites the flag that tickDelayedAttack may have just set.
	 */
	private void serverBehaviorTick()
	{
		tickDelayedAttack();

		// Cube test with half-size 5, so a player up to 5 blocks away on each axis counts, whether
		// or not they are the passenger.
		boolean playerNearby = hasPlayerInBox(this.m_20185_(), this.m_20186_(), this.m_20189_(), 5.0D);
		Entity passenger = this.m_146895_();
		// The passenger is attacked unless it is a player for whom m_7500_ is true.
		boolean attackingPassenger = playerNearby
				&& passenger != null
				&& (!(passenger instanceof Player player) || !player.m_7500_());
		this.setData(DATA_currentlyattacking, attackingPassenger);

		if (attackingPassenger) {
			// Roughly a 40% chance each tick of 2 damage, followed by a wear roll on each armor
			// slot.
			if (this.f_19796_.m_188501_() < 0.4F) {
				passenger.m_6469_(this.m_269291_().m_269333_(this), 2F);
				if (passenger instanceof LivingEntity living) {
					damageArmor(living);
				}
			}
			if (this.m_9236_() instanceof ServerLevel serverLevel) {
				// 50 particles at the mite's position, with 0.05 spread and speed, on every
				// attacking tick whether or not damage was dealt.
				serverLevel.m_8767_(AliencraftKeplerModParticleTypes.BLOOD_PARTICLE.get(),
						this.m_20185_(), this.m_20186_(), this.m_20189_(), 50, 0.05, 0.05, 0.05, 0.05);
			}
		}

		Player trapTarget = findPlayerBelow();
		if (trapTarget != null) {
			this.activeTrapTicks = 120;
			this.setData(DATA_activetrap, true);
			// The flag and countdown are refreshed for any player below, but a trap is spawned
			// only when the "camo" persistent tag is false and m_6144_, m_7500_ and m_20159_ are
			// all false.
			if (!trapTarget.getPersistentData().m_128471_("camo")
					&& !trapTarget.m_6144_()
					&& !trapTarget.m_7500_()
					&& !trapTarget.m_20159_()) {
				spawnTrapIfAbsent(trapTarget);
			}
		}
		else if (this.activeTrapTicks > 0) {
			// Example: the last sighting sets 120, and the 120th tick without a player below
			// clears the flag.
			if (--this.activeTrapTicks == 0) {
				this.setData(DATA_activetrap, false);
			}
		}
		else {
			// Also clears a flag read back as true from the tag, since the countdown is not saved
			// and starts at 0.
			this.setData(DATA_activetrap, false);
		}

		// Gravity only applies while a block is directly beneath; otherwise the mite hangs in place
		if (!this.m_9236_().m_46859_(this.m_20183_().m_7495_())) {
			this.m_20242_(false);
			// Eight-tick effect, amplifier 1, with ambient and particles off, reapplied every tick
			// while the condition holds.
			this.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 8, 1, false, false));
		}
		else {
			this.m_20242_(true);
		}
	}

	private void tickDelayedAttack()
	{
		// Decrementing only while positive, then resetting to -1, makes the hit fire exactly once
		// per capture; it is skipped if the mite has died or no victim is set.
		if (this.pendingDamageTicks > 0 && --this.pendingDamageTicks == 0) {
			if (this.m_6084_() && this.pendingVictim != null) {
				this.pendingVictim.m_6469_(this.m_269291_().m_269333_(this), 15F);
			}
			this.pendingDamageTicks = -1;
		}

		if (this.attackAnimationTicks > 0 && --this.attackAnimationTicks == 0) {
			this.setData(DATA_AttackAnimation, false);
			this.setData(DATA_currentlyattacking, true);
			this.attackAnimationTicks = -1;
			// The victim is released only here, after both the hit and the animation have
			// finished.
			this.pendingVictim = null;
		}
	}

	/**
	 * Each of the four slots takes a 2-point wear roll; when the call reports true, the stack
	 * shrinks by one and its damage value resets to 0.
	 */
	private void damageArmor(LivingEntity living)
	{
		for (EquipmentSlot slot : ARMOR_SLOTS) {
			ItemStack stack = living.m_6844_(slot);
			if (stack.m_220157_(2, this.f_19796_, null)) {
				stack.m_41774_(1);
				stack.m_41721_(0);
			}
		}
	}

	/**
	 * Inclusive axis-aligned cube test over every player in the level; it returns true on the
	 * first match.
	 */
	private boolean hasPlayerInBox(double x, double y, double z, double halfSize)
	{
		for (Player player : this.m_9236_().m_6907_()) {
			if (Math.abs(player.m_20185_() - x) <= halfSize
					&& Math.abs(player.m_20186_() - y) <= halfSize
					&& Math.abs(player.m_20189_() - z) <= halfSize) {
				return true;
			}
		}
		return false;
	}

	// Scans downward layer by layer and returns the closest player in the first layer that has one
	private Player findPlayerBelow()
	{
		// Layers run from 2 to 11 blocks down, with half-size 0.5 for depths 2 to 8 and 1.0 for 9
		// to 11. For a mite at y=70, depth 4 accepts players with y between 65.5 and 66.5, within
		// 0.5 of the mite's x and z. A match in a shallower layer wins even if a deeper player is
		// closer.
		for (int depth = 2; depth <= 11; depth++) {
			double halfSize = depth >= 9 ? 1.0D : 0.5D;
			double centerY = this.m_20186_() - depth;
			Player nearest = null;
			double nearestDistance = Double.MAX_VALUE;
			for (Player player : this.m_9236_().m_6907_()) {
				if (Math.abs(player.m_20185_() - this.m_20185_()) <= halfSize
						&& Math.abs(player.m_20186_() - centerY) <= halfSize
						&& Math.abs(player.m_20189_() - this.m_20189_()) <= halfSize) {
					double distance = player.m_20275_(this.m_20185_(), centerY, this.m_20189_());
					if (distance < nearestDistance) {
						nearest = player;
						nearestDistance = distance;
					}
				}
			}
			if (nearest != null) {
				return nearest;
			}
		}
		return null;
	}

	private void spawnTrapIfAbsent(Player player)
	{
		double x = player.m_20185_();
		double y = player.m_20186_();
		double z = player.m_20189_();
		// Any existing trap within 2 blocks on each axis of the player blocks a new spawn, so a
		// held player does not get a second trap.
		AABB trapBox = new AABB(x - 2.0D, y - 2.0D, z - 2.0D, x + 2.0D, y + 2.0D, z + 2.0D);
		if (!this.m_9236_().m_45976_(MiteTrapEntity.class, trapBox).isEmpty()) {
			return;
		}

		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			MiteTrapEntity trap = AliencraftKeplerModEntities.MITE_TRAP.get().m_262496_(
					serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
			if (trap != null) {
				// The trap is snapped to the player's exact position with the mite's yaw, bound to
				// this mite and that x/z, stopped, and then the player is force-mounted onto it.
				trap.m_7678_(x, y, z, this.m_146908_(), 0f);
				trap.bindTo(this, x, z);
				trap.m_20256_(Vec3.f_82478_);
				player.m_7998_(trap, true);
			}
		}
	}

	private <T> void setData(EntityDataAccessor<T> accessor, T value)
	{
		// Writes only when the value differs; the stored value is compared, so it must not be
		// null.
		if (!this.f_19804_.m_135370_(accessor).equals(value)) {
			this.f_19804_.m_135381_(accessor, value);
		}
	}

	public static void init()
	{
		// Ground spawns use the heightmap that ignores leaves, and the predicate allows only block
		// y above 29, so y=30 passes and y=29 fails.
		SpawnPlacements.m_21754_(AliencraftKeplerModEntities.TREE_MITE.get(),
				SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> pos.m_123342_() > 29);
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		// Starts from the Mob base builder and overrides seven attribute values.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.1);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 8);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 10);
		builder = builder.m_22268_(Attributes.f_22282_, 10);
		return builder;
	}
}
