package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of ModelAuto_turret. The keyframes are missing: each animation is empty and only keeps its
 * length.
 */
public class turretAnimation {
	public static final AnimationDefinition fire = AnimationDefinition.Builder.m_232275_(0.5F).m_232274_().m_232282_();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232282_();
}
