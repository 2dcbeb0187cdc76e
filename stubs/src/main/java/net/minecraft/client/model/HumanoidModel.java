// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the arm poses items can ask for.
package net.minecraft.client.model;

public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> {
    public enum ArmPose { EMPTY, ITEM, BLOCK, BOW_AND_ARROW, THROW_SPEAR, CROSSBOW_CHARGE, CROSSBOW_HOLD, SPYGLASS, TOOT_HORN, BRUSH }
}
