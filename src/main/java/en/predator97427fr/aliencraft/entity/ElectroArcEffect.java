/*
 * Spawns pairs of short-lived ElectroArcEntity objects in front of a shooter and keeps them alive
 * for a few server ticks. spawn builds a right and up basis around the view direction. It uses
 * that basis to pick a start point and heading, then records every arc the level accepts in
 * ACTIVE_ARCS. onServerTick is registered on the Forge event bus by the annotation. At the end of
 * each server tick it walks that shared set, re-applies each arc's marker velocity and flags, and
 * discards arcs whose tick counter reaches LIFETIME.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler")
public final class ElectroArcEffect {

	/**
	 * An arc is discarded at the first tick end where its f_19797_ counter is 4 or more.
	 */
	private static final int LIFETIME = 4;
	private static final double TARGET_DISTANCE = 13.0;
	private static final double AIM_TARGET_DISTANCE = 26.0;
	private static final double AIM_START_DISTANCE = 0.375;
	private static final double DIRECTION_MARKER_SPEED = 0.01;
	private static final double WORLD_MUZZLE_RIGHT_OFFSET = 0.28;
	private static final double WORLD_MUZZLE_UP_OFFSET = -0.1175;
	private static final double WORLD_MUZZLE_FORWARD_OFFSET = 0.2875;
	/**
	 * Built on an IdentityHashMap, so arcs are tracked by reference whatever their equals or
	 * hashCode do.
	 */
	private static final Set<ElectroArcEntity> ACTIVE_ARCS = Collections.newSetFromMap(new IdentityHashMap<>());

	private ElectroArcEffect() {
	}

	public static void spawn(Level level, LivingEntity shooter, boolean aimed) {
		// Nothing is spawned or tracked when level.m_5776_() is true.
		if (level.m_5776_())
			return;

		Vec3 viewerDirection = shooter.m_20252_(1.0F).m_82541_();
		// The reference vector switches from (0,1,0) to (1,0,0) when the view direction's y
		// exceeds 0.98 in magnitude, as when looking nearly straight up or down. This keeps the
		// reference from lying almost along the view direction.
		Vec3 horizontalReference = Math.abs(viewerDirection.f_82480_) > 0.98
				? new Vec3(1.0, 0.0, 0.0)
				: new Vec3(0.0, 1.0, 0.0);
		Vec3 viewerRight = viewerDirection.m_82537_(horizontalReference).m_82541_();
		Vec3 viewerUp = viewerRight.m_82537_(viewerDirection).m_82541_();
		// The sign mirrors the 0.28 sideways muzzle offset, so a left-handed shooter's arcs start
		// 0.28 to the left instead of the right.
		double hand = shooter.m_5737_() == HumanoidArm.RIGHT ? 1.0 : -1.0;
		Vec3 eye = shooter.m_146892_();
		Vec3 spawnPosition = aimed
				? eye.m_82549_(viewerDirection.m_82490_(AIM_START_DISTANCE))
				: eye.m_82549_(viewerDirection.m_82490_(WORLD_MUZZLE_FORWARD_OFFSET))
				.m_82549_(viewerRight.m_82490_(WORLD_MUZZLE_RIGHT_OFFSET * hand))
				.m_82549_(viewerUp.m_82490_(WORLD_MUZZLE_UP_OFFSET));
		double targetDistance = aimed ? AIM_TARGET_DISTANCE : TARGET_DISTANCE;
		Vec3 target = eye.m_82549_(viewerDirection.m_82490_(targetDistance));
		// The non-aimed start is offset from the eye, so its heading is re-aimed at the point 13
		// along the view line. The aimed start already lies on the view line, so it keeps the view
		// direction.
		Vec3 direction = aimed ? viewerDirection : target.m_82546_(spawnPosition).m_82541_();
		double horizontal = Math.sqrt(direction.f_82479_ * direction.f_82479_ + direction.f_82481_ * direction.f_82481_);
		float yaw = (float) (Mth.m_14136_(direction.f_82481_, direction.f_82479_) * (180.0F / (float) Math.PI)) - 90.0F;
		float pitch = (float) -(Mth.m_14136_(direction.f_82480_, horizontal) * (180.0F / (float) Math.PI));

		// Two arcs are created per call, with identical position, heading and rotation.
		for (int index = 0; index < 2; index++) {
			ElectroArcEntity arc = new ElectroArcEntity(AliencraftKeplerModEntities.ELECTRO_ARC.get(), shooter, level);
			arc.m_6034_(spawnPosition.f_82479_, spawnPosition.f_82480_, spawnPosition.f_82481_);
			arc.m_5602_(shooter);
			arc.m_20242_(true);
			arc.m_36790_(true);
			arc.m_20225_(!aimed);
			arc.m_36762_(false);
			arc.m_36781_(0.0);
			arc.m_36735_(0);
			arc.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
			// The tiny velocity only carries the direction of the arc
			arc.m_20256_(direction.m_82490_(DIRECTION_MARKER_SPEED));
			arc.m_146922_(yaw);
			arc.m_146926_(pitch);
			arc.f_19859_ = yaw;
			arc.f_19860_ = pitch;
			// Only arcs for which m_7967_ returns true are tracked; the rest never reach
			// onServerTick.
			if (level.m_7967_(arc)) {
				ACTIVE_ARCS.add(arc);
			}
		}
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Limiting the work to the END phase handles each arc once per server tick.
		if (event.phase != TickEvent.Phase.END)
			return;
		Iterator<ElectroArcEntity> iterator = ACTIVE_ARCS.iterator();
		while (iterator.hasNext()) {
			ElectroArcEntity arc = iterator.next();
			// Arcs already reporting m_213877_() are dropped from the set without further changes.
			if (arc.m_213877_()) {
				iterator.remove();
				continue;
			}
			Vec3 directionMarker = arc.m_20184_();
			// A velocity with squared length at or below 1e-8 is left as is rather than
			// normalised. Anything longer is rescaled to length 0.01 with the same heading.
			if (directionMarker.m_82556_() > 1.0E-8) {
				arc.m_20256_(directionMarker.m_82541_().m_82490_(DIRECTION_MARKER_SPEED));
			}
			arc.m_20242_(true);
			arc.m_36790_(true);
			// With LIFETIME 4, an arc is discarded at the first tick end where f_19797_ is 4 or
			// more. It is removed through the iterator, which is how the set can shrink during
			// this walk.
			if (arc.f_19797_ >= LIFETIME) {
				arc.m_146870_();
				iterator.remove();
			}
		}
	}
}
