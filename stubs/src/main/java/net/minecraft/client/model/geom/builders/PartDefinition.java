// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a part of a mesh: cubes, pose, named children.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final CubeListBuilder cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes, pose);
        // Reusing a name drops the old child's own children here; the game copies them onto the
        // new child.
        children.put(name, child);
        return child;
    }

    ModelPart bake(int texWidth, int texHeight) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake(texWidth, texHeight)));
        ModelPart part = new ModelPart(cubes.bake(texWidth, texHeight), parts);
        part.setInitialPose(pose);
        part.m_233569_();
        return part;
    }
}
