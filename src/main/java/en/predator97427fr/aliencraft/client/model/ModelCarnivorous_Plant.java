/*
 * Makes a single-part entity model. createBodyLayer declares the part body on a 64 × 64 texture,
 * the constructor fetches it by name from the baked root, and m_7695_ renders it. The pose never
 * changes, because m_6973_ does nothing.
 */
package en.predator97427fr.aliencraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Model of the giant carnivorous plant. Its geometry is missing: "body" is one plain box of its hit box for it.
 */
public class ModelCarnivorous_Plant<T extends Entity> extends EntityModel<T> {
	/**
	 * Names the "main" layer. The root baked for it must contain a child called body.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("aliencraft_kepler", "model_carnivorous_plant"), "main");
	public final ModelPart body;

	public ModelCarnivorous_Plant(ModelPart root) {
		// Has to use the same part name as createBodyLayer.
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Corner (-9.6, -32, -9.6) with size 19.2 × 32 × 19.2, so the box is centred on x and z
		// and sits on the pivot 24 units down. At 16 units a block, that is 1.2 × 2.0 × 1.2
		// blocks.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-9.6F, -32.0F, -9.6F, 19.2F, 32.0F, 19.2F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The caller's light, overlay and colour go straight to the part.
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
