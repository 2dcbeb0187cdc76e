/*
 * Passive drifting mob whose damage hook hands every hit to a procedure before normal damage runs.
 * That procedure and the client share the synced attacking flag, which also survives saving and
 * loading. Its goals only float, wander and look around, so any reaction to an attacker comes from
 * the procedure.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.procedures.MedusomorphEntityIsHurtProcedure;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Drifting creature that answers a hit with a lightning barrage on its attacker
 * (MedusomorphEntityIsHurtProcedure); DATA_attacking is set while a barrage runs.
 */
public class MedusomorphEntity extends PathfinderMob {
	/**
	 * Synced boolean whose default of false is set in the data-defining override below; the hurt
	 * procedure is the code that may change it.
	 */
	public static final EntityDataAccessor<Boolean> DATA_attacking = SynchedEntityData.m_135353_(MedusomorphEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Used as the custom client factory. The spawn packet carries no type, so the registered
	 * MEDUSOMORPH type is fetched instead.
	 */
	public MedusomorphEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AliencraftKeplerModEntities.MEDUSOMORPH.get(), world);
	}

	public MedusomorphEntity(EntityType<MedusomorphEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		f_21364_ = 10;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_attacking, false);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers take priority: floating (0) outranks wandering at speed 0.6 (1), which
		// outranks idle looking (2).
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Every hit attempt reaches the procedure, with the entity credited for it.
		MedusomorphEntityIsHurtProcedure.execute(this.m_9236_(), this, source.m_7639_());
		// The procedure runs first, so it sees the hit even when the parent call that follows then
		// rejects the damage.
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128379_("Dataattacking", this.f_19804_.m_135370_(DATA_attacking));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The key check means a save without the flag keeps the default of false.
		if (compound.m_128441_("Dataattacking"))
			this.f_19804_.m_135381_(DATA_attacking, compound.m_128471_("Dataattacking"));
	}

	/**
	 * Empty, but still called at common setup with the other mobs, so no spawn rules are set for
	 * this type here.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base Mob attribute set and overrides four base values; each call returns
		// the builder, which is reassigned each time.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 40);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		return builder;
	}
}
