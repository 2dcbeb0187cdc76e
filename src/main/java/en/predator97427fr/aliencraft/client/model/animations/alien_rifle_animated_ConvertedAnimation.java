package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of Modelalien_rifle_animated_Converted. The keyframes are missing: each animation is
 * empty and only keeps its length.
 */
public class alien_rifle_animated_ConvertedAnimation {
	public static final AnimationDefinition shoot = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
	public static final AnimationDefinition running = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
}
