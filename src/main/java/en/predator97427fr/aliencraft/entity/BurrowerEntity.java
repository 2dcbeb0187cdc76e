/*
 * Keeps three synced values: colour variant, burrowed and digging. The client reads them each tick
 * to switch its animation states. A new burrower is buried. A hit or a player's touch calls dig,
 * which clears burrowed, sets digging and starts a 20-tick countdown in the base tick; when the
 * countdown ends, digging is cleared. While either flag is set, the whole server AI step is
 * skipped. Variant and burrowed are saved to NBT; digging and its countdown are not.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Burrowing creature in three colour variants. It comes out buried; a hit, or the touch of a player
 * without the "camo" flag, digs it out, and its goals wait until it is out. Then it strolls, and
 * grabs back at what hurts it.
 */
public class BurrowerEntity extends PathfinderMob {
	/**
	 * Synced from server to client; set to 0, 1 or 2 at spawn.
	 */
	public static final EntityDataAccessor<Integer> DATA_color_variant = SynchedEntityData.m_135353_(BurrowerEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Starts true and is cleared only by dig; it is saved under "Databurrowed".
	 */
	public static final EntityDataAccessor<Boolean> DATA_burrowed = SynchedEntityData.m_135353_(BurrowerEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * True only while the digging countdown runs; it is never saved.
	 */
	public static final EntityDataAccessor<Boolean> DATA_digging = SynchedEntityData.m_135353_(BurrowerEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Length of one pass of the digging animation, during which the goals still wait.
	 */
	private static final int DIGGING_TICKS = 20;
	/**
	 * Runs while digging is true.
	 */
	public final AnimationState animationState0 = new AnimationState();
	/**
	 * Runs while the mob is swinging a melee attack.
	 */
	public final AnimationState animationState1 = new AnimationState();
	/**
	 * Runs while burrowed is true.
	 */
	public final AnimationState animationState3 = new AnimationState();
	/**
	 * Idle, which runs only when the mob is not swinging, buried or digging.
	 */
	public final AnimationState animationState4 = new AnimationState();
	/**
	 * Server-only countdown, where 0 means no dig is in progress. It is not saved, so a burrower
	 * reloaded during a dig comes back out and not digging.
	 */
	private int diggingTicks;

	public BurrowerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AliencraftKeplerModEntities.BURROWER.get(), world);
	}

	public BurrowerEntity(EntityType<BurrowerEntity> type, Level world) {
		super(type, world);
		// Step height of 0.6 and an experience reward of 5.
		m_274367_(0.6F);
		f_21364_ = 5;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_color_variant, 0);
		// Every burrower starts buried, unless saved data later overrides this.
		this.f_19804_.m_135372_(DATA_burrowed, true);
		this.f_19804_.m_135372_(DATA_digging, false);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Goal speeds multiply the base movement speed of 0.25: attacking at 1.2 gives 0.3, and
		// strolling at 0.8 gives 0.2.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		// This is the only target goal, so the melee goal only ever attacks something that hurt
		// the burrower.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
	}

	/**
	 * Skipping the whole base step stops navigation and the movement and look controls, not only
	 * the goal selectors.
	 */
	@Override
	protected void m_6140_() {
		// Its goals wait while it is buried or digging out.
		if (!this.f_19804_.m_135370_(DATA_burrowed) && !this.f_19804_.m_135370_(DATA_digging))
			super.m_6140_();
	}

	/**
	 * Read from synced data, so both sides agree; loaded NBT can set any int here, not only 0 to
	 * 2.
	 */
	public int getVariant() {
		return this.f_19804_.m_135370_(DATA_color_variant);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21642_;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The variant is picked only here, so a burrower created without this spawn step keeps
		// variant 0.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Variants 0, 1 and 2 are equally likely.
		this.f_19804_.m_135381_(DATA_color_variant, this.f_19796_.m_188503_(3));
		return retval;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// dig runs before the base hurt, so even a hit the base then rejects still digs it out.
		if (!this.m_9236_().m_5776_())
			this.dig();
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6123_(Player player) {
		super.m_6123_(player);
		// getBoolean returns false for a missing key, so any player without the flag set digs it
		// out.
		if (!this.m_9236_().m_5776_() && !player.getPersistentData().m_128471_("camo"))
			this.dig();
	}

	/**
	 * Digs a buried burrower out once; one already out, or digging, is left as is.
	 */
	private void dig() {
		if (!this.f_19804_.m_135370_(DATA_burrowed) || this.f_19804_.m_135370_(DATA_digging))
			return;
		// Both flags change together, so no tick sees it out of the ground but not digging, and
		// the AI stays paused.
		this.f_19804_.m_135381_(DATA_burrowed, false);
		this.f_19804_.m_135381_(DATA_digging, true);
		this.diggingTicks = DIGGING_TICKS;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The counter is decremented and then compared: from 20 it reaches 0 on the 20th base tick
		// and clears digging. At 0 the test stops before decrementing, so the counter never goes
		// below 0.
		if (!this.m_9236_().m_5776_() && this.diggingTicks > 0 && --this.diggingTicks == 0)
			this.f_19804_.m_135381_(DATA_digging, false);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Burrowed while buried, digging while coming out; once out it grabs while swinging at its
		// target and idles otherwise. Walking is drawn from the limbs.
		if (this.m_9236_().m_5776_()) {
			// Both flags are read once, so all four states see the same values in this tick.
			final boolean burrowed = this.f_19804_.m_135370_(DATA_burrowed);
			final boolean digging = this.f_19804_.m_135370_(DATA_digging);
			// animateWhen starts a state, keyed to the tick count, when its condition is true and
			// the state is not already running, and stops it when the condition is false.
			this.animationState3.m_246184_(burrowed, this.f_19797_);
			this.animationState0.m_246184_(digging, this.f_19797_);
			this.animationState1.m_246184_(this.f_20911_, this.f_19797_);
			this.animationState4.m_246184_(!this.f_20911_ && !burrowed && !digging, this.f_19797_);
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The digging flag and its countdown are left out of the save.
		compound.m_128405_("Datacolor_variant", this.getVariant());
		compound.m_128379_("Databurrowed", this.f_19804_.m_135370_(DATA_burrowed));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is checked first, so a tag without it keeps the default: variant 0, or buried.
		if (compound.m_128441_("Datacolor_variant"))
			this.f_19804_.m_135381_(DATA_color_variant, compound.m_128451_("Datacolor_variant"));
		if (compound.m_128441_("Databurrowed"))
			this.f_19804_.m_135381_(DATA_burrowed, compound.m_128471_("Databurrowed"));
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base mob attributes. It then sets movement speed 0.25, max health 16,
		// armour 2, attack damage 4 and follow range 16.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 16);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 4);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
