// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a vertex format by name and the draw modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Mode { QUADS }
}
