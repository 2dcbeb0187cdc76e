// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the poses of an entity.
package net.minecraft.world.entity;

public enum Pose { STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, CROUCHING, LONG_JUMPING, DYING }
