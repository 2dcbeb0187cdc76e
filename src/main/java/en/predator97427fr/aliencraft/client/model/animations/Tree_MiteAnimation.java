package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of Modeltree_mite. The keyframes are missing: each animation is empty and only keeps its
 * length.
 */
public class Tree_MiteAnimation {
	public static final AnimationDefinition attacking = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
	public static final AnimationDefinition attack = AnimationDefinition.Builder.m_232275_(1.3F).m_232282_();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232282_();
}
