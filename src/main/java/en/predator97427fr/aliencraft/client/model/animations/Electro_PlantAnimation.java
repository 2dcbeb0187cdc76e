package en.predator97427fr.aliencraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations of ModelElectro_Plant. The keyframes are missing: each animation is empty and only keeps its
 * length.
 */
public class Electro_PlantAnimation {
	public static final AnimationDefinition reward = AnimationDefinition.Builder.m_232275_(3.0F).m_232282_();
	public static final AnimationDefinition strike = AnimationDefinition.Builder.m_232275_(2.5F).m_232282_();
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232282_();
}
