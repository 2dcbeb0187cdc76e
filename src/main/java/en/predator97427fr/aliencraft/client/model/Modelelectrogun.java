/*
 * Builds a fixed, multi-part box model shaped like a gun and draws it with no per-frame animation.
 * createBodyLayer describes a tree of named parts rooted at "gun", with a "canons" branch holding
 * four sub-parts. The constructor receives a built root and pulls the same names back out into
 * fields, so the name strings in both methods must stay in step. The pose hook is empty, so every
 * part keeps the offsets and rotations set in createBodyLayer, and rendering passes its arguments
 * to the gun part alone.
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

/**
 * T only needs to be an Entity, because neither overridden method reads the entity or its movement
 * values.
 */
public class Modelelectrogun<T extends Entity> extends EntityModel<T> {
	/**
	 * Combines the "aliencraft_kepler" namespace and the "modelelectrogun" path with the layer
	 * name "main" into one key for this model's layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("aliencraft_kepler", "modelelectrogun"), "main");
	/**
	 * Fields exist only for the gun, ammo, electro_muzzle, canons and canons1–4 parts; the cube_r
	 * parts get no field and can be reached only through their parent.
	 */
	public final ModelPart gun;
	/**
	 * Created in createBodyLayer with an empty builder and only an offset, so this part carries no
	 * boxes of its own.
	 */
	public final ModelPart ammo;
	public final ModelPart electro_muzzle;
	public final ModelPart canons;
	public final ModelPart canons1;
	public final ModelPart canons2;
	public final ModelPart canons3;
	public final ModelPart canons4;

	/**
	 * Order matters: gun is assigned first because the next three lookups call on it, and canons
	 * is assigned before canons1–4 for the same reason.
	 */
	public Modelelectrogun(ModelPart root) {
		this.gun = root.m_171324_("gun");
		this.ammo = gun.m_171324_("ammo");
		this.electro_muzzle = gun.m_171324_("electro_muzzle");
		this.canons = gun.m_171324_("canons");
		// The four canons parts are looked up on canons, not on gun, matching where
		// createBodyLayer nests them; looking them up on gun would not match that tree.
		this.canons1 = canons.m_171324_("canons1");
		this.canons2 = canons.m_171324_("canons2");
		this.canons3 = canons.m_171324_("canons3");
		this.canons4 = canons.m_171324_("canons4");
	}

	/**
	 * Every child is added to the gun part or to a canons part, so nothing but gun sits directly
	 * under the mesh root.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The gun offset's fractions are echoed in the boxes below: for cube_r1, 25.3066 − 1.3066
		// = 24 and −3.4588 + 0.4588 = −3, so changing this offset shifts where those sums land.
		PartDefinition gun = partdefinition.m_171599_("gun", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 25.3066F, -3.4588F, 0.0F, -0.0436F, 0.0F));

		gun.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(32, 47).m_171488_(0.0F, -1.3066F, 0.4588F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -5.0F, 2.0F, 0.0F, -1.5708F, 0.0F));

		// cube_r2 and cube_r3 share texture offset 8, 58 and a 12 × 6 × 0 size, so each is a flat
		// panel; their rotations differ in the sign of the middle component and in the last one.
		gun.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(8, 58).m_171480_()
						.m_171488_(3.0F, -1.9066F, 2.6588F, 12.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-8.0F, -5.0F, 6.0F, 0.0F, 1.5708F, -0.3491F));

		gun.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(8, 58).m_171488_(-15.0F, -2.2F, 2.6588F, 12.0F, 6.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(4.0F, -1.8066F, 6.0F, 0.0F, -1.5708F, 1.1345F));

		// Like cube_r2, cube_r3 and cube_r5, this box has zero depth, giving an 18 × 6 panel.
		gun.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-15.0F, -1.9066F, 2.9588F, 18.0F, 6.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(4.0F, -9.0F, 6.0F, 0.0F, -1.5708F, 0.3927F));

		gun.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(42, 47).m_171488_(-2.0F, -0.9066F, 2.4588F, 5.0F, 5.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -4.0F, 6.0F, 0.0F, -1.5708F, 0.0F));

		// Two boxes share one part and one pose here; each m_171488_ box is paired with the
		// m_171514_ call just before it, so reordering the chain would swap their offsets.
		gun.m_171599_("cube_r6",
				CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-3.0F, -2.4066F, 0.4588F, 7.0F, 3.0F, 5.0F,
						new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-8.0F, -7.4066F, 0.4588F, 12.0F, 5.0F, 5.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 0.0F, 17.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(24, 28).m_171488_(-8.0F,
				-1.9066F, -0.0412F, 6.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -5.0F, 12.0F, 0.0F, -1.5708F, 0.0F));

		// This box has zero width, so it is a 6 × 6 panel facing the other way from the zero-depth
		// panels above.
		gun.m_171599_("cube_r8",
				CubeListBuilder.m_171558_().m_171514_(24, 35).m_171488_(2.5F, -4.9066F, -1.0412F, 0.0F, 6.0F, 6.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -8.0F, -6.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r9",
				CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-8.0F, -0.9066F, -0.0412F, 4.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0F, 7.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(46, 32)
				.m_171488_(-8.0F, -0.9066F, 0.9588F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0F, 3.0F, 0.0F, -1.5708F, 0.0F));

		// Four boxes on one pose; the 4 × 5 × 4 box starts at x −12 and the two 12-long boxes at x
		// −8, so they meet at x −8.
		gun.m_171599_("cube_r11",
				CubeListBuilder.m_171558_().m_171514_(34, 0)
						.m_171488_(-8.0F, -0.9066F, -0.0412F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(32, 16).m_171488_(-12.0F, -2.9066F, -0.0412F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 22).m_171488_(-8.0F, 1.0934F, -0.0412F, 12.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 16).m_171488_(-8.0F, -2.9066F, -0.0412F, 12.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0F, -1.0F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r12",
				CubeListBuilder.m_171558_().m_171514_(36, 35).m_171488_(2.0F, 0.0F, 1.5017F, 2.0F, 5.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -5.9859F, 8.6971F, -1.5708F, -1.0036F, 1.5708F));

		gun.m_171599_("cube_r13",
				CubeListBuilder.m_171558_().m_171514_(44, 25).m_171488_(2.0F, 3.0F, 1.5F, 2.0F, 4.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -3.6944F, 5.6974F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r14",
				CubeListBuilder.m_171558_().m_171514_(48, 14).m_171488_(2.0F, 3.0F, 1.5017F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -5.9859F, 3.6971F, -1.5708F, -1.0036F, 1.5708F));

		// cube_r15–18 use texture offsets 10,49, 50,0, 46,36 and 0,52, which cube_r22, r19, r20
		// and r21 reuse with the opposite middle rotation; in each pair the box x start differs
		// (−4.0 against 2.0, −4.3 against 2.3, and so on).
		gun.m_171599_("cube_r15",
				CubeListBuilder.m_171558_().m_171514_(10, 49).m_171480_()
						.m_171488_(-4.0F, 3.0F, 1.5F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-6.0F, -4.6944F, -10.3026F, 0.0F, 1.5708F, 0.0F));

		gun.m_171599_("cube_r16",
				CubeListBuilder.m_171558_().m_171514_(50, 0).m_171480_()
						.m_171488_(-4.3F, 3.0F, 1.5F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-7.0F, -4.6944F, -8.3026F, 0.0F, 1.5708F, 0.0F));

		gun.m_171599_("cube_r17",
				CubeListBuilder.m_171558_().m_171514_(46, 36).m_171480_()
						.m_171488_(-4.6F, 3.0F, 1.5F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-6.0F, -4.6944F, -6.3026F, 0.0F, 1.5708F, 0.0F));

		gun.m_171599_("cube_r18",
				CubeListBuilder.m_171558_().m_171514_(0, 52).m_171480_()
						.m_171488_(-4.9F, 3.0F, 1.5F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-7.0F, -4.6944F, -4.3026F, 0.0F, 1.5708F, 0.0F));

		gun.m_171599_("cube_r19",
				CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(2.3F, 3.0F, 1.5F, 2.0F, 5.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, -4.6944F, -8.3026F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r20",
				CubeListBuilder.m_171558_().m_171514_(46, 36).m_171488_(2.6F, 3.0F, 1.5F, 2.0F, 5.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.0F, -4.6944F, -6.3026F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r21",
				CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(2.9F, 3.0F, 1.5F, 2.0F, 5.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, -4.6944F, -4.3026F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r22",
				CubeListBuilder.m_171558_().m_171514_(10, 49).m_171488_(2.0F, 3.0F, 1.5F, 2.0F, 5.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.0F, -4.6944F, -10.3026F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r23",
				CubeListBuilder.m_171558_().m_171514_(14, 42).m_171488_(2.0F, 3.0F, 1.5F, 2.0F, 4.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -3.6944F, 0.6974F, 0.0F, -1.5708F, 0.0F));

		gun.m_171599_("cube_r24",
				CubeListBuilder.m_171558_().m_171514_(0, 46).m_171488_(2.0F, 3.0F, 1.5F, 2.0F, 3.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -7.3066F, 1.4588F, 0.0F, -1.5708F, 0.0F));

		// Gives ammo a position under gun with no geometry, so anything attached to or drawn
		// through this field starts at offset −2, −2, 7.
		gun.m_171599_("ammo", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-2.0F, -2.0F, 7.0F));

		// Two 1 × 1 × 1 boxes with the same x and y but z starts of 0 and −7, so the muzzle has a
		// gap of six units between them.
		gun.m_171599_("electro_muzzle",
				CubeListBuilder.m_171558_().m_171514_(32, 25).m_171488_(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171514_(36, 14).m_171488_(-0.5F, -0.5F, -7.0F, 1.0F, 1.0F, 1.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.0F, -4.3066F, -13.5412F));

		// Like ammo, canons has no boxes; it only groups the four canons parts under one offset.
		PartDefinition canons = gun.m_171599_("canons", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-2.0F, -2.5996F, -13.5074F));

		// canons1 and canons3 use the same offset, and cube_r25's translation is its exact
		// negation (−0.6006, 2.0004, −0.9471), so that box's translation cancels its parent's.
		PartDefinition canons1 = canons.m_171599_("canons1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.6006F, -2.0004F, 0.9471F));

		canons1.m_171599_("cube_r25",
				CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-3.9175F, -0.9762F, -1.0338F, 5.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.6006F, 2.0004F, -0.9471F, 1.5708F, -1.1345F, -1.5708F));

		PartDefinition canons2 = canons.m_171599_("canons2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.3994F, -2.0004F, 0.9471F));

		// cube_r26 and cube_r27 are the same 6 × 2 × 2 size with y and z starts equal and middle
		// rotations of opposite sign.
		canons2.m_171599_("cube_r26",
				CubeListBuilder.m_171558_().m_171514_(34, 6).m_171488_(-4.7716F, -0.7066F, -0.6893F, 6.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 0.0F, 0.0F, 0.0F, -1.1781F, 0.0F));

		PartDefinition canons3 = canons.m_171599_("canons3", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.6006F, -2.0004F, 0.9471F));

		canons3.m_171599_("cube_r27",
				CubeListBuilder.m_171558_().m_171514_(36, 10).m_171488_(-1.2284F, -0.7066F, -0.6893F, 6.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.1781F, 0.0F));

		// canons4 differs from the others: x is 0, y is −2.4139 and z is a whole 1.0.
		PartDefinition canons4 = canons.m_171599_("canons4", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -2.4139F, 1.0F));

		canons4.m_171599_("cube_r28",
				CubeListBuilder.m_171558_().m_171514_(36, 43).m_171488_(-5.2465F, -1.5075F, -1.0338F, 5.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.5708F, -1.1345F, 1.5708F));

		// The largest texture offset used above is 58 (cube_r2, cube_r3), which stays below the 64
		// passed here.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Left empty, so no part moves between frames; any animation would need to set the poses of
	 * the fields above here.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Only gun is passed the pose stack, buffer, light, overlay and colour values; the other
		// fields are not drawn separately in this method.
		gun.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
