// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client player's movement input.
package net.minecraft.client.player;

public class Input {
    public float f_108566_;
    public float f_108567_;
    public boolean f_108572_;
    public boolean f_108573_;
}
