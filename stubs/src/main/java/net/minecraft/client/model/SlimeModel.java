// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the slime's model: its inner cube only (the host registers its layer).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

public class SlimeModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public SlimeModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition m_170958_() {
        MeshDefinition mesh = new MeshDefinition();
        // Vanilla's inner layer also has two eye parts and a mouth part; this stub builds the cube
        // alone.
        mesh.m_171576_().m_171599_("cube", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-3.0F, 17.0F, -3.0F, 6.0F, 6.0F, 6.0F, new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F)), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
