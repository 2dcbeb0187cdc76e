package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of Modelburrower. The keyframes are missing: each animation is empty and only keeps its
 * length.
 */
public class burrowerAnimation {
	public static final AnimationDefinition digging = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition grab = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
	public static final AnimationDefinition walk = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition burrowed = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232282_();
}
