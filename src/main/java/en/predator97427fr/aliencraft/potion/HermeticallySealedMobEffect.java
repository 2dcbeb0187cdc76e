package en.predator97427fr.aliencraft.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Beneficial sealing effect that also lowers the player's movement speed.
 */
public class HermeticallySealedMobEffect extends MobEffect {
	/**
	 * MULTIPLY_TOTAL scales by (1 + amount): a base speed of 0.1 becomes 0.1 × 0.7 = 0.07.
	 */
	private static final double SLOWNESS_TWO_SPEED_MULTIPLIER = -0.3;

	public HermeticallySealedMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -1);
		// A fixed UUID lets the same modifier be matched and removed when the effect ends.
		m_19472_(Attributes.f_22279_, "e3b727be-affb-326a-9816-1a2d9bff2533",
				SLOWNESS_TWO_SPEED_MULTIPLIER, AttributeModifier.Operation.MULTIPLY_TOTAL);
	}

	// The modifier keeps the same strength regardless of the amplifier.
	@Override
	public double m_7048_(int amplifier, AttributeModifier modifier) {
		return modifier.m_22218_();
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
