// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the outcome of an interaction.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL;

    public static InteractionResult m_19078_(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }
}
