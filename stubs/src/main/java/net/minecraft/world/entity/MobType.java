// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the mob types.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType();
    public static final MobType f_21642_ = new MobType();
}
