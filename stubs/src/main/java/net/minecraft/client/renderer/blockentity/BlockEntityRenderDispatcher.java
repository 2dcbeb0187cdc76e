// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the block-entity renderers (none are drawn by the stand-in).
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
