package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of Modelelectrogun. The keyframes are missing: each animation is empty and only keeps
 * its length.
 */
public class electrogunAnimation {
	public static final AnimationDefinition fire_single = AnimationDefinition.Builder.m_232275_(0.75F).m_232282_();
	public static final AnimationDefinition running = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition idle_aim = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition fire_aim = AnimationDefinition.Builder.m_232275_(0.75F).m_232282_();
}
