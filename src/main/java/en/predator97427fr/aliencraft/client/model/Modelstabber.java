/*
 * Describes and draws a fixed creature model built from nested parts on a 64 by 64 texture.
 * createBodyLayer builds the part tree. A snake root holds a head with a four-spike collar, a jaw
 * and two jointed arms, plus a body, a three-segment tail and four two-segment legs, and five
 * extra parts hang straight off the root. The constructor takes the baked root and fetches each
 * named part by walking the same parent-child names, so both methods must keep their names and
 * nesting in step. Rendering draws the snake subtree and then the five root parts, and the
 * animation hook is empty, so every part keeps its built pose.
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
 * Generic over any Entity type; nothing in the class reads the entity, so the same geometry serves
 * whatever entity it is paired with.
 */
public class Modelstabber<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("aliencraft_kepler", "modelstabber"), "main");
    /**
     * Public final handles to the named parts: final fixes which part each field points at, but
     * outside code holding the model can still reach the parts themselves.
     */
    public final ModelPart snake;
    public final ModelPart Head;
    public final ModelPart colerette;
    public final ModelPart col1;
    public final ModelPart col2;
    public final ModelPart col3;
    public final ModelPart col4;
    public final ModelPart jaw;
    public final ModelPart leftarm;
    public final ModelPart armknee3;
    public final ModelPart claw5;
    public final ModelPart rightarm;
    public final ModelPart armknee4;
    public final ModelPart claw6;
    public final ModelPart body;
    public final ModelPart tail;
    public final ModelPart mid;
    public final ModelPart tip;
    public final ModelPart frontleftleg;
    public final ModelPart knee;
    public final ModelPart frontrightleg;
    public final ModelPart knee3;
    public final ModelPart backleftleg;
    public final ModelPart bone3;
    public final ModelPart backrightleg;
    public final ModelPart bone2;
    public final ModelPart claw3;
    public final ModelPart claw4;
    public final ModelPart armknee2;
    public final ModelPart claw2;
    public final ModelPart knee2;
    /**
     * Resolves each stored part from the baked root by name, parent first, mirroring the tree that
     * createBodyLayer declares; claw5, for example, is reached as snake, Head, leftarm, armknee3,
     * claw5. Every name looked up here has to exist at that exact position, so renaming or
     * re-parenting a part in createBodyLayer means changing the matching line here. The cube_r
     * parts are never stored; they are drawn through their parents.
     */
    public Modelstabber(ModelPart root) {


		// Each lookup below starts from a field set on an earlier line, so a parent's assignment
		// must stay above its children's.
		this.snake = root.m_171324_("snake");
        this.Head = snake.m_171324_("Head");
        this.colerette = Head.m_171324_("colerette");
        this.col1 = colerette.m_171324_("col1");
        this.col2 = colerette.m_171324_("col2");
        this.col3 = colerette.m_171324_("col3");
        this.col4 = colerette.m_171324_("col4");
        this.jaw = Head.m_171324_("jaw");
        this.leftarm = Head.m_171324_("leftarm");
        this.armknee3 = leftarm.m_171324_("armknee3");
        this.claw5 = armknee3.m_171324_("claw5");
        this.rightarm = Head.m_171324_("rightarm");
        this.armknee4 = rightarm.m_171324_("armknee4");
        this.claw6 = armknee4.m_171324_("claw6");
        this.body = snake.m_171324_("body");
        this.tail = snake.m_171324_("tail");
        this.mid = tail.m_171324_("mid");
        this.tip = mid.m_171324_("tip");
        this.frontleftleg = snake.m_171324_("frontleftleg");
        this.knee = frontleftleg.m_171324_("knee");
        this.frontrightleg = snake.m_171324_("frontrightleg");
        this.knee3 = frontrightleg.m_171324_("knee3");
        this.backleftleg = snake.m_171324_("backleftleg");
        this.bone3 = backleftleg.m_171324_("bone3");
        this.backrightleg = snake.m_171324_("backrightleg");
        this.bone2 = backrightleg.m_171324_("bone2");
        // These five are fetched from the root itself rather than from snake, matching their
        // declaration at the end of createBodyLayer; claw3 and claw4 are separate parts from the
        // arm claws claw5 and claw6.
        this.claw3 = root.m_171324_("claw3");
        this.claw4 = root.m_171324_("claw4");
        this.armknee2 = root.m_171324_("armknee2");
        this.claw2 = root.m_171324_("claw2");
        this.knee2 = root.m_171324_("knee2");
	}

    /**
     * Builds the part tree that the constructor later reads by name. Each part gets a name, a
     * chain of cubes (or none, for pivot or grouping parts), and a pose of an offset plus optional
     * rotation relative to its parent. Right-side limbs repeat the left-side ones with x offsets
     * and y and z rotations negated, as leftarm and rightarm show at x 2 and -2 with y rotations
     * 0.1697 and -0.1697.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The snake root carries no cubes and only an offset; its children subtract it back, so
        // Head's x of -9 cancels snake's 9 and the model ends up centred on x = 0.
        PartDefinition snake = partdefinition.m_171599_("snake", CubeListBuilder.m_171558_(), PartPose.m_171419_(9.0F, 21.9785F, 0.0991F));

        // The head pivot works out to (9 - 9, 21.9785 - 3.9785, 0.0991 - 8.0991) = (0, 18, -8);
        // its 4 by 4 by 4 cube spans x -2 to 2 and z -6.1585 to -2.1585.
        PartDefinition Head = snake.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(38, 31).m_171488_(-2.0F, -2.7F, -6.1585F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, -3.9785F, -8.0991F));

        // Each cube_r part holds cubes that need their own rotation; here a 5 by 5 by 4 block is
        // tilted by -0.3927 about x on a pivot one unit up and two back from the head's.
        Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(26, 10).m_171488_(-2.5F, -2.0F, -1.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -2.0F, -0.3927F, 0.0F, 0.0F));

        // The collar sits on the head pivot with no rotation, so it only groups the four spikes;
        // rotating it would turn all four at once.
        PartDefinition colerette = Head.m_171599_("colerette", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Each spike is a flat 2 by 10 plane of zero depth reaching from y -10 to its pivot. col1
        // and col2 lean by z rotations of 0.3491 and -0.3491, while col3 and col4 sit one unit
        // lower and further back and lean further, by 0.8727 and -0.8727, with an extra -0.0873
        // about x.
        PartDefinition col1 = colerette.m_171599_("col1", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, -2.0F, -1.0F));

        col1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171480_().m_171488_(-1.0F, -10.0F, 0.0F, 2.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

        PartDefinition col2 = colerette.m_171599_("col2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -2.0F, -1.0F));

        col2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171488_(-1.0F, -10.0F, 0.0F, 2.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

        PartDefinition col3 = colerette.m_171599_("col3", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, -1.0F, -2.0F));

        col3.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171480_().m_171488_(-1.0F, -10.0F, 0.0F, 2.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.8727F));

        PartDefinition col4 = colerette.m_171599_("col4", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, -1.0F, -2.0F));

        col4.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171488_(-1.0F, -10.0F, 0.0F, 2.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, -0.8727F));

        // The jaw pivot sits 1.7696 below the head origin and at z -2.1585, the face where the
        // head cube ends (-6.1585 + 4).
        PartDefinition jaw = Head.m_171599_("jaw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.7696F, -2.1585F));

        // Three thin pieces shifted by the part's x offset of 5: zero-width planes at x = -3 + 5 =
        // 2 and x = -6.99 + 5 = -1.99, joined at the front by a 4-wide strip of zero depth,
        // forming an open frame.
        jaw.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(14, 57).m_171488_(-3.0F, -1.2696F, -4.0F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(24, 62).m_171488_(-6.99F, -1.2696F, -3.9415F, 4.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(14, 57).m_171488_(-6.99F, -1.2696F, -4.0F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 0.0F, 0.0F, 0.3054F, 0.0F, 0.0F));

        // A 4 by 1 by 4 floor slab, one unit to the side and forward, tilted by the same 0.3054
        // about x as the frame pieces.
        jaw.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(14, 41).m_171488_(-3.0F, -0.1688F, -3.0463F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.0F, -1.0F, 0.3054F, 0.0F, 0.0F));

        // Arm chain leftarm, armknee3, claw5: the knee pivot sits at x 1, the middle of the 2-wide
        // upper arm, at the cube's top y of -1.755. claw5 sits 5 above the knee pivot, at the
        // upper end of the knee's shaft that spans y -4 to 1. The arm's x rotation of 1.4369 turns
        // the whole chain at once.
        PartDefinition leftarm = Head.m_171599_("leftarm", CubeListBuilder.m_171558_().m_171514_(44, 50).m_171488_(0.0F, -1.755F, -0.8613F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, -1.0F, 1.4369F, 0.1697F, -0.0399F));

        PartDefinition armknee3 = leftarm.m_171599_("armknee3", CubeListBuilder.m_171558_().m_171514_(24, 52).m_171488_(-0.5F, -4.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 0).m_171488_(-1.0F, -6.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -1.755F, 0.1387F, 0.3054F, 0.0F, 0.0F));

        PartDefinition claw5 = armknee3.m_171599_("claw5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, -1.0F));

        // The blade is a zero-width plane 7 tall and 3 deep plus a small 1 by 3 by 1 spur, both on
        // a pivot 4 below claw5 and turned by -0.6545 about x.
        claw5.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(18, 46).m_171488_(0.0F, -4.7F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 43).m_171488_(-0.5F, -4.7F, -2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, -1.0F, -0.6545F, 0.0F, 0.0F));

        // Mirror of leftarm: same texture pair (44, 50) and cube size, but the cube starts at x -2
        // instead of 0, so it extends towards -x.
        PartDefinition rightarm = Head.m_171599_("rightarm", CubeListBuilder.m_171558_().m_171514_(44, 50).m_171480_().m_171488_(-2.0F, -1.755F, -0.8613F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 0.0F, -1.0F, 1.4369F, -0.1697F, 0.0399F));

        PartDefinition armknee4 = rightarm.m_171599_("armknee4", CubeListBuilder.m_171558_().m_171514_(24, 52).m_171480_().m_171488_(-0.5F, -4.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(52, 0).m_171480_().m_171488_(-1.0F, -6.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -1.755F, 0.1387F, 0.3054F, 0.0F, 0.0F));

        PartDefinition claw6 = armknee4.m_171599_("claw6", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, -1.0F));

        claw6.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(18, 46).m_171480_().m_171488_(0.0F, -4.7F, -3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(52, 43).m_171480_().m_171488_(-0.5F, -4.7F, -2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 4.0F, -1.0F, -0.6545F, 0.0F, 0.0F));

        // The body stacks a 4 by 5 by 7 torso, a 4 by 5 by 5 rear block and a zero-width 7 by 13
        // fin at x = 0; adding the snake offset puts its pivot at (0, 18.9785, 0.0991).
        PartDefinition body = snake.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-2.0F, -3.0F, -9.0F, 4.0F, 5.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(26, 0).m_171488_(-2.0F, -0.9894F, -1.0771F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(0.0F, -7.0F, -9.0F, 0.0F, 7.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, -3.0F, 0.0F));

        // The 8 offset against the -9.99 start places this 3.98-wide block from x -1.99 to 1.99,
        // just inside the torso's -2 to 2 walls, tilted -0.6545 about x.
        body.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(22, 31).m_171488_(-9.99F, -6.0F, -7.0F, 3.98F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, 6.0214F, -0.0991F, -0.6545F, 0.0F, 0.0F));

        // Tail chain tail, mid, tip: mid hangs at z 5, the rear end of the tail cube, and tip at z
        // 3 on mid, so turning one segment carries every segment after it. The tail pivot resolves
        // to (0, 21.9785 - 1.9894, 0.0991 + 3.923) = (0, 19.9891, 4.0221).
        PartDefinition tail = snake.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(22, 20).m_171488_(-1.5F, -1.5F, -2.0F, 3.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 32).m_171488_(0.0F, -4.5F, 0.0F, 0.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, -1.9894F, 3.923F));

        // Same placement as the body's cube_r10: offset 8 against a -8.5 start gives a 1-wide
        // piece from x -0.5 to 0.5.
        tail.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(-8.5F, -2.5F, -7.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.0F, -1.0F, 7.0F, 0.3491F, 0.0F, 0.0F));

        PartDefinition mid = tail.m_171599_("mid", CubeListBuilder.m_171558_().m_171514_(38, 39).m_171488_(-1.0F, -1.9891F, -1.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.0F, 5.0F));

        // The tip's definition is not kept since nothing is attached under it; the constructor
        // still finds it by the name tip.
        mid.m_171599_("tip", CubeListBuilder.m_171558_().m_171514_(42, 19).m_171488_(-0.5F, -0.4891F, 0.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 3.0F));

        // Front legs carry no cubes of their own: frontleftleg at x -7 (2 after the snake offset)
        // and frontrightleg at -11 (-2) sit symmetrically, with z rotations of -0.0436 and 0.0436.
        PartDefinition frontleftleg = snake.m_171599_("frontleftleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-7.0F, -3.0F, -5.0F, 0.0436F, 0.0019F, -0.0436F));

        PartDefinition knee = frontleftleg.m_171599_("knee", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5463F, 0.8067F, -1.6298F));

        // The offset here undoes knee's: -0.5463 + 2.5463 = 2 in x and -0.8067 + 0.8067 = 0 in y,
        // so this shaft pivots at (2, 0, -1) from frontleftleg, the mirror of cube_r16's (-2, 0,
        // -1).
        knee.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(14, 32).m_171488_(-1.0F, -4.4786F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5463F, -0.8067F, 0.6298F, -0.4707F, 0.1201F, -1.2118F));

        // The foot plate and the small block below it sit 10.1025 and 8.1025 below the knee pivot,
        // two units apart, with identical rotations so they keep the same angle.
        knee.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(42, 26).m_171488_(-1.3794F, -5.9852F, -1.5819F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0331F, 10.1025F, -1.8374F, -0.0468F, 0.4826F, 0.0272F));

        knee.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-0.7463F, -5.9852F, -0.4693F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0331F, 8.1025F, -1.8374F, -0.0468F, 0.4826F, 0.0272F));

        knee.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(8, 51).m_171488_(-0.7463F, -5.9852F, -0.5193F, 1.0F, 5.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 3.0F, -2.0F, -0.3962F, 0.2869F, -0.8483F));

        PartDefinition frontrightleg = snake.m_171599_("frontrightleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-11.0F, -3.0F, -5.0F, 0.0436F, -0.0019F, 0.0436F));

        frontrightleg.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(14, 32).m_171480_().m_171488_(-1.0F, -4.4786F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 0.0F, -1.0F, -0.4707F, -0.1201F, 1.2118F));

        PartDefinition knee3 = frontrightleg.m_171599_("knee3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.5463F, 0.8067F, -1.6298F));

        knee3.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(42, 26).m_171480_().m_171488_(-1.6206F, -5.9852F, -1.5819F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0331F, 10.1025F, -1.8374F, -0.0468F, -0.4826F, -0.0272F));

        knee3.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(24, 46).m_171480_().m_171488_(-0.2537F, -5.9852F, -0.4693F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0331F, 8.1025F, -1.8374F, -0.0468F, -0.4826F, -0.0272F));

        knee3.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(8, 51).m_171480_().m_171488_(-0.2537F, -5.9852F, -0.5193F, 1.0F, 5.0F, 1.1F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.0F, 3.0F, -2.0F, -0.3962F, -0.2869F, 0.8483F));

        // Back legs use the same layout at z 0.8018 with larger z rotations of -0.7388 and 0.7388;
        // bone3 and bone2 add 0.7854 and -0.7854 about z, leaving the lower legs close to level,
        // since -0.7388 + 0.7854 = 0.0466.
        PartDefinition backleftleg = snake.m_171599_("backleftleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-7.0F, -1.0F, 0.8018F, -0.0247F, -0.1164F, -0.7388F));

        backleftleg.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(44, 8).m_171488_(-1.0F, -4.4786F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 0.0F, 1.0F, 0.4998F, 0.1092F, -0.8973F));

        PartDefinition bone3 = backleftleg.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.5463F, 0.8067F, 1.6298F, 0.0F, 0.0F, 0.7854F));

        bone3.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(24, 49).m_171488_(-1.2794F, -5.1494F, -1.4429F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.652F, 8.7926F, 1.8122F, 0.0921F, -0.4765F, -0.0709F));

        bone3.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(52, 53).m_171488_(-0.7463F, -5.9852F, -0.4829F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.652F, 7.7926F, 1.8122F, 0.0921F, -0.4765F, -0.0709F));

        bone3.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(32, 52).m_171488_(-0.5463F, -4.9852F, -0.9307F, 1.0F, 4.0F, 1.1F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.8284F, 2.8284F, 2.0F, 0.4016F, -0.3271F, -0.8661F));

        PartDefinition backrightleg = snake.m_171599_("backrightleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(-11.0F, -1.0F, 0.8018F, -0.0247F, 0.1164F, 0.7388F));

        backrightleg.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(44, 8).m_171480_().m_171488_(-1.0F, -4.4786F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 0.0F, 1.0F, 0.4998F, -0.1092F, 0.8973F));

        PartDefinition bone2 = backrightleg.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.5463F, 0.8067F, 1.6298F, 0.0F, 0.0F, -0.7854F));

        bone2.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(24, 49).m_171480_().m_171488_(-1.3802F, -5.1494F, -1.7429F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.652F, 8.7926F, 1.8122F, 0.0921F, 0.4765F, 0.0709F));

        bone2.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(52, 53).m_171480_().m_171488_(-0.2537F, -5.9852F, -0.4829F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.652F, 7.7926F, 1.8122F, 0.0921F, 0.4765F, 0.0709F));

        bone2.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(32, 52).m_171480_().m_171488_(-0.4537F, -4.9852F, -0.9307F, 1.0F, 4.0F, 1.1F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.8284F, 2.8284F, 2.0F, 0.4016F, 0.3271F, 0.8661F));

        // Five parts declared on the root itself, outside the snake tree, with nothing chained
        // onto their builders; the constructor still requires all five names, and render draws
        // each of them.
        partdefinition.m_171599_("claw3", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 16.245F, -10.8613F));

        partdefinition.m_171599_("claw4", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 16.245F, -10.8613F));

        partdefinition.m_171599_("armknee2", CubeListBuilder.m_171558_(), PartPose.m_171423_(8.4897F, -238.7483F, -298.2788F, 0.3054F, 0.0F, 0.0F));

        partdefinition.m_171599_("claw2", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.4897F, -239.7483F, -300.2788F));

        partdefinition.m_171599_("knee2", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.5463F, 22.7852F, -8.5307F));

        // Bakes the mesh with a texture size of 64 by 64, against which the integer pairs chained
        // before each cube are laid out.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Left empty, so limbSwing, headPitch and the other inputs have no effect and every part keeps
     * the pose given in createBodyLayer unless other code changes the public parts.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // no animation
    }

    /**
     * Draws with the caller's pose stack, light, overlay and colour. snake draws first and carries
     * its whole subtree, cube_r parts included. The five root-level parts follow one by one
     * because they are not under snake, so a new root-level part added in createBodyLayer would
     * only appear once a call is added here.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        snake.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        claw3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        claw4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        armknee2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        claw2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        knee2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
