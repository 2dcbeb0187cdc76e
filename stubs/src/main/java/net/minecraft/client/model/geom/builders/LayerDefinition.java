// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mesh with its texture size, baked into parts.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;
    private final int texWidth;
    private final int texHeight;

    private LayerDefinition(MeshDefinition mesh, int texWidth, int texHeight) {
        this.mesh = mesh;
        this.texWidth = texWidth;
        this.texHeight = texHeight;
    }

    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
        return new LayerDefinition(mesh, texWidth, texHeight);
    }

    public ModelPart m_171564_() {
        return mesh.m_171576_().bake(texWidth, texHeight);
    }
}
