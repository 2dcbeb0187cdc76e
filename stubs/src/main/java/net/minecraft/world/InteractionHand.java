// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the hands.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
