// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vertex formats the mod names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
    public static final VertexFormat f_85817_ = new VertexFormat("position_tex");
}
