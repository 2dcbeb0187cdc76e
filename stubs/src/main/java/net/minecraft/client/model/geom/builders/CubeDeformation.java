// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: how far a cube grows on every side.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
