// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the sprites of a particle type (the stand-in loads none).
package net.minecraft.client.particle;

public interface SpriteSet {
}
