/*
 * Builds and draws a static flamethrower mesh. createBodyLayer assembles a part tree with one root
 * part, gun, whose pose carries every other piece. The constructor then takes gun, ammo and
 * flame_small out of a tree baked from that definition by the same names, so the names in both
 * methods must stay in step. Rendering goes through gun alone, and nothing is animated.
 */
package en.predator97427fr.aliencraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelflamethrower<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("aliencraft_kepler", "modelflamethrower"), "main");
	public final ModelPart gun;
	public final ModelPart ammo;
	public final ModelPart flame_small;

	/**
	 * Looks parts up by the names createBodyLayer gives them: gun on the root, and ammo and
	 * flame_small on gun, because that is where createBodyLayer attaches them.
	 */
	public Modelflamethrower(ModelPart root) {
		this.gun = root.m_171324_("gun");
		this.ammo = this.gun.m_171324_("ammo");
		this.flame_small = this.gun.m_171324_("flame_small");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Every other part's offset is measured from this pivot at 0, 25.3066, -1.4588. Its
		// -0.0436 rad yaw, about 2.5 degrees, turns the whole gun.
		PartDefinition gun = partdefinition.m_171599_("gun", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 25.3066F, -1.4588F, 0.0F, -0.0436F, 0.0F));

		// Most cubes use a -1.5708 rad yaw, a quarter turn, so a box's x extent runs along the
		// gun's z axis. The box coordinates are given before that turn.
		gun.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(84, 66)
				.m_171488_(0.0F, -2.8066F, -0.0412F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose
						.m_171423_(0.0F, -4.0F, -22.0F, 0.0F, -1.5708F, 0.0F));

		// Has the same texture region (34, 55) and 7x2x2 size as cube_r3, but a three-axis
		// rotation instead of cube_r3's plain quarter-turn yaw.
		gun.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(34, 55).m_171488_(-4.2358F, -1.3430F, 0.4588F, 7.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -3.0F, -19.0F, 1.5708F, -1.3963F, -1.5708F));

		gun.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(34, 55).m_171488_(-2.0F, -1.3066F, 0.4588F, 7.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -5.0F, -23.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-14.0F, -1.3066F, 0.4588F, 16.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -5.0F, 2.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(127, 54).m_171488_(-10.0F, -0.8441F, -1.5405F, 5.0F, 3.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.0F, -4.3625F, 1.5593F, 0.0F, -1.5708F, 0.0F));

		// cube_r6, cube_r7 and cube_r8 all read texture region (2, 64) with 1x1 cross-sections and
		// lengths 5, 4 and 22.
		gun.m_171599_("cube_r6",
				CubeListBuilder.m_171558_().m_171514_(2, 64).m_171488_(-10.0F, 1.6934F, -1.0412F, 5.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.0F, -5.3625F, -3.4407F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r7",
				CubeListBuilder.m_171558_().m_171514_(2, 64).m_171488_(-10.0F, 1.6934F, -1.0412F, 4.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.0F, -4.0F, -7.0F, -1.5708F, -1.3526F, 1.5708F));

		gun.m_171599_("cube_r8",
				CubeListBuilder.m_171558_().m_171514_(2, 64).m_171488_(-10.0F, 2.1934F, -1.0412F, 22.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.0F, -8.0F, -8.0F, 0.0F, -1.5708F, 0.0F));

		// A depth of 0 makes this a flat 14 by 5 plane. cube_r10, cube_r14 and cube_r24 are flat
		// planes in the same way.
		gun.m_171599_("cube_r9",
				CubeListBuilder.m_171558_().m_171514_(82, 125).m_171488_(-1.0F, -0.9066F, 2.4588F, 14.0F, 5.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -10.0F, -20.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r10",
				CubeListBuilder.m_171558_().m_171514_(70, 68).m_171488_(-2.0F, 1.0934F, 2.4588F, 6.0F, 4.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -5.0F, -1.0F, 0.0F, -1.5708F, 0.0F));

		// Two boxes are chained in one builder, a 5x1x1 from (17, 39) and a 12x3x3 from (75, 42),
		// so they share this single pose.
		gun.m_171599_("cube_r11",
				CubeListBuilder.m_171558_().m_171514_(17, 39).m_171488_(-2.0F, -1.9066F, 0.9588F, 5.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171514_(75, 42).m_171488_(-8.0F, -0.9066F, -0.0412F, 12.0F, 3.0F,
								3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.0F, -1.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r12",
				CubeListBuilder.m_171558_().m_171514_(38, 30).m_171488_(-8.0F, -2.4066F, 0.4588F, 8.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -5.0F, 17.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r13",
				CubeListBuilder.m_171558_().m_171514_(1, 68).m_171488_(-8.0F, -1.9066F, -0.0412F, 15.0F, 3.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -5.0F, 12.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r14",
				CubeListBuilder.m_171558_().m_171514_(7, 51).m_171488_(2.5F, -4.9066F, -1.0412F, 0.0F, 6.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -8.0F, -6.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r15",
				CubeListBuilder.m_171558_().m_171514_(2, 48).m_171488_(-6.0F, -0.9066F, 1.4588F, 4.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -7.8511F, -0.8304F, 1.5708F, -1.2217F, -1.5708F));

		// cube_r16 to cube_r21 reuse three texture regions twice each: (22, 20) for r16 and r21,
		// (34, 14) for r17 and r19, and (9, 10) for r18 and r20.
		gun.m_171599_("cube_r16",
				CubeListBuilder.m_171558_().m_171514_(22, 20).m_171488_(2.0F, 3.0F, 1.5F, 2.0F, 3.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -8.3066F, 10.4588F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r17",
				CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(2.0F, 3.0F, 1.5017F, 2.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -6.9859F, 12.6971F, -1.5708F, -1.0036F, 1.5708F));

		gun.m_171599_("cube_r18",
				CubeListBuilder.m_171558_().m_171514_(9, 10).m_171488_(2.0F, 3.0F, 1.5F, 2.0F, 3.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -4.6944F, 9.6974F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r19",
				CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(2.0F, 3.0F, 1.5017F, 2.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -5.9859F, 1.6971F, -1.5708F, -1.0036F, 1.5708F));

		gun.m_171599_("cube_r20",
				CubeListBuilder.m_171558_().m_171514_(9, 10).m_171488_(2.0F, 3.0F, 1.5F, 2.0F, 3.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -3.6944F, -1.3026F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r21",
				CubeListBuilder.m_171558_().m_171514_(22, 20).m_171488_(2.0F, 3.0F, 1.5F, 2.0F, 3.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -7.3066F, -0.5412F, 0.0F, -1.5708F, 0.0F));

		// Offset only, with no rotation. Child offsets add to it, so cube_r22 at 2, 2, 6 ends up
		// at 0, 0, 13 relative to gun.
		PartDefinition ammo = gun.m_171599_("ammo", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-2.0F, -2.0F, 7.0F));

		ammo.m_171599_("cube_r22",
				CubeListBuilder.m_171558_().m_171514_(55, 44).m_171488_(-7.5F, -1.9066F, -0.0412F, 3.0F, 7.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.0F, 2.0F, 6.0F, 0.0F, -1.5708F, 0.0F));

		ammo.m_171599_("cube_r23",
				CubeListBuilder.m_171558_().m_171514_(22, 46).m_171488_(-7.0F, -2.9066F, -0.5412F, 2.0F, 10.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 1.0F, 6.0F, 0.0F, -1.5708F, 0.0F));

		// Pivot at gun-local -2, -2, -23, the same depth as cube_r3, tilted about -0.52 rad in
		// pitch.
		PartDefinition flame_small = gun.m_171599_("flame_small", CubeListBuilder.m_171558_(), PartPose
				.m_171423_(-2.0F, -2.0F, -23.0F, -0.5201F, -0.0225F, 0.0628F));

		flame_small.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(56, 122)
				.m_171488_(-0.3147F, -4.6367F, 2.5711F, 6.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose
						.m_171423_(2.9147F, -0.3699F, -5.3623F, 0.0F, -1.5272F, -0.0436F));

		// Texture offsets above reach up to 127 and 125, inside the 256 by 256 passed here.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Nothing is posed per frame, so ammo and flame_small keep their createBodyLayer poses unless
	 * other code changes them through the public fields.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Static model; no animation.
	}

	/**
	 * Only gun receives the pose stack, buffer, light, overlay and colour. Every other part
	 * descends from gun and is drawn through it with gun's transform applied first.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		gun.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
