/*
 * Holds six static animation definitions, each built once from a length in seconds. walk, idle and
 * burried take the extra looping call; Death, attack and unburry run once to their end.
 */
package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of ModelXenoscorpion. The keyframes are missing: each animation is empty and only keeps its
 * length.
 */
public class XenoscorpionAnimation {
	public static final AnimationDefinition Death = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
	public static final AnimationDefinition attack = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
	public static final AnimationDefinition walk = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	/**
	 * At 20 ticks a second, this 4.8-second animation lasts 96 ticks, the longest one here.
	 */
	public static final AnimationDefinition unburry = AnimationDefinition.Builder.m_232275_(4.8F).m_232282_();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232282_();
	public static final AnimationDefinition burried = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
}
