/*
 * Hostile mob with three synced phases: buried (camostate true), unburrying (AllowAwakeAnimation
 * true for a 40-tick server countdown) and uncovered. On the server, wake() and the countdown flip
 * these flags. Every AI goal except floating consults XenoscorpionSurfCanGoNormalProcedure, and
 * the client tick maps the same flags plus the dead marker to five animation states. Colour
 * variant, camouflage and death marker are saved, but the unburry flag and countdown are not, so a
 * reload in the middle of the animation resumes as uncovered.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.procedures.XenoscorpionSpawnProcedure;
import en.predator97427fr.aliencraft.procedures.XenoscorpionSurfCanGoNormalProcedure;

import javax.annotation.Nullable;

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
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The hive xenoscorpion. It may come out buried (camouflaged); a hit, or the touch of a player
 * without the "camo" flag, digs it out, and its goals stay idle until the unburry animation ends.
 */
public class XenoscorpionEntity extends Monster {
	/**
	 * Colour variant; this class only gives it a default and saves and loads it.
	 */
	public static final EntityDataAccessor<Integer> DATA_color_variant = SynchedEntityData.m_135353_(XenoscorpionEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> DATA_camostate = SynchedEntityData.m_135353_(XenoscorpionEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * True only while unburrying: set by wake(), cleared when the countdown ends, and never saved.
	 */
	public static final EntityDataAccessor<Boolean> DATA_AllowAwakeAnimation = SynchedEntityData.m_135353_(XenoscorpionEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Death marker kept as an int: 0 while alive, 1 after the death callback; it is saved.
	 */
	public static final EntityDataAccessor<Integer> DATA_dead = SynchedEntityData.m_135353_(XenoscorpionEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Length of the unburry animation, during which the goals stay idle.
	 */
	private static final int AWAKE_ANIMATION_TICKS = 40;
	/**
	 * Client-side animation states, each started or stopped every tick from the synced flags; they
	 * are public so code outside this class can read them.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();
	public final AnimationState animationState4 = new AnimationState();
	public final AnimationState animationState5 = new AnimationState();
	/**
	 * Server-only countdown for the unburry phase; 0 means no phase is running.
	 */
	private int awakeAnimationTicks;

	public XenoscorpionEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AliencraftKeplerModEntities.XENOSCORPION.get(), world);
	}

	public XenoscorpionEntity(EntityType<XenoscorpionEntity> type, Level world) {
		super(type, world);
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
		// Buried by default; XenoscorpionSpawnProcedure digs half of them out at spawn.
		this.f_19804_.m_135372_(DATA_color_variant, 0);
		this.f_19804_.m_135372_(DATA_camostate, true);
		this.f_19804_.m_135372_(DATA_AllowAwakeAnimation, false);
		this.f_19804_.m_135372_(DATA_dead, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Every goal waits for XenoscorpionSurfCanGoNormalProcedure: not buried, not unburrying,
		// not dead.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && XenoscorpionSurfCanGoNormalProcedure.execute(XenoscorpionEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && XenoscorpionSurfCanGoNormalProcedure.execute(XenoscorpionEntity.this);
			}
		});
		// Wanders at speed 0.8 under the same two-sided check.
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && XenoscorpionSurfCanGoNormalProcedure.execute(XenoscorpionEntity.this);
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && XenoscorpionSurfCanGoNormalProcedure.execute(XenoscorpionEntity.this);
			}
		});
		// Floating is the only goal without the check, so a buried scorpion still floats in water.
		this.f_21345_.m_25352_(3, new FloatGoal(this));
		// Target goals are gated only at start; once a target is chosen, the parent's own continue
		// rules keep it.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && XenoscorpionSurfCanGoNormalProcedure.execute(XenoscorpionEntity.this);
			}
		});
		// Picks the nearest player; true requires a line of sight.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && XenoscorpionSurfCanGoNormalProcedure.execute(XenoscorpionEntity.this);
			}
		});
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21642_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// Looked up by id in the Forge sound registry on every call.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:xenoscorpion_hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The parent's spawn setup runs first, so the procedure sees a fully set-up mob; the
		// parent's result is returned unchanged.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		XenoscorpionSpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Only the server wakes the scorpion, and the flags reach clients as synced data. Waking
		// happens before the damage is applied, even if the parent then rejects it.
		if (!this.m_9236_().m_5776_())
			this.wake();
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6123_(Player player) {
		super.m_6123_(player);
		// A missing camo flag reads as false, so any player without it wakes the scorpion on
		// contact.
		if (!this.m_9236_().m_5776_() && !player.getPersistentData().m_128471_("camo"))
			this.wake();
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Set after the parent's death handling; both the gated goals and the client animation
		// read it.
		this.f_19804_.m_135381_(DATA_dead, 1);
	}

	/**
	 * Digs a buried scorpion out once; an uncovered one, or one already unburrying, is left as is.
	 */
	private void wake() {
		if (!this.f_19804_.m_135370_(DATA_camostate) || this.f_19804_.m_135370_(DATA_AllowAwakeAnimation))
			return;
		// Camouflage is cleared and the unburry flag set together, so the gate sees an unburrying
		// scorpion rather than an active one until the countdown ends.
		this.f_19804_.m_135381_(DATA_camostate, false);
		this.f_19804_.m_135381_(DATA_AllowAwakeAnimation, true);
		this.awakeAnimationTicks = AWAKE_ANIMATION_TICKS;
		// A null player means the sound goes to every nearby listener; it plays from the
		// scorpion's block position at volume 1 and pitch 1.
		this.m_9236_().m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("aliencraft_kepler:unburry")), SoundSource.HOSTILE, 1, 1);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Decrements only while the count is positive and clears the flag on the tick it reaches
		// zero. Starting from 40, the flag clears on the 40th call after wake(); a count of 0
		// skips the decrement entirely.
		if (!this.m_9236_().m_5776_() && this.awakeAnimationTicks > 0 && --this.awakeAnimationTicks == 0)
			this.f_19804_.m_135381_(DATA_AllowAwakeAnimation, false);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Animations follow the synced data on the client; a dead scorpion plays only state 0.
		if (this.m_9236_().m_5776_()) {
			// While dead is 0, exactly one of states 3, 4 and 5 runs: buried plays 5, unburrying
			// plays 3 and uncovered plays 4. State 1 follows the inherited f_20911_ flag on top of
			// these.
			final int dead = this.f_19804_.m_135370_(DATA_dead);
			final boolean camo = this.f_19804_.m_135370_(DATA_camostate);
			final boolean awake = this.f_19804_.m_135370_(DATA_AllowAwakeAnimation);
			this.animationState0.m_246184_(dead == 1, this.f_19797_);
			this.animationState1.m_246184_(this.f_20911_ && dead == 0, this.f_19797_);
			this.animationState3.m_246184_(!camo && awake && dead == 0, this.f_19797_);
			this.animationState4.m_246184_(!camo && !awake && dead == 0, this.f_19797_);
			this.animationState5.m_246184_(camo && dead == 0, this.f_19797_);
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Three of the four synced values are written, each under the key the load method reads
		// back.
		compound.m_128405_("Datacolor_variant", this.f_19804_.m_135370_(DATA_color_variant));
		compound.m_128379_("Datacamostate", this.f_19804_.m_135370_(DATA_camostate));
		compound.m_128405_("Datadead", this.f_19804_.m_135370_(DATA_dead));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is checked first, so missing entries keep the defaults set when the data was
		// defined: variant 0, buried, alive.
		if (compound.m_128441_("Datacolor_variant"))
			this.f_19804_.m_135381_(DATA_color_variant, compound.m_128451_("Datacolor_variant"));
		if (compound.m_128441_("Datacamostate"))
			this.f_19804_.m_135381_(DATA_camostate, compound.m_128471_("Datacamostate"));
		if (compound.m_128441_("Datadead"))
			this.f_19804_.m_135381_(DATA_dead, compound.m_128451_("Datadead"));
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Six base values on top of the Mob defaults; the builder is returned unbuilt and is built
		// during attribute registration.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 4);
		builder = builder.m_22268_(Attributes.f_22281_, 5);
		builder = builder.m_22268_(Attributes.f_22277_, 24);
		builder = builder.m_22268_(Attributes.f_22278_, 0.3);
		return builder;
	}
}
