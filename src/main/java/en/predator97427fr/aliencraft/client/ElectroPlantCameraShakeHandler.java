/*
 * Shakes the client camera while any active electro plant is within 12 blocks of the local player,
 * adding yaw, pitch and roll offsets each time camera angles are computed. Only the closest plant
 * sets the strength, which falls off as the square of the linear distance falloff.
 */
package en.predator97427fr.aliencraft.client;

import en.predator97427fr.aliencraft.entity.ElectroPlantEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", value = Dist.CLIENT)
public final class ElectroPlantCameraShakeHandler {
	private static final double EFFECT_RANGE = 12.0D;
	private static final float MAX_YAW_SHAKE = 4.8F;
	private static final float MAX_PITCH_SHAKE = 3.8F;
	private static final float MAX_ROLL_SHAKE = 2.0F;

	private ElectroPlantCameraShakeHandler() {
	}

	@SubscribeEvent
	public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer player = minecraft.f_91074_;
		if (player == null || minecraft.f_91073_ == null) {
			return;
		}

		// The strongest plant wins rather than adding up, so strength never exceeds 1 however many
		// plants are near.
		float strongestEffectStrength = 0.0F;
		for (ElectroPlantEntity plant : minecraft.f_91073_.m_6443_(ElectroPlantEntity.class,
				player.m_20191_().m_82400_(EFFECT_RANGE),
				ElectroPlantEntity::isVortexActive)) {
			double distance = Math.sqrt(player.m_20280_(plant));
			// The clamp covers plants in the box's corners beyond 12 blocks; at 6 blocks the
			// linear value is 0.5, so falloff is 0.25 and yaw moves by up to 1.2 degrees.
			float linearFalloff = (float) Math.max(0.0D, 1.0D - (distance / EFFECT_RANGE));
			float falloff = linearFalloff * linearFalloff;
			strongestEffectStrength = Math.max(strongestEffectStrength, falloff);
		}

		// With no active plant in range, the angles are left untouched.
		if (strongestEffectStrength <= 0.0F) {
			return;
		}

		// Adding the partial tick keeps the motion smooth between ticks, and each axis uses its
		// own frequency so the three offsets do not move in step.
		float time = (player.f_19797_ + (float) event.getPartialTick()) * 1.95F;
		event.setYaw(event.getYaw() + Mth.m_14031_(time * 2.7F) * MAX_YAW_SHAKE * strongestEffectStrength);
		event.setPitch(event.getPitch() + Mth.m_14089_(time * 3.4F) * MAX_PITCH_SHAKE * strongestEffectStrength);
		event.setRoll(event.getRoll() + Mth.m_14031_(time * 2.1F) * MAX_ROLL_SHAKE * strongestEffectStrength);
	}
}
