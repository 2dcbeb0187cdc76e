/*
 * Holds six AnimationDefinition constants that each set only a length in seconds: attack 0.5, idle
 * 2 and the other four 1. Of these, biting_down and idle also call m_232274_ in their builder
 * chain.
 */
package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of ModelCarnivorous_Plant. The keyframes are missing: each animation is empty and only keeps its
 * length.
 */
public class Carnivorous_PlantAnimation {
	public static final AnimationDefinition death = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
	public static final AnimationDefinition biting_down = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition attack = AnimationDefinition.Builder.m_232275_(0.5F).m_232282_();
	public static final AnimationDefinition transition1 = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
	public static final AnimationDefinition transition2 = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232282_();
}
