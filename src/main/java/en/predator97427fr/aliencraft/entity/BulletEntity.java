/*
 * An arrow-type projectile whose spawn packet is built through NetworkHooks. Its second
 * constructor creates the entity from a spawn message, always using the registered BULLET type.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The rogue auto-turret's shot: an arrow that hurts what it hits and leaves nothing to pick up.
 */
public class BulletEntity extends AbstractArrow {
	/**
	 * The packet's contents are not read here; only the entity type from the registry object is
	 * used.
	 */
	public BulletEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(AliencraftKeplerModEntities.BULLET.get(), world);
	}

	public BulletEntity(EntityType<? extends BulletEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Uses the spawn packet from NetworkHooks instead of the default one.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected ItemStack m_7941_() {
		// Returns the shared empty stack.
		return ItemStack.f_41583_;
	}
}
