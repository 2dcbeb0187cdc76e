/*
 * Fires one flamethrower pulse from a server player. A block ray decides how far the jet reaches
 * and which block it strikes; living entities inside a widening cone along that stretch take
 * damage and catch fire; then the area around the struck block becomes fire or ash. execute runs
 * these steps in that order and passes the clipped range to damageEntitiesInCone, which uses
 * getDamageConeRadius for the cone and applyDamagePulse for each hit. No state is kept between
 * calls.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;
import en.predator97427fr.aliencraft.item.FlamethrowerItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class FlamethrowerHitscanProcedure {
	public static final double RANGE = 10.0D;
	public static final float DAMAGE_PER_PULSE = 3.0F;

	private static final double CONE_START_RADIUS = 0.18D;
	private static final double CONE_END_RADIUS = 1.35D;
	private static final ResourceKey<DamageType> FLAMETHROWER_DAMAGE = ResourceKey.m_135785_(
			Registries.f_268580_, new ResourceLocation("aliencraft_kepler", "flamethrower"));
	private static final TagKey<Block> FIRE_REPLACEABLE = BlockTags.create(
			new ResourceLocation("aliencraft_kepler", "fire_replaceable"));

	private FlamethrowerHitscanProcedure() {
	}

	public static void execute(ServerLevel world, ServerPlayer player) {
		// The ray starts at the eye, but its end is measured from the muzzle, so a block between
		// the eyes and the offset muzzle still stops the jet.
		Vec3 direction = player.m_20252_(1.0F).m_82541_();
		Vec3 muzzle = FlamethrowerItem.calculateMuzzlePosition(player);
		Vec3 eyePosition = player.m_146892_();
		Vec3 fullRangeEnd = muzzle.m_82549_(direction.m_82490_(RANGE));
		BlockHitResult blockHit = world.m_45547_(new ClipContext(
				eyePosition,
				fullRangeEnd,
				ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE,
				player));

		double unobstructedRange = RANGE;
		// The hit point is projected onto the aim axis from the muzzle, so the jet ends at the
		// wall's depth along the barrel. The clamp turns a wall behind the muzzle into 0, and
		// damageEntitiesInCone then deals no damage.
		if (blockHit.m_6662_() == HitResult.Type.BLOCK) {
			unobstructedRange = Mth.m_14008_(
					blockHit.m_82450_().m_82546_(muzzle).m_82526_(direction), 0.0D, RANGE);
		}

		damageEntitiesInCone(world, player, muzzle, eyePosition, direction, unobstructedRange);
		// Ignition needs a block hit; a jet that runs its full range into air sets nothing alight.
		if (blockHit.m_6662_() == HitResult.Type.BLOCK) {
			igniteImpact(world, blockHit.m_82425_());
		}
	}

	private static void damageEntitiesInCone(ServerLevel world, ServerPlayer player, Vec3 muzzle, Vec3 eyePosition,
			Vec3 direction, double unobstructedRange) {
		if (unobstructedRange <= 0.0D) {
			return;
		}

		Vec3 damageEnd = muzzle.m_82549_(direction.m_82490_(unobstructedRange));
		// The box covers the jet and is grown by 3.35 on every side, which is wider than the 1.35
		// end radius, so it lists every hitbox that could touch the cone; the exact test follows.
		AABB searchArea = new AABB(muzzle, damageEnd).m_82400_(3.35D);
		for (LivingEntity target : world.m_6443_(LivingEntity.class, searchArea, candidate -> isValidTarget(candidate, player))) {
			AABB hitbox = target.m_20191_();
			Vec3 center = hitbox.m_82399_();
			double centerProjection = center.m_82546_(muzzle).m_82526_(direction);
			// Half the hitbox's extent along the jet axis, weighting each half-size by the
			// absolute axis component. With the centre projection, this rejects boxes lying wholly
			// behind the muzzle or past the clipped range.
			double projectedHalfSize = Math.abs(direction.f_82479_) * hitbox.m_82362_() * 0.5D
					+ Math.abs(direction.f_82480_) * hitbox.m_82376_() * 0.5D
					+ Math.abs(direction.f_82481_) * hitbox.m_82385_() * 0.5D;
			if (centerProjection + projectedHalfSize < 0.0D || centerProjection - projectedHalfSize > unobstructedRange) {
				continue;
			}

			// Takes the axis point level with the target, then the hitbox point nearest to it by
			// clamping each coordinate, and compares squared distances. Example: a target centred
			// 5 blocks out gets a radius of about 0.58, so its box must come within 0.58 of the
			// axis.
			double distanceAlongJet = Mth.m_14008_(centerProjection, 0.0D, unobstructedRange);
			Vec3 axisPoint = muzzle.m_82549_(direction.m_82490_(distanceAlongJet));
			Vec3 targetPoint = new Vec3(
					Mth.m_14008_(axisPoint.f_82479_, hitbox.f_82288_, hitbox.f_82291_),
					Mth.m_14008_(axisPoint.f_82480_, hitbox.f_82289_, hitbox.f_82292_),
					Mth.m_14008_(axisPoint.f_82481_, hitbox.f_82290_, hitbox.f_82293_));
			double coneRadius = getDamageConeRadius(distanceAlongJet);
			if (axisPoint.m_82557_(targetPoint) > coneRadius * coneRadius) {
				continue;
			}

			// A block ray from the eye must reach that nearest point; any block in the way spares
			// the target.
			HitResult obstruction = world.m_45547_(new ClipContext(
					eyePosition,
					targetPoint,
					ClipContext.Block.COLLIDER,
					ClipContext.Fluid.NONE,
					player));
			if (obstruction.m_6662_() != HitResult.Type.MISS) {
				continue;
			}

			applyDamagePulse(world, player, target);
		}
	}

	/**
	 * Rejects the shooter, the shooter's vehicle, entities that are not alive, fire-immune
	 * entities, entities with the checked effect and spectator players.
	 */
	private static boolean isValidTarget(LivingEntity target, ServerPlayer player) {
		if (target == player || target == player.m_20202_() || !target.m_6084_() || target.m_5825_()
				|| target.m_21023_(MobEffects.f_19607_)) {
			return false;
		}
		return !(target instanceof Player targetPlayer && targetPlayer.m_5833_());
	}

	private static void applyDamagePulse(ServerLevel world, ServerPlayer player, LivingEntity target) {
		DamageSource damageSource = new DamageSource(
				world.m_9598_().m_175515_(Registries.f_268580_)
					.m_246971_(FLAMETHROWER_DAMAGE),
				player,
				player);
		// The hurt cooldown is zeroed so each pulse lands even on a freshly hit target. It is then
		// restored to the larger of the new and old values, so a pulse never shortens an existing
		// cooldown.
		int previousInvulnerabilityTime = target.f_19802_;
		target.f_19802_ = 0;
		boolean damaged = target.m_6469_(damageSource, DAMAGE_PER_PULSE);
		target.f_19802_ = Math.max(target.f_19802_, previousInvulnerabilityTime);
		// Only a pulse that dealt damage sets the target burning, for 15 seconds.
		if (damaged) {
			target.m_20254_(15);
		}
	}

	private static void igniteImpact(ServerLevel world, BlockPos impactPos) {
		BlockState impactState = world.m_8055_(impactPos);
		boolean validImpact = impactState.m_60815_() || impactState.m_204336_(FIRE_REPLACEABLE)
				|| impactState.m_204336_(BlockTags.f_13035_);
		if (!validImpact) {
			return;
		}

		// Offsets run from -2 to 1 on each axis, which gives 64 positions around the impact.
		for (int offsetX = -2; offsetX < 2; offsetX++) {
			for (int offsetY = -2; offsetY < 2; offsetY++) {
				for (int offsetZ = -2; offsetZ < 2; offsetZ++) {
					BlockPos targetPos = impactPos.m_7918_(offsetX, offsetY, offsetZ);
					BlockState targetState = world.m_8055_(targetPos);
					float destroySpeed = targetState.m_60800_(world, targetPos);
					if (destroySpeed < 0.0F) {
						continue;
					}
					// Air and tagged blocks become fire; other occluding blocks softer than 1.5
					// become ash; negative (unbreakable) and harder blocks stay. Flag 3 updates
					// neighbours and sends the change to clients.
					if (targetState.m_60795_() || targetState.m_204336_(FIRE_REPLACEABLE)
							|| targetState.m_204336_(BlockTags.f_13035_)) {
						world.m_7731_(targetPos, Blocks.f_50083_.m_49966_(), 3);
					} else if (destroySpeed < 1.5F && targetState.m_60815_()) {
						world.m_7731_(targetPos, AliencraftKeplerModBlocks.ASH_BLOCK.get().m_49966_(), 3);
					}
				}
			}
		}
	}

	/**
	 * The radius grows from 0.18 at the muzzle to 1.35 at RANGE along a 1.55 power curve, so at 5
	 * blocks it is about 0.58, below the midpoint of 0.765. Distances beyond RANGE keep the end
	 * radius.
	 */
	private static double getDamageConeRadius(double distance) {
		double progress = Mth.m_14008_(distance / RANGE, 0.0D, 1.0D);
		return CONE_START_RADIUS + (CONE_END_RADIUS - CONE_START_RADIUS) * Math.pow(progress, 1.55D);
	}
}
