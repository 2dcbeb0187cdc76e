/*
 * Holds seven animation definitions as static constants, each built once from its length in
 * seconds and shared by every user of the class. The four built with the extra call before build
 * (sit, Idle, run and walk) are the looping ones; jump, grasseating and cabre play once and then
 * end.
 */
package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of Modelaegis. The keyframes are missing: each animation is empty and only keeps its
 * length.
 */
public class Jungle_AegisAnimation {
	/**
	 * At 20 ticks a second, the 1.55-second jump lasts 31 ticks.
	 */
	public static final AnimationDefinition jump = AnimationDefinition.Builder.m_232275_(1.55F).m_232282_();
	public static final AnimationDefinition grasseating = AnimationDefinition.Builder.m_232275_(2.0F).m_232282_();
	public static final AnimationDefinition cabre = AnimationDefinition.Builder.m_232275_(2.0F).m_232282_();
	public static final AnimationDefinition sit = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition Idle = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232282_();
	public static final AnimationDefinition run = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition walk = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
}
