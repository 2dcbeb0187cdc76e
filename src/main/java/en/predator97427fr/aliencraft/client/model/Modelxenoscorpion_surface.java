/*
 * Defines the geometry of a multi-part creature model as a tree of named parts, and draws that
 * tree. createBodyLayer builds the tree on a fresh mesh. Its root part is beast. Under beast sit
 * serpent, which carries the arms, body, Head and both wings, and four leg chains, each five group
 * parts deep. The constructor takes a root part and looks up, by the same names and along the same
 * parent chain, every group part that createBodyLayer declares. Parts named cube_rN or Body_r1
 * carry boxes but get no field, so they only move with their parent. Nothing in this class changes
 * a part after construction, and drawing always starts at beast.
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
 * Generic over any Entity type T. The class reads a T only as the first parameter of m_6973_.
 */
public class Modelxenoscorpion_surface<T extends Entity> extends EntityModel<T> {

	/**
	 * Identifies this model's layer by the namespace aliencraft_kepler, the path
	 * modelxenoscorpion_surface and the layer name main. Nothing inside this class reads it.
	 */
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("aliencraft_kepler", "modelxenoscorpion_surface"), "main");


	/**
	 * Root of every other part. It is the only field that m_7695_ hands the pose stack and buffer
	 * to.
	 */
	public final ModelPart beast;
	/**
	 * Upper-body group under beast. Both arms, body, Head and both wings are registered under it,
	 * while the four leg chains are registered beside it under beast.
	 */
	public final ModelPart serpent;
	public final ModelPart arm1;
	public final ModelPart arm2;
	public final ModelPart body;
	/**
	 * Top of the head chain: Head holds skull, and skull holds jaw and jaw_up, so the jaw parts
	 * are three levels below serpent.
	 */
	public final ModelPart Head;
	public final ModelPart skull;
	/**
	 * jaw and jaw_up are siblings under skull, so a change to one leaves the other's pose alone.
	 */
	public final ModelPart jaw;
	public final ModelPart jaw_up;
	/**
	 * Both windpipes are registered under jaw_up, not under skull, so they follow the upper jaw.
	 */
	public final ModelPart windpipeleft;
	public final ModelPart windpiperight;
	/**
	 * Each wingtip is a child of its wing, so it inherits the wing's pose on top of its own.
	 */
	public final ModelPart wing_left;
	public final ModelPart wingtipleft;
	public final ModelPart wing_right;
	public final ModelPart wingtipright;
	/**
	 * First hind leg chain. Each knee is nested in the previous one: bigleg, knee9, knee10,
	 * knee11, knee12.
	 */
	public final ModelPart bigleg;
	public final ModelPart knee9;
	public final ModelPart knee10;
	public final ModelPart knee11;
	public final ModelPart knee12;
	/**
	 * Second hind leg chain, mirroring bigleg's: bigleg2, knee5, knee6, knee7, knee8.
	 */
	public final ModelPart bigleg2;
	public final ModelPart knee5;
	public final ModelPart knee6;
	public final ModelPart knee7;
	public final ModelPart knee8;
	/**
	 * First front leg chain: leg1, knee2, knee3, knee4, then knee17 as the deepest part.
	 */
	public final ModelPart leg1;
	public final ModelPart knee2;
	public final ModelPart knee3;
	public final ModelPart knee4;
	public final ModelPart knee17;
	/**
	 * Second front leg chain: leg2, knee13, knee14, knee15, knee16.
	 */
	public final ModelPart leg2;
	public final ModelPart knee13;
	public final ModelPart knee14;
	public final ModelPart knee15;
	public final ModelPart knee16;

	/**
	 * Each line after the first reads a field set on an earlier line, so a parent's lookup must
	 * stay above its children's. Renaming a part or moving it to another parent in createBodyLayer
	 * needs the same change here, because every lookup names both the part and the parent field it
	 * is fetched from.
	 */
	public Modelxenoscorpion_surface(ModelPart root) {
		// Expects beast directly under the given root, the way createBodyLayer adds it to the mesh
		// root.
		this.beast = root.m_171324_("beast");
		this.serpent = this.beast.m_171324_("serpent");
		this.arm1 = this.serpent.m_171324_("arm1");
		this.arm2 = this.serpent.m_171324_("arm2");
		this.body = this.serpent.m_171324_("body");
		this.Head = this.serpent.m_171324_("Head");
		this.skull = this.Head.m_171324_("skull");
		this.jaw = this.skull.m_171324_("jaw");
		this.jaw_up = this.skull.m_171324_("jaw_up");
		this.windpipeleft = this.jaw_up.m_171324_("windpipeleft");
		this.windpiperight = this.jaw_up.m_171324_("windpiperight");
		this.wing_left = this.serpent.m_171324_("wing_left");
		this.wingtipleft = this.wing_left.m_171324_("wingtipleft");
		this.wing_right = this.serpent.m_171324_("wing_right");
		this.wingtipright = this.wing_right.m_171324_("wingtipright");
		// The leg chains are fetched from beast, not serpent, matching where createBodyLayer
		// registers them.
		this.bigleg = this.beast.m_171324_("bigleg");
		// Fetched from knee9 rather than bigleg, because each knee is nested one level under the
		// previous knee.
		this.knee9 = this.bigleg.m_171324_("knee9");
		this.knee10 = this.knee9.m_171324_("knee10");
		this.knee11 = this.knee10.m_171324_("knee11");
		this.knee12 = this.knee11.m_171324_("knee12");
		this.bigleg2 = this.beast.m_171324_("bigleg2");
		this.knee5 = this.bigleg2.m_171324_("knee5");
		this.knee6 = this.knee5.m_171324_("knee6");
		this.knee7 = this.knee6.m_171324_("knee7");
		this.knee8 = this.knee7.m_171324_("knee8");
		this.leg1 = this.beast.m_171324_("leg1");
		this.knee2 = this.leg1.m_171324_("knee2");
		this.knee3 = this.knee2.m_171324_("knee3");
		this.knee4 = this.knee3.m_171324_("knee4");
		// knee17 is the fifth part of the leg1 chain and is fetched from knee4.
		this.knee17 = this.knee4.m_171324_("knee17");
		this.leg2 = this.beast.m_171324_("leg2");
		this.knee13 = this.leg2.m_171324_("knee13");
		this.knee14 = this.knee13.m_171324_("knee14");
		this.knee15 = this.knee14.m_171324_("knee15");
		this.knee16 = this.knee15.m_171324_("knee16");
	}

	/**
	 * Builds a new MeshDefinition on every call, adds each part under its parent in top-down
	 * order, and wraps the result with the two 256 values. No state is kept between calls. Group
	 * parts that carry no boxes act only as shared pivots; boxes hang from them in cube_rN
	 * children, each with its own six-value pose.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Root part of the mesh; only beast is added directly to it.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Uses the three-value pose form and an empty box list, so beast only places the whole
		// tree at (0, 24, 2).
		PartDefinition beast = partdefinition.m_171599_("beast", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 2.0F));

		// Upper-body pivot. Its y of -25.1892 lies between the legs' y values, which are 1 above
		// it at -24.1892 for the hind pair and 2 below it at -27.1892 for the front pair.
		PartDefinition serpent = beast.m_171599_("serpent", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -25.1892F, 6.6674F));

		// arm1 carries two boxes of its own, plus three cube_r children. Its pose (4, 1, -10.3348,
		// -1.1835, 0.0665, -0.1615) is the template that arm2 mirrors.
		PartDefinition arm1 = serpent.m_171599_("arm1", CubeListBuilder.m_171558_().m_171514_(20, 147).m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(160, 136).m_171488_(-1.0F, 8.0F, 5.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 1.0F, -10.3348F, -1.1835F, 0.0665F, -0.1615F));

		// cube_r1 to cube_r3 hang from arm1, each with its own pose, so they move with arm1 but
		// are not stored as fields.
		arm1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(164, 45).m_171488_(-0.5F, -2.0F, -2.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.9176F, 0.6131F, 1.1781F, 0.0F, 0.0F));

		arm1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(32, 160).m_171488_(-0.0206F, -0.316F, -4.0F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 16.0F, 7.0F, 0.3873F, 0.0665F, -0.1615F));

		arm1.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(158, 115).m_171488_(1.9F, -1.0F, -4.0F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 16.0F, 7.0F, 0.3712F, -0.1313F, 0.3244F));

		// Mirror of arm1. The first pose value 4 becomes -4, and the fifth and sixth values 0.0665
		// and -0.1615 flip sign. The box start -2 equals -(-1 + 3), arm1's first box value plus
		// its fourth, negated.
		PartDefinition arm2 = serpent.m_171599_("arm2", CubeListBuilder.m_171558_().m_171514_(46, 161).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(58, 161).m_171488_(-2.0F, 8.0F, 5.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, 1.0F, -10.3348F, -1.1835F, -0.0665F, 0.1615F));

		// Pairs with cube_r1. Its first box value -1.5 is -(-0.5 + 2).
		arm2.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(70, 168).m_171488_(-1.5F, -2.0F, -2.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.9176F, 0.6131F, 1.1781F, 0.0F, 0.0F));

		// Pairs with cube_r2. Pose x and the last two pose values are negated, and -0.0206 becomes
		// 0.0206.
		arm2.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(96, 160).m_171488_(0.0206F, -0.316F, -4.0F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 16.0F, 7.0F, 0.3873F, -0.0665F, 0.1615F));

		// Pairs with cube_r3. The start -1.9 here answers 1.9 there, and 0.1313 and -0.3244 flip
		// sign.
		arm2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(160, 56).m_171488_(-1.9F, -1.0F, -4.0F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 16.0F, 7.0F, 0.3712F, 0.1313F, -0.3244F));

		// Box-less group under serpent. Its five children each add their own fourth pose value
		// (0.3054, 0.0436, 0.1309, 0.5236, 0.4363) on top of body's -0.6109.
		PartDefinition body = serpent.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, -1.0F, -0.6109F, 0.0F, 0.0F));

		body.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(72, 96).m_171488_(-6.0F, -11.8F, -1.0F, 12.0F, 12.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, -3.0F, 0.3054F, 0.0F, 0.0F));

		body.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(114, 96).m_171488_(-4.5F, -10.8F, -1.0F, 11.0F, 11.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 6.0F, -12.0F, 0.0436F, 0.0F, 0.0F));

		body.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(80, 117).m_171488_(-5.0F, -10.5F, -1.0F, 10.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 7.0F, -17.0F, 0.1309F, 0.0F, 0.0F));

		// Named Body_r1 rather than cube_rN. It carries the largest box in the model, with the
		// values 16, 16, 20.
		body.m_171599_("Body_r1", CubeListBuilder.m_171558_().m_171514_(0, 76).m_171488_(-8.0F, -14.5F, 6.0F, 16.0F, 16.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.5236F, 0.0F, 0.0F));

		body.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 131).m_171488_(-4.5F, -9.5F, 6.0F, 11.0F, 11.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 5.0F, -3.0F, 0.4363F, 0.0F, 0.0F));

		// Box-less head pivot. Its four cube children and skull all share its pose (0, -5, -15,
		// 0.8727, 0, 0).
		PartDefinition Head = serpent.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -5.0F, -15.0F, 0.8727F, 0.0F, 0.0F));

		Head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(116, 151).m_171488_(-1.99F, -3.6972F, -7.4695F, 6.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.5723F, -5.2561F, -0.7854F, 0.0F, 0.0F));

		Head.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(96, 149).m_171488_(-2.0F, -4.937F, -6.8913F, 6.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -1.0F, -3.0F, -0.0873F, 0.0F, 0.0F));

		Head.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(142, 75).m_171488_(-2.99F, -4.519F, -5.5642F, 8.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, 2.0F, -0.5236F, 0.0F, 0.0F));

		Head.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(134, 137).m_171488_(-3.0F, -4.519F, -5.5642F, 8.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -2.0F, -1.0F, -0.0873F, 0.0F, 0.0F));

		// Box-less group placed at (0, -4, -11) under Head. Its own fourth pose value of -0.7418
		// applies to both jaws.
		PartDefinition skull = Head.m_171599_("skull", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -4.0F, -11.0F, -0.7418F, 0.0F, 0.0F));

		// Four boxes in two stacked pairs. Each pair starts at y -2.1294 and -6.1294, 4 apart,
		// with matching x and z.
		PartDefinition jaw = skull.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(42, 117).m_171488_(-3.0F, -2.1294F, -7.8517F, 8.0F, 4.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(168, 81).m_171488_(-0.5F, -2.1294F, -13.4054F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 132).m_171488_(-3.0F, -6.1294F, -7.8517F, 8.0F, 4.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(122, 168).m_171488_(-0.5F, -6.1294F, -13.4054F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 3.4856F, -1.7727F, 0.3054F, 0.0F, 0.0F));

		// cube_r15 and cube_r16 sit at x 0.9681 and 1.0319, which sum to 2, so they straddle x =
		// 1. Their fifth pose values are -0.3927 and 0.3927.
		jaw.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(76, 158).m_171488_(-2.6532F, -6.3785F, -2.0362F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(154, 105).m_171488_(-2.6532F, -2.3862F, -2.0362F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9681F, 0.2491F, -10.4984F, 0.0F, -0.3927F, 0.0F));

		jaw.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(156, 151).m_171488_(-1.3468F, -6.3785F, -2.0362F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(154, 95).m_171488_(-1.3468F, -2.3842F, -2.0362F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0319F, 0.2491F, -10.4984F, 0.0F, 0.3927F, 0.0F));

		// Upper jaw with five boxes. It uses the three-value pose form, so unlike jaw it adds no
		// rotation of its own beyond skull's. Its y of -3.4856 is the negation of jaw's 3.4856.
		PartDefinition jaw_up = skull.m_171599_("jaw_up", CubeListBuilder.m_171558_().m_171514_(0, 112).m_171488_(-3.0F, -3.0683F, -11.8821F, 8.0F, 6.0F, 13.0F, new CubeDeformation(0.0F))
				.m_171514_(78, 168).m_171488_(-0.5F, -3.0739F, -17.4359F, 3.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 145).m_171488_(4.98F, 2.9317F, -11.8821F, 0.0F, 4.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 146).m_171488_(-2.975F, 2.9317F, -11.8821F, 0.0F, 4.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(110, 169).m_171488_(-0.5F, 2.9317F, -17.4359F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, -3.4856F, 1.2273F));

		// cube_r17 and cube_r18 use the same straddling x values, 0.9681 and 1.0319, and opposite
		// fifth pose values as the lower-jaw pair.
		jaw_up.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(152, 126).m_171488_(-2.6206F, 2.9317F, -1.9576F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(76, 146).m_171488_(-2.6206F, -3.0639F, -1.9576F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9681F, 0.0F, -14.614F, 0.0F, -0.3927F, 0.0F));

		jaw_up.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(136, 151).m_171488_(-1.3794F, 2.9317F, -1.9576F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 147).m_171488_(-1.3794F, -3.0683F, -1.9576F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0319F, 0.0F, -14.614F, 0.0F, 0.3927F, 0.0F));

		// windpipeleft at x 3 and windpiperight at x -1 sit 2 either side of x = 1. That is the
		// midpoint between jaw_up's first box start of -3 and -3 + 8.
		PartDefinition windpipeleft = jaw_up.m_171599_("windpipeleft", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, -1.5144F, -7.2273F, -0.6306F, -0.2149F, -0.2748F));

		// The five windpipe boxes are siblings, not a chain. Each has its own offset and pose, so
		// moving one leaves the others where they are.
		windpipeleft.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(122, 162).m_171488_(3.2409F, -7.0F, -0.7966F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9279F, -10.1775F, 1.9818F, -0.9668F, 0.1586F, 0.4549F));

		windpipeleft.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(160, 67).m_171488_(3.2598F, -9.0F, -0.7937F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9713F, -13.3846F, 3.8993F, -0.9668F, 0.1586F, 0.4549F));

		windpipeleft.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(162, 38).m_171488_(3.2445F, -4.0F, -0.8F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8855F, -12.1423F, 6.768F, -0.1814F, 0.1586F, 0.4549F));

		windpipeleft.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(136, 161).m_171488_(3.26F, -6.0F, -0.81F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -8.0F, 2.0F, -0.6177F, 0.1586F, 0.4549F));

		windpipeleft.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(0, 159).m_171488_(2.5F, -9.5F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, 0.0F, 0.0F, -0.3123F, 0.1586F, 0.4549F));

		// Mirror of windpipeleft: the last two pose values flip sign. In each child, pose x is
		// negated and the first box value becomes -(left value + 3), e.g. 3.2409 gives -6.2409.
		PartDefinition windpiperight = jaw_up.m_171599_("windpiperight", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -1.5144F, -7.2273F, -0.6306F, 0.2149F, 0.2748F));

		windpiperight.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(168, 75).m_171488_(-6.2409F, -7.0F, -0.7966F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9279F, -10.1775F, 1.9818F, -0.9668F, -0.1586F, -0.4549F));

		windpiperight.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(160, 161).m_171488_(-6.2598F, -9.0F, -0.7937F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9713F, -13.3846F, 3.8993F, -0.9668F, -0.1586F, -0.4549F));

		windpiperight.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(110, 162).m_171488_(-6.2446F, -4.0F, -0.8F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8855F, -12.1423F, 6.768F, -0.1814F, -0.1586F, -0.4549F));

		windpiperight.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(148, 161).m_171488_(-6.26F, -6.0F, -0.81F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -8.0F, 2.0F, -0.6177F, -0.1586F, -0.4549F));

		windpiperight.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(16, 159).m_171488_(-6.5F, -9.5F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, 0.0F, 0.0F, -0.3123F, -0.1586F, -0.4549F));

		// Left wing, with two boxes. Its pose (8, -9.1894, -11.7644, -0.1151, 0.1117, -0.3586) is
		// mirrored by wing_right.
		PartDefinition wing_left = serpent.m_171599_("wing_left", CubeListBuilder.m_171558_().m_171514_(72, 76).m_171488_(-3.3609F, -1.814F, -2.6355F, 32.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(8, 46).m_171488_(-3.3609F, -0.814F, -2.6355F, 23.0F, 0.0F, 30.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -9.1894F, -11.7644F, -0.1151F, 0.1117F, -0.3586F));

		wing_left.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(72, 86).m_171488_(-1.9269F, -3.6005F, -6.6009F, 32.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2496F, 1.7761F, 2.972F, 0.0011F, -0.9599F, 0.0017F));

		// Attached at x 24.6391 on wing_left, which is -0.7218 past the box-start sum -3.3609 + 23
		// = 19.6391. The fifth pose value is -1.1781.
		PartDefinition wingtipleft = wing_left.m_171599_("wingtipleft", CubeListBuilder.m_171558_().m_171514_(3, 3).m_171488_(-4.3823F, -0.0167F, -1.0761F, 52.0F, 0.0F, 35.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(24.6391F, -0.814F, -0.6355F, 0.0F, -1.1781F, 0.0F));

		wingtipleft.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(72, 81).m_171488_(25.8655F, -3.5901F, -14.035F, 32.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-24.2711F, 2.5734F, 3.5314F, 0.0F, -0.3054F, 0.0F));

		wingtipleft.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(72, 91).m_171488_(13.9876F, -3.6402F, -17.0146F, 31.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-24.2711F, 2.5734F, 4.5314F, 0.0011F, -0.6544F, 0.0017F));

		// Right wing, built with m_171480_() before and m_171555_(false) after each box, a bracket
		// that only right-side parts use. Starts follow -(left start + extent): -(-3.3609 + 32) =
		// -28.6391. It also carries a third box, at 0, 38, that wing_left lacks.
		PartDefinition wing_right = serpent.m_171599_("wing_right", CubeListBuilder.m_171558_().m_171514_(72, 76).m_171480_().m_171488_(-28.6391F, -1.814F, -2.6355F, 32.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(8, 46).m_171480_().m_171488_(-19.6391F, -0.814F, -2.6355F, 23.0F, 0.0F, 30.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 38).m_171480_().m_171488_(-19.6391F, -0.814F, -2.6355F, 23.0F, 0.0F, 38.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-8.0F, -9.1894F, -11.7644F, -0.1151F, -0.1117F, 0.3586F));

		// Pairs with cube_r29. Pose x 0.2496 and the fifth value 0.9599 flip sign, and the start
		// -30.0731 is -(-1.9269 + 32).
		wing_right.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(72, 86).m_171480_().m_171488_(-30.0731F, -3.6005F, -6.6009F, 32.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.2496F, 1.7761F, 2.972F, 0.0011F, 0.9599F, -0.0017F));

		// Its pose (-24.7, -1.7215, ...) does not negate wingtipleft's (24.6391, -0.814, ...). It
		// also adds a second box, at 0, 0, that the left tip lacks, so the two tips are not exact
		// mirrors.
		PartDefinition wingtipright = wing_right.m_171599_("wingtipright", CubeListBuilder.m_171558_().m_171514_(3, 3).m_171480_().m_171488_(-47.5568F, 0.8908F, -1.0761F, 52.0F, 0.0F, 35.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 0).m_171480_().m_171488_(-47.5568F, 0.8908F, -1.0761F, 52.0F, 0.0F, 38.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-24.7F, -1.7215F, -0.6355F, 0.0F, 1.1781F, 0.0F));

		// Pairs with cube_r30. The start -57.8655 is -(25.8655 + 32), and its offset matches
		// wingtipleft's children only in z.
		wingtipright.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(72, 81).m_171480_().m_171488_(-57.8655F, -3.5901F, -14.035F, 32.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(24.3319F, 3.4809F, 3.5314F, 0.0F, 0.3054F, 0.0F));

		wingtipright.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(72, 91).m_171480_().m_171488_(-44.9877F, -3.6402F, -17.0146F, 31.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(24.3319F, 3.4809F, 4.5314F, 0.0011F, 0.6544F, -0.0017F));

		// Box-less hip pivot of the first hind leg, registered on beast rather than serpent. Its
		// only box sits in cube_r35 with a zero offset.
		PartDefinition bigleg = beast.m_171599_("bigleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.0F, -24.1892F, 8.334F, 0.5723F, 0.1396F, -0.6552F));

		bigleg.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(114, 116).m_171488_(-3.6667F, -5.0F, -1.3333F, 17.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0828F, -0.6675F, 0.0899F));

		// Knee pivots in this chain carry the bend. knee9, knee10 and knee11 place their boxes in
		// cube_r children with extra last-value angles of -0.6981, 1.309 and 1.5708.
		PartDefinition knee9 = bigleg.m_171599_("knee9", CubeListBuilder.m_171558_(), PartPose.m_171423_(10.8937F, 1.2363F, 10.6627F, -0.6616F, -0.1041F, 1.4648F));

		knee9.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(122, 67).m_171488_(-1.6667F, -4.0F, -2.0F, 15.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.6667F, 0.0F, 0.0F, 0.0F, -0.6981F));

		PartDefinition knee10 = knee9.m_171599_("knee10", CubeListBuilder.m_171558_(), PartPose.m_171423_(6.6667F, -5.3333F, 0.0F, 0.0F, 0.0F, -1.0908F));

		knee10.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(122, 38).m_171488_(-1.6667F, -5.0F, -1.3333F, 15.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.6667F, -1.3333F, 0.0F, 0.0F, 1.309F));

		// Uses the three-value pose form, so knee11 adds only an offset of (6.6667, 9.3333, 0) to
		// knee10.
		PartDefinition knee11 = knee10.m_171599_("knee11", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.6667F, 9.3333F, 0.0F));

		knee11.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(66, 134).m_171488_(-1.0F, -1.3333F, -2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(122, 48).m_171488_(-1.0F, -1.3333F, -4.0F, 17.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 1.5708F));

		// Offset (-1.3333, 14.6667) from knee11, with no rotation values.
		PartDefinition knee12 = knee11.m_171599_("knee12", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.3333F, 14.6667F, 0.0F));

		// Its offset (1.3333, -14.6667) negates knee12's own, and knee12 has no rotation values,
		// so this cube's pivot lands back on knee11's origin.
		knee12.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(142, 89).m_171488_(13.8519F, -7.0959F, -1.3333F, 12.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(122, 56).m_171488_(13.5186F, -11.0959F, 0.0F, 19.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3333F, -14.6667F, 0.0F, 0.0F, 0.0F, 1.9635F));

		// Mirror of bigleg. The fifth and sixth pose values flip sign, but x is -6 where bigleg
		// has 7.
		PartDefinition bigleg2 = beast.m_171599_("bigleg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.0F, -24.1892F, 8.334F, 0.5723F, -0.1396F, 0.6552F));

		// Pairs with cube_r35. The start -13.3333 is -(-3.6667 + 17), and the last two pose values
		// are negated.
		bigleg2.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(114, 116).m_171480_().m_171488_(-13.3333F, -5.0F, -1.3333F, 17.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0828F, 0.6675F, -0.0899F));

		// Mirror of knee9. x and the last two pose values are negated, while y, z and the fourth
		// value stay.
		PartDefinition knee5 = bigleg2.m_171599_("knee5", CubeListBuilder.m_171558_(), PartPose.m_171423_(-10.8937F, 1.2363F, 10.6627F, -0.6616F, 0.1041F, -1.4648F));

		knee5.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(122, 67).m_171480_().m_171488_(-13.3333F, -4.0F, -2.0F, 15.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.6667F, 0.0F, 0.0F, 0.0F, 0.6981F));

		PartDefinition knee6 = knee5.m_171599_("knee6", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.6667F, -5.3333F, 0.0F, 0.0F, 0.0F, 1.0908F));

		knee6.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(122, 38).m_171480_().m_171488_(-13.3333F, -5.0F, -1.3333F, 15.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.6667F, -1.3333F, 0.0F, 0.0F, -1.309F));

		PartDefinition knee7 = knee6.m_171599_("knee7", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.6667F, 9.3333F, 0.0F));

		// Pairs with cube_r38. Both starts of -16 are -(-1 + 17), and the final 1.5708 becomes
		// -1.5708.
		knee7.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(66, 134).m_171480_().m_171488_(-16.0F, -1.3333F, -2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(122, 48).m_171480_().m_171488_(-16.0F, -1.3333F, -4.0F, 17.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.0F, 0.0F, -1.5708F));

		PartDefinition knee8 = knee7.m_171599_("knee8", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.3333F, 14.6667F, 0.0F));

		// Pairs with cube_r39. -25.8519 is -(13.8519 + 12) and -32.5186 is -(13.5186 + 19).
		knee8.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(142, 89).m_171480_().m_171488_(-25.8519F, -7.0959F, -1.3333F, 12.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(122, 56).m_171480_().m_171488_(-32.5186F, -11.0959F, 0.0F, 19.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.3333F, -14.6667F, 0.0F, 0.0F, 0.0F, -1.9635F));

		// Front counterpart of bigleg. It sits at z -7.3341 against bigleg's 8.334, and its fourth
		// pose value of -0.5866 has the opposite sign to bigleg's 0.5723.
		PartDefinition leg1 = beast.m_171599_("leg1", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.0F, -27.1892F, -7.3341F, -0.5866F, 0.0285F, -0.3995F));

		leg1.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(114, 116).m_171488_(-3.6667F, -5.0F, -3.6667F, 17.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0828F, 0.6675F, 0.0899F));

		// Compared with knee9, z -10.6627 and the fourth and fifth pose values 0.6616 and 0.1041
		// flip sign. x, y and the sixth value stay the same.
		PartDefinition knee2 = leg1.m_171599_("knee2", CubeListBuilder.m_171558_(), PartPose.m_171423_(10.8937F, 1.2363F, -10.6627F, 0.6616F, 0.1041F, 1.4648F));

		knee2.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(122, 67).m_171488_(-1.6667F, -4.0F, -2.0F, 15.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.6667F, 0.0F, 0.0F, 0.0F, -0.6981F));

		PartDefinition knee3 = knee2.m_171599_("knee3", CubeListBuilder.m_171558_(), PartPose.m_171423_(6.6667F, -5.3333F, 0.0F, 0.0F, 0.0F, -1.0908F));

		knee3.m_171599_("cube_r47", CubeListBuilder.m_171558_().m_171514_(122, 38).m_171488_(-1.6667F, -5.0F, -3.6667F, 15.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.6667F, 1.3333F, 0.0F, 0.0F, 1.309F));

		PartDefinition knee4 = knee3.m_171599_("knee4", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.6667F, 9.3333F, 0.0F));

		// Same shape as cube_r38, but the first box uses 100, 137 where cube_r38 uses 66, 134. Its
		// z values are shifted the other way.
		knee4.m_171599_("cube_r48", CubeListBuilder.m_171558_().m_171514_(100, 137).m_171488_(-1.0F, -1.3333F, 2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(122, 48).m_171488_(-1.0F, -1.3333F, 0.0F, 17.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -2.0F, 0.0F, 0.0F, 1.5708F));

		PartDefinition knee17 = knee4.m_171599_("knee17", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.3333F, 14.6667F, 0.0F));

		// Same layout as cube_r39, except the second box uses 114, 126 instead of 122, 56, and the
		// z start of -1.6667 replaces -1.3333.
		knee17.m_171599_("cube_r49", CubeListBuilder.m_171558_().m_171514_(142, 89).m_171488_(13.8519F, -7.0959F, -1.6667F, 12.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(114, 126).m_171488_(13.5186F, -11.0959F, 0.0F, 19.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3333F, -14.6667F, 0.0F, 0.0F, 0.0F, 1.9635F));

		// Mirror of leg1. x goes from 7 to -6, and the fifth and sixth pose values 0.0285 and
		// -0.3995 flip sign.
		PartDefinition leg2 = beast.m_171599_("leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.0F, -27.1892F, -7.3341F, -0.5866F, -0.0285F, 0.3995F));

		leg2.m_171599_("cube_r50", CubeListBuilder.m_171558_().m_171514_(114, 116).m_171480_().m_171488_(-13.3333F, -5.0F, -3.6667F, 17.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0828F, -0.6675F, -0.0899F));

		PartDefinition knee13 = leg2.m_171599_("knee13", CubeListBuilder.m_171558_(), PartPose.m_171423_(-10.8937F, 1.2363F, -10.6627F, 0.6616F, -0.1041F, -1.4648F));

		knee13.m_171599_("cube_r51", CubeListBuilder.m_171558_().m_171514_(122, 67).m_171480_().m_171488_(-13.3333F, -4.0F, -2.0F, 15.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.6667F, 0.0F, 0.0F, 0.0F, 0.6981F));

		PartDefinition knee14 = knee13.m_171599_("knee14", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.6667F, -5.3333F, 0.0F, 0.0F, 0.0F, 1.0908F));

		knee14.m_171599_("cube_r52", CubeListBuilder.m_171558_().m_171514_(122, 38).m_171480_().m_171488_(-13.3333F, -5.0F, -3.6667F, 15.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -2.6667F, 1.3333F, 0.0F, 0.0F, -1.309F));

		PartDefinition knee15 = knee14.m_171599_("knee15", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.6667F, 9.3333F, 0.0F));

		knee15.m_171599_("cube_r53", CubeListBuilder.m_171558_().m_171514_(100, 137).m_171480_().m_171488_(-16.0F, -1.3333F, 2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(122, 48).m_171480_().m_171488_(-16.0F, -1.3333F, 0.0F, 17.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -2.0F, 0.0F, 0.0F, -1.5708F));

		PartDefinition knee16 = knee15.m_171599_("knee16", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.3333F, 14.6667F, 0.0F));

		// Pairs with cube_r49, using the same -(start + extent) rule as cube_r44 and the same 114,
		// 126 second box as cube_r49.
		knee16.m_171599_("cube_r54", CubeListBuilder.m_171558_().m_171514_(142, 89).m_171480_().m_171488_(-25.8519F, -7.0959F, -1.6667F, 12.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(114, 126).m_171480_().m_171488_(-32.5186F, -11.0959F, 0.0F, 19.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.3333F, -14.6667F, 0.0F, 0.0F, 0.0F, -1.9635F));

		// Wraps the finished mesh together with the two 256 values. Every m_171514_ pair used
		// above stays below 256 on both axes.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Forwards the pose stack, buffer, packed light, packed overlay and the four colour values
	 * unchanged.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Every part in createBodyLayer descends from beast, and beast is the only part this
		// method passes the arguments to.
		beast.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
