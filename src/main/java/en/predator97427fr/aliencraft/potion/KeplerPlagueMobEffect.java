package en.predator97427fr.aliencraft.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Harmful alien plague. Its progression is handled by
 * {@link KeplerPlagueHandler}; the effect itself never ticks.
 */
public class KeplerPlagueMobEffect extends MobEffect {
	public KeplerPlagueMobEffect() {
		super(MobEffectCategory.HARMFUL, -10092442);
	}

	/**
	 * This never ticks. Damage and nausea come only from KeplerPlagueHandler.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}
}
