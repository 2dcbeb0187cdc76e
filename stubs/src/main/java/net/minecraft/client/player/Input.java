// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the movement input of the local player.
package net.minecraft.client.player;

public class Input {
    public float f_108566_;
    public float f_108567_;
}
