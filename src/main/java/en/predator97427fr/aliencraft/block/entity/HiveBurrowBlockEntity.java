/*
 * Spawns one XenoscorpionEntity on the cell above the burrow when an eligible player is near,
 * tracks that creature by UUID, and starts a 1200-tick cooldown once it is gone. serverTick
 * forwards to tick only for a ServerLevel. With a creature tracked, tick only checks whether it
 * still exists; otherwise it checks the cooldown, a nearby player and two clear cells above, then
 * spawns. The tracked id and the next spawn time are saved to and loaded from NBT, so the cycle
 * survives a reload.
 */
package en.predator97427fr.aliencraft.block.entity;

import en.predator97427fr.aliencraft.entity.XenoscorpionEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlockEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class HiveBurrowBlockEntity extends BlockEntity {
	private static final long COOLDOWN_TICKS = 1200L;
	private static final double ACTIVATION_RADIUS = 16.0D;
	private static final double ACTIVATION_RADIUS_SQR = ACTIVATION_RADIUS * ACTIVATION_RADIUS;

	private static final String SPAWNED_XENOSCORPION_TAG = "SpawnedXenoscorpion";
	private static final String NEXT_SPAWN_TIME_TAG = "NextSpawnTime";

	/**
	 * Id of the creature currently out; while it is set, tick never tries a second spawn.
	 */
	@Nullable
	private UUID spawnedXenoscorpion;
	/**
	 * Time before which spawning waits; it starts at 0, so the first eligible tick can spawn at
	 * once.
	 */
	private long nextSpawnTime;

	public HiveBurrowBlockEntity(BlockPos position, BlockState state) {
		super(AliencraftKeplerModBlockEntities.HIVE_BURROW.get(), position, state);
	}

	public static void serverTick(Level level, BlockPos position, BlockState state, HiveBurrowBlockEntity burrow) {
		if (level instanceof ServerLevel serverLevel) {
			burrow.tick(serverLevel);
		}
	}

	private void tick(ServerLevel level) {
		// While an id is tracked, tick always returns here, so the cooldown only begins once the
		// creature is gone.
		if (spawnedXenoscorpion != null) {
			Entity spawned = level.m_8791_(spawnedXenoscorpion);
			if (!(spawned instanceof XenoscorpionEntity) || !spawned.m_6084_() || spawned.m_213877_()) {
				spawnedXenoscorpion = null;
				// The cooldown counts from when the loss is noticed, e.g. a loss seen at time 5000
				// allows the next spawn at 6200.
				nextSpawnTime = level.m_46467_() + COOLDOWN_TICKS;
				m_6596_();
			}
			return;
		}

		if (level.m_46467_() < nextSpawnTime) {
			return;
		}

		if (!hasEligiblePlayerNearby(level) || !hasSpawnSpace(level)) {
			return;
		}

		// This is the same cell hasSpawnSpace checked as the lower of the two clear cells.
		BlockPos spawnPosition = f_58858_.m_7494_();
		XenoscorpionEntity xenoscorpion = AliencraftKeplerModEntities.XENOSCORPION.get().m_20615_(level);
		if (xenoscorpion == null) {
			return;
		}

		// Centres the creature on the cell's X and Z and gives it a random facing between 0 and
		// 360 degrees.
		xenoscorpion.m_7678_(spawnPosition.m_123341_() + 0.5D, spawnPosition.m_123342_(), spawnPosition.m_123343_() + 0.5D,
				level.f_46441_.m_188501_() * 360.0F, 0.0F);
		// Failing here leaves the state unchanged, so the spawn is tried again on the next tick.
		if (!level.m_45756_(xenoscorpion, xenoscorpion.m_20191_())) {
			return;
		}

		xenoscorpion.m_6518_(level, level.m_6436_(spawnPosition), MobSpawnType.MOB_SUMMONED, null, null);
		// The id is stored only after a successful add, so a refused add also retries next tick.
		if (level.m_7967_(xenoscorpion)) {
			spawnedXenoscorpion = xenoscorpion.m_20148_();
			m_6596_();
		}
	}

	private boolean hasEligiblePlayerNearby(ServerLevel level) {
		// The query box is a cube reaching 16 blocks from the burrow; its corners are farther than
		// 16, so isWithinActivationRadius trims the result to a sphere.
		AABB searchArea = new AABB(f_58858_).m_82400_(ACTIVATION_RADIUS);
		for (ServerPlayer player : level.m_45976_(ServerPlayer.class, searchArea)) {
			GameType gameType = player.f_8941_.m_9290_();
			if ((gameType == GameType.SURVIVAL || gameType == GameType.ADVENTURE) && !player.m_6144_()
					&& isWithinActivationRadius(player)) {
				return true;
			}
		}
		return false;
	}

	private boolean isWithinActivationRadius(ServerPlayer player) {
		// Distance is measured from the block centre and compared squared, so no square root is
		// needed: offsets of 10, 10 and 5 give 225, within 256.
		double centerX = f_58858_.m_123341_() + 0.5D;
		double centerY = f_58858_.m_123342_() + 0.5D;
		double centerZ = f_58858_.m_123343_() + 0.5D;
		double deltaX = player.m_20185_() - centerX;
		double deltaY = player.m_20186_() - centerY;
		double deltaZ = player.m_20189_() - centerZ;
		return deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ <= ACTIVATION_RADIUS_SQR;
	}

	private boolean hasSpawnSpace(ServerLevel level) {
		// Both the cell above and the one two above must be clear, for a creature up to two blocks
		// tall.
		return isPassable(level, f_58858_.m_7494_()) && isPassable(level, f_58858_.m_6630_(2));
	}

	private boolean isPassable(ServerLevel level, BlockPos position) {
		return level.m_6425_(position).m_76178_()
				&& level.m_8055_(position).m_60812_(level, position).m_83281_();
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		// The key is written only when an id is tracked; loading treats a missing key as no
		// creature.
		if (spawnedXenoscorpion != null) {
			tag.m_128362_(SPAWNED_XENOSCORPION_TAG, spawnedXenoscorpion);
		}
		tag.m_128356_(NEXT_SPAWN_TIME_TAG, nextSpawnTime);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		spawnedXenoscorpion = tag.m_128403_(SPAWNED_XENOSCORPION_TAG) ? tag.m_128342_(SPAWNED_XENOSCORPION_TAG) : null;
		nextSpawnTime = tag.m_128454_(NEXT_SPAWN_TIME_TAG);
	}
}
