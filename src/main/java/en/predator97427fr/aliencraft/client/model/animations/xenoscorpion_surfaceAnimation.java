/*
 * Holds nine static animation definitions, each built once from a length in seconds. Only idle,
 * walk and fly take the extra looping call; the burrowing, death and attack ones play once and
 * stop.
 */
package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of Modelxenoscorpion_surface. The keyframes are missing: each animation is empty and only keeps its
 * length.
 */
public class xenoscorpion_surfaceAnimation {
	/**
	 * unburry, unburryfly and burry all share the same 2-second length, which is 40 ticks.
	 */
	public static final AnimationDefinition unburry = AnimationDefinition.Builder.m_232275_(2.0F).m_232282_();
	public static final AnimationDefinition unburryfly = AnimationDefinition.Builder.m_232275_(2.0F).m_232282_();
	public static final AnimationDefinition burry = AnimationDefinition.Builder.m_232275_(2.0F).m_232282_();
	public static final AnimationDefinition death = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232282_();
	public static final AnimationDefinition walk = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition attack = AnimationDefinition.Builder.m_232275_(0.75F).m_232282_();
	/**
	 * fly loops for as long as it is kept running, while flyattack, like attack, plays once in
	 * 0.75 seconds, or 15 ticks.
	 */
	public static final AnimationDefinition fly = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition flyattack = AnimationDefinition.Builder.m_232275_(0.75F).m_232282_();
}
