// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the left or right arm.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
