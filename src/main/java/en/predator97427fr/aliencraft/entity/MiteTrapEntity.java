package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The sticky cube a tree mite drops on a player below it. The trapped player rides it; it keeps
 * to the x/z it was bound at and rises toward its mite until the player touches the mite, which
 * then catches them (TreeMiteEntity.m_6123_). It is gone once its mite is. The binding is not
 * saved, so a reloaded trap lets its player go.
 */
public class MiteTrapEntity extends Mob {
	private UUID ownerUUID;
	private double boundX;
	private double boundZ;

	public MiteTrapEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AliencraftKeplerModEntities.MITE_TRAP.get(), world);
	}

	public MiteTrapEntity(EntityType<MiteTrapEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public boolean isOwnedBy(TreeMiteEntity mite) {
		return mite != null && mite.m_20148_().equals(this.ownerUUID);
	}

	public void bindTo(TreeMiteEntity owner, double x, double z) {
		this.ownerUUID = owner.m_20148_();
		this.boundX = x;
		this.boundZ = z;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!(this.m_9236_() instanceof ServerLevel level))
			return;
		if (!(this.ownerUUID != null && level.m_8791_(this.ownerUUID) instanceof TreeMiteEntity mite && mite.m_6084_())) {
			this.m_146870_();
			return;
		}
		// Rises 0.1 a tick until its top reaches the mite's feet.
		double y = this.m_20186_() + this.m_20206_() < mite.m_20186_() ? this.m_20186_() + 0.1 : this.m_20186_();
		this.m_20256_(Vec3.f_82478_);
		this.m_6034_(this.boundX, y, this.boundZ);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
