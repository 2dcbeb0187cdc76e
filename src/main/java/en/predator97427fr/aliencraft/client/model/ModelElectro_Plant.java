/*
 * Builds and draws a fixed entity model made of a tree of named parts. createBodyLayer defines
 * that tree: a Plant group holding four root groups and a trunk named main, which carries four
 * jointed arms, four flat panels and three rings of four petals. The constructor takes the part
 * tree baked from that definition and stores each named part in a field, following the same
 * parent-child nesting, so both must agree on every name. Drawing starts at Plant, and the
 * animation hook leaves every pose as defined.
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
 * T is bounded by Entity only, and no member here reads an entity value, so any entity type fits.
 */
public class ModelElectro_Plant<T extends Entity> extends EntityModel<T>
{
	/**
	 * Key made of the namespace "aliencraft_kepler", the path "model_electro_plant" and the layer
	 * name "main". It identifies the layer whose geometry createBodyLayer supplies, so all three
	 * parts must match wherever the key is used.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("aliencraft_kepler", "model_electro_plant"), "main");
	/**
	 * Top of the part tree and the only part drawn directly; every other field below is a
	 * descendant of it.
	 */
	public final ModelPart Plant;
	/**
	 * The four root groups hang directly under Plant. root_3 and root_4 reuse root_2's cube data
	 * under a turned pose.
	 */
	public final ModelPart root_1;
	public final ModelPart root_2;
	public final ModelPart root_3;
	public final ModelPart root_4;
	/**
	 * Trunk part: holds its own box plus the four flat panels, the four arms and the three petal
	 * rings.
	 */
	public final ModelPart main;
	/**
	 * Each arm is followed by its four segment fields in parent-to-child order. The arms are
	 * declared as 1, 3, 2, 4, and segment numbers follow that grouping: Arm_3 owns art_9 to art_12
	 * and Arm_2 owns art_5 to art_8.
	 */
	public final ModelPart Arm_1;
	public final ModelPart art_1;
	public final ModelPart art_2;
	public final ModelPart art_3;
	public final ModelPart art_4;
	public final ModelPart Arm_3;
	public final ModelPart art_9;
	public final ModelPart art_10;
	public final ModelPart art_11;
	public final ModelPart art_12;
	public final ModelPart Arm_2;
	public final ModelPart art_5;
	public final ModelPart art_6;
	public final ModelPart art_7;
	public final ModelPart art_8;
	public final ModelPart Arm_4;
	public final ModelPart art_13;
	public final ModelPart art_14;
	public final ModelPart art_15;
	public final ModelPart art_16;
	/**
	 * Petal rings, each a group under main followed by its four petals.
	 */
	public final ModelPart petals_1;
	public final ModelPart petal_1;
	public final ModelPart petal_2;
	public final ModelPart petal_3;
	public final ModelPart petal_4;
	public final ModelPart petals_2;
	public final ModelPart petal_5;
	public final ModelPart petal_6;
	public final ModelPart petal_7;
	public final ModelPart petal_8;
	public final ModelPart petals_3;
	public final ModelPart petal_9;
	public final ModelPart petal_10;
	public final ModelPart petal_11;
	public final ModelPart petal_12;

	/**
	 * Takes the root of the part tree baked from createBodyLayer's definition and resolves every
	 * field by the child names used there. Each lookup starts from the part that was the parent in
	 * the definition, so renaming or moving a part in createBodyLayer needs the same change here.
	 * Lookups run top-down because each one needs its parent's field to be set first.
	 */
	public ModelElectro_Plant(ModelPart root)
	{
		this.Plant = root.m_171324_("Plant");
		this.root_1 = this.Plant.m_171324_("root_1");
		this.root_2 = this.Plant.m_171324_("root_2");
		this.root_3 = this.Plant.m_171324_("root_3");
		this.root_4 = this.Plant.m_171324_("root_4");
		this.main = this.Plant.m_171324_("main");
		// Segment chain: each art_ part is looked up from the one before it, because in the
		// definition each segment is a child of the previous segment rather than of the arm.
		this.Arm_1 = this.main.m_171324_("Arm_1");
		this.art_1 = this.Arm_1.m_171324_("art_1");
		this.art_2 = this.art_1.m_171324_("art_2");
		this.art_3 = this.art_2.m_171324_("art_3");
		this.art_4 = this.art_3.m_171324_("art_4");
		this.Arm_3 = this.main.m_171324_("Arm_3");
		this.art_9 = this.Arm_3.m_171324_("art_9");
		this.art_10 = this.art_9.m_171324_("art_10");
		this.art_11 = this.art_10.m_171324_("art_11");
		this.art_12 = this.art_11.m_171324_("art_12");
		this.Arm_2 = this.main.m_171324_("Arm_2");
		this.art_5 = this.Arm_2.m_171324_("art_5");
		this.art_6 = this.art_5.m_171324_("art_6");
		this.art_7 = this.art_6.m_171324_("art_7");
		this.art_8 = this.art_7.m_171324_("art_8");
		this.Arm_4 = this.main.m_171324_("Arm_4");
		this.art_13 = this.Arm_4.m_171324_("art_13");
		this.art_14 = this.art_13.m_171324_("art_14");
		this.art_15 = this.art_14.m_171324_("art_15");
		this.art_16 = this.art_15.m_171324_("art_16");
		// Petals are siblings under their ring group, so each is looked up directly from petals_1,
		// petals_2 or petals_3.
		this.petals_1 = this.main.m_171324_("petals_1");
		this.petal_1 = this.petals_1.m_171324_("petal_1");
		this.petal_2 = this.petals_1.m_171324_("petal_2");
		this.petal_3 = this.petals_1.m_171324_("petal_3");
		this.petal_4 = this.petals_1.m_171324_("petal_4");
		this.petals_2 = this.main.m_171324_("petals_2");
		this.petal_5 = this.petals_2.m_171324_("petal_5");
		this.petal_6 = this.petals_2.m_171324_("petal_6");
		this.petal_7 = this.petals_2.m_171324_("petal_7");
		this.petal_8 = this.petals_2.m_171324_("petal_8");
		this.petals_3 = this.main.m_171324_("petals_3");
		this.petal_9 = this.petals_3.m_171324_("petal_9");
		this.petal_10 = this.petals_3.m_171324_("petal_10");
		this.petal_11 = this.petals_3.m_171324_("petal_11");
		this.petal_12 = this.petals_3.m_171324_("petal_12");
	}

	/**
	 * Builds the whole part tree and returns it with a 256 by 256 texture size. Groups without
	 * boxes (Plant, the roots, the petal rings and the petals) only carry a pose. Boxes that need
	 * their own tilt are placed in extra children named cube_r1 to cube_r45, which the constructor
	 * never fetches. Child poses are relative to their parent, so offsets add along the tree: the
	 * trunk top sits at 20 + 1 - 52.4 = -31.4 in the root's space.
	 */
	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		// Root of the definition tree. Plant is its only child, which matches the single lookup
		// the constructor makes from its root argument.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Pivot offset 20 units on the second axis with no rotation, so every part below shifts by
		// the same amount.
		PartDefinition Plant = partdefinition.m_171599_("Plant", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 20.0F, 0.0F));

		// First root group, placed at z -3.9656. Its five tilted cubes sit at z offsets from
		// -7.1915 to -35.0099.
		PartDefinition root_1 = Plant.m_171599_("root_1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-1.584F, -0.0855F, -3.9656F));

		// Each cube sits in its own child so it can have its own tilt about the first axis. In
		// this group the tilts lie between -0.8727 and -2.2689.
		root_1
				.m_171599_("cube_r1",
						CubeListBuilder.m_171558_().m_171514_(86, 146).m_171488_(-0.416F, -12.584F, 0.7919F, 4.0F, 11.0F, 4.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 7.2833F, -35.0099F, -1.1781F, 0.0F, 0.0F));

		root_1
				.m_171599_("cube_r2",
						CubeListBuilder.m_171558_().m_171514_(0, 161).m_171488_(-2.416F, -13.336F, -0.7921F, 6.0F, 7.0F, 6.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(1.0F, 8.0613F, -30.5977F, -0.8727F, 0.0F, 0.0F));

		root_1
				.m_171599_("cube_r3",
						CubeListBuilder.m_171558_().m_171514_(120, 48).m_171488_(-0.8562F, -15.0F, -3.96F, 8.0F, 15.0F, 8.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(-1.584F, -8.187F, -7.1915F, -2.2689F, 0.0F, 0.0F));

		root_1
				.m_171599_("cube_r4",
						CubeListBuilder.m_171558_().m_171514_(152, 48).m_171488_(-0.872F, -8.0F, -3.96F, 8.0F, 8.0F, 8.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(-1.584F, -5.0623F, -11.0087F, -1.2654F, 0.0F, 0.0F));

		root_1
				.m_171599_("cube_r5",
						CubeListBuilder.m_171558_().m_171514_(58, 146).m_171488_(-1.916F, -13.0F, -1.584F, 7.0F, 13.0F, 7.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 0.0F, -21.0F, -0.9599F, 0.0F, 0.0F));

		// Mirror of root_1 through the z plane: the pose z, each child's z offset and each tilt
		// change sign, and each box's z range flips. For example, cube_r1 spans z 0.7919 to 4.7919
		// while cube_r6 spans -4.7919 to -0.7919. The texture offsets differ from root_1's.
		PartDefinition root_2 = Plant.m_171599_("root_2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-1.584F, -0.0855F, 3.9656F));

		root_2
				.m_171599_("cube_r6",
						CubeListBuilder.m_171558_().m_171514_(110, 161).m_171488_(-0.832F, -12.584F, -4.7919F, 4.0F, 11.0F, 4.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 7.2833F, 35.0099F, 1.1781F, 0.0F, 0.0F));

		root_2
				.m_171599_("cube_r7",
						CubeListBuilder.m_171558_().m_171514_(24, 161).m_171488_(-2.04F, -13.336F, -5.2079F, 6.0F, 7.0F, 6.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 8.0613F, 30.5977F, 0.8727F, 0.0F, 0.0F));

		root_2
				.m_171599_("cube_r8",
						CubeListBuilder.m_171558_().m_171514_(102, 120).m_171488_(-0.8562F, -15.0F, -4.04F, 8.0F, 15.0F, 8.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(-1.584F, -8.187F, 7.1915F, 2.2689F, 0.0F, 0.0F));

		root_2
				.m_171599_("cube_r9",
						CubeListBuilder.m_171558_().m_171514_(156, 20).m_171488_(-0.872F, -8.0F, -4.04F, 8.0F, 8.0F, 8.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(-1.584F, -5.0623F, 11.0087F, 1.2654F, 0.0F, 0.0F));

		root_2
				.m_171599_("cube_r10",
						CubeListBuilder.m_171558_().m_171514_(134, 147).m_171488_(-2.248F, -13.0F, -5.416F, 7.0F, 13.0F, 7.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 0.0F, 21.0F, 0.9599F, 0.0F, 0.0F));

		// Same five cubes as root_2, number for number, including texture offsets. Only this
		// group's pose differs: it is moved to x 5.416 and turned 1.5708 about the second axis, a
		// quarter turn when read as radians.
		PartDefinition root_3 = Plant.m_171599_("root_3", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(5.416F, -1.0855F, 0.9656F, 0.0F, 1.5708F, 0.0F));

		root_3
				.m_171599_("cube_r11",
						CubeListBuilder.m_171558_().m_171514_(110, 161).m_171488_(-0.832F, -12.584F, -4.7919F, 4.0F, 11.0F, 4.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 7.2833F, 35.0099F, 1.1781F, 0.0F, 0.0F));

		root_3
				.m_171599_("cube_r12",
						CubeListBuilder.m_171558_().m_171514_(24, 161).m_171488_(-2.04F, -13.336F, -5.2079F, 6.0F, 7.0F, 6.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 8.0613F, 30.5977F, 0.8727F, 0.0F, 0.0F));

		root_3
				.m_171599_("cube_r13",
						CubeListBuilder.m_171558_().m_171514_(102, 120).m_171488_(-0.8562F, -15.0F, -4.04F, 8.0F, 15.0F, 8.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(-1.584F, -8.187F, 7.1915F, 2.2689F, 0.0F, 0.0F));

		root_3
				.m_171599_("cube_r14",
						CubeListBuilder.m_171558_().m_171514_(156, 20).m_171488_(-0.872F, -8.0F, -4.04F, 8.0F, 8.0F, 8.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(-1.584F, -5.0623F, 11.0087F, 1.2654F, 0.0F, 0.0F));

		root_3
				.m_171599_("cube_r15",
						CubeListBuilder.m_171558_().m_171514_(134, 147).m_171488_(-2.248F, -13.0F, -5.416F, 7.0F, 13.0F, 7.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 0.0F, 21.0F, 0.9599F, 0.0F, 0.0F));

		// Another copy of root_2's cubes, turned -1.5708 the other way and placed at x -5.584. Its
		// y offset of -2.0855 is one unit below root_3's -1.0855 and two below root_2's -0.0855.
		PartDefinition root_4 = Plant.m_171599_("root_4", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(-5.584F, -2.0855F, -1.0344F, 0.0F, -1.5708F, 0.0F));

		root_4
				.m_171599_("cube_r16",
						CubeListBuilder.m_171558_().m_171514_(110, 161).m_171488_(-0.832F, -12.584F, -4.7919F, 4.0F, 11.0F, 4.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 7.2833F, 35.0099F, 1.1781F, 0.0F, 0.0F));

		root_4
				.m_171599_("cube_r17",
						CubeListBuilder.m_171558_().m_171514_(24, 161).m_171488_(-2.04F, -13.336F, -5.2079F, 6.0F, 7.0F, 6.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 8.0613F, 30.5977F, 0.8727F, 0.0F, 0.0F));

		root_4
				.m_171599_("cube_r18",
						CubeListBuilder.m_171558_().m_171514_(102, 120).m_171488_(-0.8562F, -15.0F, -4.04F, 8.0F, 15.0F, 8.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(-1.584F, -8.187F, 7.1915F, 2.2689F, 0.0F, 0.0F));

		root_4
				.m_171599_("cube_r19",
						CubeListBuilder.m_171558_().m_171514_(156, 20).m_171488_(-0.872F, -8.0F, -4.04F, 8.0F, 8.0F, 8.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(-1.584F, -5.0623F, 11.0087F, 1.2654F, 0.0F, 0.0F));

		root_4
				.m_171599_("cube_r20",
						CubeListBuilder.m_171558_().m_171514_(134, 147).m_171488_(-2.248F, -13.0F, -5.416F, 7.0F, 13.0F, 7.0F,
								new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 0.0F, 21.0F, 0.9599F, 0.0F, 0.0F));

		// Trunk box 10 by 56 by 10, centred on the pivot in x and z and spanning y -52.4 to 3.6
		// (-52.4 + 56). Arm_1 is pivoted exactly at the top value -52.4.
		PartDefinition main = Plant.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(80, 0)
				.m_171488_(-5.0F, -52.4F, -5.0F, 10.0F, 56.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 1.0F, 0.0F));

		// Four flat panels with zero size on the first axis, placed at the corners (±22, ±22.2)
		// and turned ±0.7854, half of the 1.5708 used elsewhere. Each is 68 tall, from the pivot
		// at y 3.6 up to -64.4, so their bottoms line up with the trunk box's bottom at 3.6.
		main.m_171599_("cube_r21",
				CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(0.2F, -68.0F, 5.0F, 0.0F, 68.0F, 20.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(22.0F, 3.6F, -22.2F, 0.0F, -0.7854F, 0.0F));

		// cube_r22 and cube_r23 repeat the texture offsets of cube_r24 and cube_r21, and their x
		// extent starts at -0.2 instead of 0.2. Their box is bracketed by m_171480_ before it and
		// m_171555_(false) after it.
		main.m_171599_("cube_r22",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-0.2F, -68.0F, -25.0F, 0.0F, 68.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-22.0F, 3.6F, 22.2F, 0.0F, -0.7854F, 0.0F));

		main.m_171599_("cube_r23",
				CubeListBuilder.m_171558_().m_171514_(40, 0).m_171480_().m_171488_(-0.2F, -68.0F, 5.0F, 0.0F, 68.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-22.0F, 3.6F, -22.2F, 0.0F, 0.7854F, 0.0F));

		main.m_171599_("cube_r24",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.2F, -68.0F, -25.0F, 0.0F, 68.0F, 20.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(22.0F, 3.6F, 22.2F, 0.0F, 0.7854F, 0.0F));

		// First arm, pivoted at the trunk top y -52.4. Besides its 10 by 24 by 10 block, it has a
		// flat 31 by 12 fin of zero depth covering the upper half, y -24 to -12.
		PartDefinition Arm_1 = main.m_171599_("Arm_1", CubeListBuilder.m_171558_().m_171514_(80, 66)
				.m_171488_(-3.8F, -24.0F, -5.0F, 10.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 88)
				.m_171488_(-14.5F, -24.0F, 0.2F, 31.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-1.2F, -52.4F, 0.0F));

		// Segments stack: each child's y offset equals its parent's box top (-24 for Arm_1, -10
		// for each 10-tall segment), so a turn given to one segment would carry every segment
		// above it. The z offsets of the following segments alternate +1 and -1.
		PartDefinition art_1 = Arm_1.m_171599_("art_1", CubeListBuilder.m_171558_().m_171514_(120, 20)
				.m_171488_(-4.3F, -10.0F, -4.5F, 9.0F, 10.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(102, 100)
				.m_171488_(-14.5F, -10.0F, 0.2F, 29.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(1.0F, -24.0F, 0.0F));

		PartDefinition art_2 = art_1.m_171599_("art_2", CubeListBuilder.m_171558_().m_171514_(120, 0)
				.m_171488_(-13.5F, -10.0F, -0.8F, 27.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(26, 143)
				.m_171488_(-3.8F, -10.0F, -5.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, 1.0F));

		PartDefinition art_3 = art_2.m_171599_("art_3", CubeListBuilder.m_171558_().m_171514_(156, 64)
				.m_171488_(-3.3F, -9.0F, -3.5F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(120, 39)
				.m_171488_(-11.5F, -9.0F, 0.2F, 23.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, -1.0F));

		// Tip of Arm_1, placed 10 up although art_3's box is 9 tall, which leaves a 1-unit gap.
		// Its three solid boxes form one continuous column: 6x9x6 from y -8 to 1, 4x5x4 from -13
		// to -8, then 6x7x6 from -20 to -13. A flat 18 by 31 fin at z 0 runs through them from -30
		// to 1.
		PartDefinition art_4 = art_3.m_171599_("art_4", CubeListBuilder.m_171558_().m_171514_(86, 161)
				.m_171488_(-2.8F, -20.0F, -3.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(40, 112)
				.m_171488_(-9.0F, -30.0F, 0.0F, 18.0F, 31.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(160, 115)
				.m_171488_(-2.8F, -8.0F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(62, 88)
				.m_171488_(-1.8F, -13.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		// Copy of art_4's fin turned -1.5708 about the second axis, so the two fins cross. Its x
		// start is -8.8 rather than -9.
		art_4.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(40, 112)
				.m_171488_(-8.8F, -30.0F, 0.0F, 18.0F, 31.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Arm_3 starts 7 units below the trunk top (y -45.4) and, unlike Arm_1, is tilted on all
		// three axes.
		PartDefinition Arm_3 = main.m_171599_("Arm_3", CubeListBuilder.m_171558_().m_171514_(0, 100)
				.m_171488_(-4.0F, -24.0F, -5.2F, 10.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 88)
				.m_171488_(-14.5F, -24.0F, -0.2F, 31.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.2F, -45.4F, -1.0F, -0.7021F, -0.5236F, -0.0025F));

		// Arms 2 to 4 and their first three segments each add a second fin turned a quarter turn
		// from the first, giving crossed fins. On Arm_1, segments art_1 to art_3 have a single
		// fin, and only art_4 gets a crossing one.
		Arm_3.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(40, 100)
				.m_171488_(-16.5F, -9.0F, 0.8F, 31.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -15.0F, -1.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition art_9 = Arm_3.m_171599_("art_9", CubeListBuilder.m_171558_().m_171514_(120, 71)
				.m_171488_(-4.5F, -10.0F, -4.7F, 9.0F, 10.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(102, 110)
				.m_171488_(-14.5F, -10.0F, -0.2F, 29.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(1.0F, -24.0F, 0.0F));

		art_9.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(102, 100)
				.m_171488_(-15.5F, -9.0F, 0.8F, 29.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -1.0F, 1.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition art_10 = art_9.m_171599_("art_10", CubeListBuilder.m_171558_().m_171514_(120, 10)
				.m_171488_(-13.5F, -10.0F, 0.8F, 27.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(102, 143)
				.m_171488_(-4.0F, -10.0F, -3.2F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, -1.0F));

		art_10.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(120, 0)
				.m_171488_(-14.5F, -9.0F, 0.8F, 27.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -1.0F, 2.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition art_11 = art_10.m_171599_("art_11", CubeListBuilder.m_171558_().m_171514_(160, 99)
				.m_171488_(-3.5F, -9.0F, -3.7F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(120, 90)
				.m_171488_(-11.5F, -9.0F, -0.2F, 23.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, 1.0F));

		art_11.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(120, 39)
				.m_171488_(-12.5F, -9.0F, 0.8F, 23.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 0.0F, 1.0F, 0.0F, -1.5708F, 0.0F));

		// Last segment of this arm: a single 6x9x6 box with no children, so its result is not kept
		// in a local like the others. The same holds for art_8 and art_16.
		art_11.m_171599_("art_12", CubeListBuilder.m_171558_().m_171514_(160, 130)
				.m_171488_(-3.0F, -8.0F, -3.2F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		// Arm_2 mirrors Arm_3. The pose's x and z offsets and its first and third rotations change
		// sign, while the second rotation stays -0.5236. The block's x and z bounds flip: -6..4
		// and -4.8..5.2 here, against -4..6 and -5.2..4.8.
		PartDefinition Arm_2 = main.m_171599_("Arm_2", CubeListBuilder.m_171558_().m_171514_(0, 100)
				.m_171488_(-6.0F, -24.0F, -4.8F, 10.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 88)
				.m_171488_(-16.5F, -24.0F, 0.2F, 31.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.2F, -45.4F, 1.0F, 0.7021F, -0.5236F, 0.0025F));

		Arm_2.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(40, 100)
				.m_171488_(-14.5F, -9.0F, -0.8F, 31.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -15.0F, 1.0F, 0.0F, 1.5708F, 0.0F));

		// art_5 sits at x -1 where art_9 sits at x +1, which carries the mirror on through the
		// chain.
		PartDefinition art_5 = Arm_2.m_171599_("art_5", CubeListBuilder.m_171558_().m_171514_(120, 71)
				.m_171488_(-4.5F, -10.0F, -4.3F, 9.0F, 10.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(102, 100)
				.m_171488_(-14.5F, -10.0F, 0.2F, 29.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-1.0F, -24.0F, 0.0F));

		art_5.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(102, 110)
				.m_171488_(-13.5F, -9.0F, -0.8F, 29.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, -1.0F, -1.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition art_6 = art_5.m_171599_("art_6", CubeListBuilder.m_171558_().m_171514_(120, 10)
				.m_171488_(-13.5F, -10.0F, -0.8F, 27.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(102, 143)
				.m_171488_(-4.0F, -10.0F, -4.8F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, 1.0F));

		art_6.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(120, 0)
				.m_171488_(-12.5F, -9.0F, -0.8F, 27.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, -1.0F, -2.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition art_7 = art_6.m_171599_("art_7", CubeListBuilder.m_171558_().m_171514_(160, 99)
				.m_171488_(-3.5F, -9.0F, -3.3F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(120, 90)
				.m_171488_(-11.5F, -9.0F, 0.2F, 23.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, -1.0F));

		art_7.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(120, 39)
				.m_171488_(-10.5F, -9.0F, -0.8F, 23.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 0.0F, -1.0F, 0.0F, -1.5708F, 0.0F));

		art_7.m_171599_("art_8", CubeListBuilder.m_171558_().m_171514_(160, 130)
				.m_171488_(-3.0F, -8.0F, -2.8F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		// Arm_4 has the same boxes, fins and segment offsets as Arm_2 and differs in two ways. Its
		// pose is 2 units higher at y -43.4 and turned by (0.648, 0.5604, 0.0119). In art_14, the
		// fin and its crossing fin use texture offsets (120, 0) and (120, 10), swapped relative to
		// art_6.
		PartDefinition Arm_4 = main.m_171599_("Arm_4", CubeListBuilder.m_171558_().m_171514_(0, 100)
				.m_171488_(-6.0F, -24.0F, -4.8F, 10.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 88)
				.m_171488_(-16.5F, -24.0F, 0.2F, 31.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.2F, -43.4F, 0.0F, 0.648F, 0.5604F, 0.0119F));

		Arm_4.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(40, 100)
				.m_171488_(-14.5F, -9.0F, -0.8F, 31.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -15.0F, 1.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition art_13 = Arm_4.m_171599_("art_13", CubeListBuilder.m_171558_().m_171514_(120, 71)
				.m_171488_(-4.5F, -10.0F, -4.3F, 9.0F, 10.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(102, 100)
				.m_171488_(-14.5F, -10.0F, 0.2F, 29.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-1.0F, -24.0F, 0.0F));

		art_13.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(102, 110)
				.m_171488_(-13.5F, -9.0F, -0.8F, 29.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, -1.0F, -1.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition art_14 = art_13.m_171599_("art_14", CubeListBuilder.m_171558_().m_171514_(120, 0)
				.m_171488_(-13.5F, -10.0F, -0.8F, 27.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(102, 143)
				.m_171488_(-4.0F, -10.0F, -4.8F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, 1.0F));

		art_14.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(120, 10)
				.m_171488_(-12.5F, -9.0F, -0.8F, 27.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, -1.0F, -2.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition art_15 = art_14.m_171599_("art_15", CubeListBuilder.m_171558_().m_171514_(160, 99)
				.m_171488_(-3.5F, -9.0F, -3.3F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(120, 90)
				.m_171488_(-11.5F, -9.0F, 0.2F, 23.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, -1.0F));

		art_15.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(120, 39)
				.m_171488_(-10.5F, -9.0F, -0.8F, 23.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 0.0F, -1.0F, 0.0F, -1.5708F, 0.0F));

		art_15.m_171599_("art_16", CubeListBuilder.m_171558_().m_171514_(160, 130)
				.m_171488_(-3.0F, -8.0F, -2.8F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		// Lowest petal ring: an empty group at y 2.6 and z 1.2 in main's space. Each petal is
		// itself an empty group whose box lives in a tilted cube_r child, so the tilt pivots at
		// that child's position inside the petal.
		PartDefinition petals_1 = main.m_171599_("petals_1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 2.6F, 1.2F));

		PartDefinition petal_1 = petals_1.m_171599_("petal_1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -14.0F, 3.0F));

		// The front petal leans -0.4363 about the first axis and the back petal (cube_r39) uses
		// +0.4363. The side petals turn ±0.4363 about the third axis, with the box's first and
		// third sizes swapped (3 by 24 by 10).
		petal_1.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(0, 134)
				.m_171488_(-4.8F, -23.0438F, -0.8023F, 10.0F, 24.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.4363F, 0.0F, 0.0F));

		PartDefinition petal_2 = petals_1.m_171599_("petal_2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -13.0F, -6.4F));

		petal_2.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(134, 120)
				.m_171488_(-4.8F, -23.0438F, -2.1977F, 10.0F, 24.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -1.0F, 1.0F, 0.4363F, 0.0F, 0.0F));

		PartDefinition petal_3 = petals_1.m_171599_("petal_3", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-4.0F, -15.0F, -1.4F));

		petal_3.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(76, 112)
				.m_171488_(-2.1977F, -23.0438F, -5.2F, 3.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 1.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		PartDefinition petal_4 = petals_1.m_171599_("petal_4", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(4.0F, -13.0F, -1.4F));

		petal_4.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(76, 112)
				.m_171488_(-0.8023F, -23.0438F, -5.2F, 3.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

		// Middle ring, 18 units above the first (-15.4 against 2.6). Its petals reuse the first
		// ring's boxes and texture offsets, with small changes in the petal and cube offsets. For
		// example, petal_5 at z 4 with its cube at z -1 lands at the same z of 3 as petal_1 with
		// its cube at 0.
		PartDefinition petals_2 = main.m_171599_("petals_2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -15.4F, 1.2F));

		PartDefinition petal_5 = petals_2.m_171599_("petal_5", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -14.0F, 4.0F));

		petal_5.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(0, 134)
				.m_171488_(-4.8F, -23.0438F, -0.8023F, 10.0F, 24.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, -1.0F, -0.4363F, 0.0F, 0.0F));

		PartDefinition petal_6 = petals_2.m_171599_("petal_6", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -15.0F, -6.4F));

		petal_6.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(134, 120)
				.m_171488_(-4.8F, -23.0438F, -2.1977F, 10.0F, 24.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 1.0F, 1.0F, 0.4363F, 0.0F, 0.0F));

		PartDefinition petal_7 = petals_2.m_171599_("petal_7", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, -16.0F, -1.4F));

		petal_7.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(76, 112)
				.m_171488_(-2.1977F, -23.0438F, -5.2F, 3.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.0F, 2.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		PartDefinition petal_8 = petals_2.m_171599_("petal_8", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(4.0F, -15.0F, -0.4F));

		petal_8.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(76, 112)
				.m_171488_(-0.8023F, -23.0438F, -5.2F, 3.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 1.0F, -1.0F, 0.0F, 0.0F, 0.4363F));

		// Top ring at y -50.4, 2 units under the trunk top. Its four petals are given only
		// positions, with no boxes and no children.
		PartDefinition petals_3 = main.m_171599_("petals_3", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -50.4F, 0.2F));

		petals_3.m_171599_("petal_9", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -2.0F, 5.0F));

		petals_3.m_171599_("petal_10", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -2.0F, -5.4F));

		petals_3.m_171599_("petal_11", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-4.0F, -3.0F, -0.4F));

		petals_3.m_171599_("petal_12", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(4.0F, -2.0F, -0.4F));

		// 256 by 256 is the texture size; every texture offset pair used above is below 256 on
		// both axes.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Receives the entity and five float values. The body is empty, so this method changes no
	 * part's pose and every part stays where createBodyLayer placed it.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch)
	{
		
	}

	/**
	 * Draws from Plant with the caller's pose stack, buffer, light, overlay and colour. Every
	 * other field descends from Plant, so this single call is the entry point for the whole tree;
	 * the root passed to the constructor is not kept, so it is never drawn itself.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha)
	{

		Plant.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
