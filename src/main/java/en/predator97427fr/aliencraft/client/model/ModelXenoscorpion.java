/*
 * Builds a jointed model as a tree of named parts, each with a pose and zero or more boxes, and
 * draws it. createBodyLayer assembles the tree and returns it as a LayerDefinition. The
 * constructor takes a root ModelPart and fills one final field per named part by calling m_171324_
 * with the same names, walking parent before child. Many parts come in left and right pairs whose
 * numbers mirror each other, and the tail and each leg are chains where every part nests inside
 * the previous one. Rendering hands only the top part, beast, to m_104306_, and the animation
 * override is empty.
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
 * The bound on T is only Entity, and neither override reads its entity argument, so the model
 * assumes nothing about the entity class it is paired with.
 */
public class ModelXenoscorpion<T extends Entity> extends EntityModel<T> {
    /**
     * Static layer identifier built from a namespace, the path "model_xenoscorpion" and the layer
     * name "main". Nothing in this class reads it; it is public so code outside the class can
     * refer to this layer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("aliencraft_kepler", "model_xenoscorpion"), "main");
    /**
     * Every part field is public and final and is assigned exactly once, in the constructor. Each
     * field holds the part whose name string matches the field name, looked up under the same
     * parent it is added to in createBodyLayer.
     */
    public final ModelPart beast;
    public final ModelPart serpent;
    public final ModelPart arm1;
    public final ModelPart arm2;
    public final ModelPart body;
    public final ModelPart windpipeleft;
    public final ModelPart windpiperight;
    public final ModelPart tail;
    /**
     * segment1 to segment6 form one chain: segment1 hangs from tail and each later segment hangs
     * from the one before it.
     */
    public final ModelPart segment1;
    public final ModelPart segment2;
    public final ModelPart segment3;
    public final ModelPart segment4;
    public final ModelPart segment5;
    public final ModelPart segment6;
    /**
     * Head groups the throat filaments and the skull. The skull in turn holds jaw and jaw_up, and
     * the seven antenna fields all hang from jaw_up.
     */
    public final ModelPart Head;
    public final ModelPart throat_filament;
    public final ModelPart filament_1;
    public final ModelPart filament_2;
    public final ModelPart filament_3;
    public final ModelPart filament_4;
    public final ModelPart skull;
    public final ModelPart jaw;
    public final ModelPart jaw_up;
    public final ModelPart antenna_1;
    public final ModelPart antenna_2;
    public final ModelPart antenna_3;
    public final ModelPart antenna_4;
    public final ModelPart antenna_5;
    public final ModelPart antenna_6;
    public final ModelPart antenna_7;
    /**
     * Four limb chains of five parts each: leg1 with knee1 to knee4, leg2 with knee5 to knee8,
     * bigleg with knee9 to knee12, and bigleg2 with knee13 to knee16. In each chain every knee is
     * nested in the part before it.
     */
    public final ModelPart leg1;
    public final ModelPart knee1;
    public final ModelPart knee2;
    public final ModelPart knee3;
    public final ModelPart knee4;
    public final ModelPart leg2;
    public final ModelPart knee5;
    public final ModelPart knee6;
    public final ModelPart knee7;
    public final ModelPart knee8;
    public final ModelPart bigleg;
    public final ModelPart knee9;
    public final ModelPart knee10;
    public final ModelPart knee11;
    public final ModelPart knee12;
    public final ModelPart bigleg2;
    public final ModelPart knee13;
    public final ModelPart knee14;
    public final ModelPart knee15;
    public final ModelPart knee16;

    /**
     * The assignments must run parent before child, because every lookup after the first is made
     * on a field set earlier. For example, moving the arm1 line above the serpent line would call
     * m_171324_ on a still-null field and throw a NullPointerException. The name strings must
     * match those used in createBodyLayer, part for part.
     */
    public ModelXenoscorpion(ModelPart root) {
        // beast is the only part read directly from root. This mirrors createBodyLayer, where
        // beast is the only part added to the mesh's top-level part.
        this.beast = root.m_171324_("beast");
        // serpent is the branch under beast that carries the arms, the body, the tail and the
        // head.
        this.serpent = beast.m_171324_("serpent");
        this.arm1 = serpent.m_171324_("arm1");
        this.arm2 = serpent.m_171324_("arm2");
        this.body = serpent.m_171324_("body");
        this.windpipeleft = body.m_171324_("windpipeleft");
        this.windpiperight = body.m_171324_("windpiperight");
        this.tail = serpent.m_171324_("tail");
        this.segment1 = tail.m_171324_("segment1");
        // Each tail segment is read from the previous segment's field, not from tail, following
        // the nesting built in createBodyLayer.
        this.segment2 = segment1.m_171324_("segment2");
        this.segment3 = segment2.m_171324_("segment3");
        this.segment4 = segment3.m_171324_("segment4");
        this.segment5 = segment4.m_171324_("segment5");
        this.segment6 = segment5.m_171324_("segment6");
        this.Head = serpent.m_171324_("Head");
        this.throat_filament = Head.m_171324_("throat_filament");
        this.filament_1 = throat_filament.m_171324_("filament_1");
        this.filament_2 = throat_filament.m_171324_("filament_2");
        this.filament_3 = throat_filament.m_171324_("filament_3");
        this.filament_4 = throat_filament.m_171324_("filament_4");
        this.skull = Head.m_171324_("skull");
        this.jaw = skull.m_171324_("jaw");
        this.jaw_up = skull.m_171324_("jaw_up");
        this.antenna_1 = jaw_up.m_171324_("antenna_1");
        this.antenna_2 = jaw_up.m_171324_("antenna_2");
        this.antenna_3 = jaw_up.m_171324_("antenna_3");
        this.antenna_4 = jaw_up.m_171324_("antenna_4");
        this.antenna_5 = jaw_up.m_171324_("antenna_5");
        this.antenna_6 = jaw_up.m_171324_("antenna_6");
        this.antenna_7 = jaw_up.m_171324_("antenna_7");
        // The four limb roots are read from beast, not from serpent, so the limbs are siblings of
        // serpent rather than its children.
        this.leg1 = beast.m_171324_("leg1");
        this.knee1 = leg1.m_171324_("knee1");
        this.knee2 = knee1.m_171324_("knee2");
        this.knee3 = knee2.m_171324_("knee3");
        this.knee4 = knee3.m_171324_("knee4");
        this.leg2 = beast.m_171324_("leg2");
        this.knee5 = leg2.m_171324_("knee5");
        this.knee6 = knee5.m_171324_("knee6");
        this.knee7 = knee6.m_171324_("knee7");
        this.knee8 = knee7.m_171324_("knee8");
        this.bigleg = beast.m_171324_("bigleg");
        this.knee9 = bigleg.m_171324_("knee9");
        this.knee10 = knee9.m_171324_("knee10");
        this.knee11 = knee10.m_171324_("knee11");
        this.knee12 = knee11.m_171324_("knee12");
        this.bigleg2 = beast.m_171324_("bigleg2");
        this.knee13 = bigleg2.m_171324_("knee13");
        this.knee14 = knee13.m_171324_("knee14");
        this.knee15 = knee14.m_171324_("knee15");
        this.knee16 = knee15.m_171324_("knee16");
    }

    /**
     * Builds the whole part tree in one pass and returns it. Each named part gets an empty builder
     * plus child parts named cube_rN. A box that needs its own rotation, apart from its parent's,
     * sits in a separate child whose pose carries that rotation. Mirrored parts on the negative-x
     * side repeat their partner's numbers with the first offset negated and the last two pose
     * values negated. Their box origins are mirrored too: the first box value becomes the negated
     * sum of that value and the fourth.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // Only beast is ever added directly to this top-level part. Every other part is added
        // under beast or one of its descendants.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Adding the y offsets down the tree places serpent at 24 + (-25.1892) = -1.1892 and the
        // front limbs at 24 + (-23.1892) = 0.8108 on that axis. Changing beast's pose shifts every
        // part together.
        PartDefinition beast = partdefinition.m_171599_("beast", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, -8.0F));

        // serpent has no boxes of its own. It only positions arm1, arm2, body, tail and Head
        // relative to beast.
        PartDefinition serpent = beast.m_171599_("serpent", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -25.1892F, 6.6674F));

        // arm1 chains two boxes on one builder, so both share arm1's pose. Three more boxes with
        // their own rotations sit in cube_r1 to cube_r3.
        PartDefinition arm1 = serpent.m_171599_("arm1", CubeListBuilder.m_171558_().m_171514_(92, 161).m_171488_(-1.0F, -1.0F, -1.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(104, 161).m_171488_(-1.0F, 8.0F, -8.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -1.0F, -11.0F, -0.3873F, -0.0665F, -0.1615F));

        arm1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(32, 104).m_171488_(-0.5F, -2.0F, 0.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 5.9176F, -0.6131F, -1.1781F, 0.0F, 0.0F));

        arm1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(156, 149).m_171488_(-0.0206F, -0.316F, -3.0F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-1.0F, 16.0F, -7.0F, -0.3873F, -0.0665F, -0.1615F));

        arm1.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(156, 81).m_171488_(1.9F, -1.0F, -3.0F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 16.0F, -7.0F, -0.3712F, 0.1313F, 0.3244F));

        // Mirror of arm1. The offset 4 becomes -4, the rotation values -0.0665 and -0.1615 become
        // 0.0665 and 0.1615, and each box origin moves from -1 with fourth value 3 to -(-1 + 3) =
        // -2. On this side every box is wrapped in m_171480_() before and m_171555_(false) after,
        // a wrapping arm1's boxes leave out.
        PartDefinition arm2 = serpent.m_171599_("arm2", CubeListBuilder.m_171558_().m_171514_(92, 161).m_171480_().m_171488_(-2.0F, -1.0F, -1.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(104, 161).m_171480_().m_171488_(-2.0F, 8.0F, -8.0F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, -1.0F, -11.0F, -0.3873F, 0.0665F, 0.1615F));

        // Same mirroring for the box: arm1's cube_r1 starts at -0.5 with fourth value 2, giving
        // -(-0.5 + 2) = -1.5 here.
        arm2.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(32, 104).m_171480_().m_171488_(-1.5F, -2.0F, 0.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, 5.9176F, -0.6131F, -1.1781F, 0.0F, 0.0F));

        // Counterpart of cube_r2. Its flat box starts at 0.0206 against -0.0206, since a fourth
        // value of 0 turns the rule into a plain sign flip, and its pose offset is 1 against -1.
        arm2.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(156, 149).m_171480_().m_171488_(0.0206F, -0.316F, -3.0F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, 16.0F, -7.0F, -0.3873F, 0.0665F, 0.1615F));

        arm2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(156, 81).m_171480_().m_171488_(-1.9F, -1.0F, -3.0F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, 16.0F, -7.0F, -0.3712F, -0.1313F, -0.3244F));

        // body carries no boxes itself; its own rotation tilts all of cube_r7 to cube_r21 and both
        // windpipe groups at once.
        PartDefinition body = serpent.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, -1.0F, -0.6109F, 0.0F, 0.0F));

        // cube_r7, cube_r8, cube_r9 and cube_r13 have no mirrored partner and are centered on x =
        // 0 once their pose offset is added. For example, cube_r8 sits at -1 with box -4.5 and
        // fourth value 11, so it covers -5.5 to 5.5.
        body.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(50, 21).m_171488_(-6.0F, -11.8F, -1.0F, 12.0F, 12.0F, 9.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 6.0F, -3.0F, 0.3054F, 0.0F, 0.0F));

        body.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(48, 83).m_171488_(-4.5F, -10.8F, -1.0F, 11.0F, 11.0F, 9.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-1.0F, 6.0F, -12.0F, 0.0436F, 0.0F, 0.0F));

        body.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(92, 21).m_171488_(-5.0F, -10.5F, -1.0F, 10.0F, 10.0F, 7.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 7.0F, -17.0F, 0.1309F, 0.0F, 0.0F));

        // cube_r10 and cube_r11 form a mirrored pair of flat boxes that share the texture pair (0,
        // 0). The offsets are -5 and 5, the rotations are -0.0201/-0.4796 against 0.0201/0.4796,
        // and the box origin 5 against -5 follows -(5 + 0).
        body.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(5.0F, -19.5F, -15.0F, 0.0F, 20.0F, 25.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(-5.0F, 6.0F, -4.0F, -0.0387F, -0.0201F, -0.4796F));

        body.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -19.5F, -15.0F, 0.0F, 20.0F, 25.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(5.0F, 6.0F, -4.0F, -0.0387F, 0.0201F, 0.4796F));

        // cube_r12 repeats cube_r11's box and texture pair under a different pose, with only the
        // first rotation value set, and has no mirrored partner.
        body.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -19.5F, -15.0F, 0.0F, 20.0F, 25.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(5.0F, 4.0F, -4.0F, -0.0436F, 0.0F, 0.0F));

        // cube_r13 reuses cube_r8's x span, -4.5 plus 11 at offset -1, but sits further along the
        // third axis with a larger first rotation.
        body.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(40, 103).m_171488_(-4.5F, -9.5F, 6.0F, 11.0F, 11.0F, 5.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-1.0F, 5.0F, -3.0F, 0.4363F, 0.0F, 0.0F));

        // cube_r14 to cube_r21 are eight flat boxes, all but one drawing from texture pair (0,
        // 119); cube_r17 uses (5, 119). They form two rows whose third offsets, -1.6706 and
        // 8.3294, are exactly 10 apart.
        body.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171480_().m_171488_(-15.953F, -1.3363F, -2.0094F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(-2.227F, 3.2363F, -1.6706F, 1.5708F, -1.4399F, 1.1781F));

        body.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171480_().m_171488_(-16.0F, -1.3333F, -2.0F, 14.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(-2.227F, 3.2363F, 8.3294F, 1.5708F, -1.4399F, 1.1781F));

        // Mirror of cube_r14 by the box rule, with box origin -(-15.953 + 17) = -1.047. The pose
        // offset, however, is 3.227 against -2.227, so this pair is symmetric about x = 0.5 rather
        // than about 0.
        body.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171488_(-1.047F, -1.3363F, -2.0094F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(3.227F, 3.2363F, -1.6706F, 1.5708F, 1.4399F, -1.1781F));

        body.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(5, 119).m_171488_(4.0F, -1.3333F, -2.0F, 12.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(3.227F, 3.2363F, 8.3294F, 1.5708F, 1.4399F, -1.1781F));

        // cube_r18 and cube_r19 sit at 2.773, and cube_r20 and cube_r21 at -2.773, with every
        // rotation sign flipped. The box origins follow the rule: -(-16 + 17) = -1.
        body.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171480_().m_171488_(-16.0F, -1.3333F, -2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(2.773F, -2.7637F, -1.6706F, 0.0F, -1.5708F, 2.4435F));

        body.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171480_().m_171488_(-16.0F, -1.3333F, -2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(2.773F, -2.7637F, 8.3294F, 0.0F, -1.5708F, 2.4435F));

        body.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171488_(-1.0F, -1.3333F, -2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-2.773F, -2.7637F, 8.3294F, 0.0F, 1.5708F, -2.4435F));

        body.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171488_(-1.0F, -1.3333F, -2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-2.773F, -2.7637F, -1.6706F, 0.0F, 1.5708F, -2.4435F));

        // The two windpipe groups mirror each other by the same numeric rule but, unlike the arms
        // and legs, neither side wraps its boxes in m_171480_() and m_171555_(false).
        PartDefinition windpipeleft = body.m_171599_("windpipeleft", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -2.0F, -17.0F, -0.177F, -0.0836F, -0.0985F));

        windpipeleft.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(142, 126).m_171488_(3.2409F, -7.0F, -0.7966F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-0.9279F, -10.1775F, 1.9818F, -0.9668F, 0.1586F, 0.4549F));

        windpipeleft.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(162, 14).m_171488_(3.2598F, -9.0F, -0.7937F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.9713F, -13.3846F, 3.8993F, -0.9668F, 0.1586F, 0.4549F));

        windpipeleft.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(28, 163).m_171488_(3.2446F, -4.0F, -0.8F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.8854F, -12.1423F, 6.768F, -0.1814F, 0.1586F, 0.4549F));

        windpipeleft.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(122, 140).m_171488_(3.26F, -6.0F, -0.81F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-2.0F, -8.0F, 2.0F, -0.6177F, 0.1586F, 0.4549F));

        windpipeleft.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(0, 155).m_171488_(2.5F, -9.5F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-6.0F, 0.0F, 0.0F, -0.3123F, 0.1586F, 0.4549F));

        PartDefinition windpiperight = body.m_171599_("windpiperight", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, -2.0F, -17.0F, -0.177F, 0.0836F, 0.0985F));

        // Mirrors cube_r22: the box origin is -(3.2409 + 3) = -6.2409, the offset is 0.9279
        // against -0.9279, and the second and third rotations change sign.
        windpiperight.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(154, 126).m_171488_(-6.2409F, -7.0F, -0.7966F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.9279F, -10.1775F, 1.9818F, -0.9668F, -0.1586F, -0.4549F));

        windpiperight.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(16, 163).m_171488_(-6.2598F, -9.0F, -0.7937F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-0.9713F, -13.3846F, 3.8993F, -0.9668F, -0.1586F, -0.4549F));

        windpiperight.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(164, 6).m_171488_(-6.2446F, -4.0F, -0.8F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-0.8854F, -12.1423F, 6.768F, -0.1814F, -0.1586F, -0.4549F));

        windpiperight.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(158, 92).m_171488_(-6.26F, -6.0F, -0.81F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(2.0F, -8.0F, 2.0F, -0.6177F, -0.1586F, -0.4549F));

        windpiperight.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(156, 44).m_171488_(-6.5F, -9.5F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(6.0F, 0.0F, 0.0F, -0.3123F, -0.1586F, -0.4549F));

        // tail is the root of the six-segment chain. Its one pose rotation is inherited by every
        // segment below it.
        PartDefinition tail = serpent.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, 6.0F, 0.0873F, 0.0F, 0.0F));

        // Two boxes on one builder: a solid block and a flat piece. With the offset -2, the flat
        // piece lands at x = -2 + 2 = 0, and the block spans -2 - 2.5 = -4.5 to 4.5.
        tail.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(72, 103).m_171488_(-2.5F, -8.5F, 7.0F, 9.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 127).m_171488_(2.0F, -16.5F, 8.0F, 0.0F, 17.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 3.0F, -10.0F, -0.1309F, 0.0F, 0.0F));

        // Each segment's offset is relative to its parent. Summing the third values gives segment
        // origins at 6, 7, 10, 18, 25 and 31 units from tail, so changing one segment's offset
        // moves every segment after it.
        PartDefinition segment1 = tail.m_171599_("segment1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 1.0F, 6.0F));

        // Every flat box in the tail chain lands at x = 0 once the first offsets along the chain
        // are summed. Here the chain through segment1 adds 0, the pose adds -3 and the box adds 3.
        segment1.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(46, 141).m_171488_(3.0F, -15.7F, 11.0F, 0.0F, 10.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(128, 60).m_171488_(-1.0F, -7.7F, 10.0F, 8.0F, 8.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 2.0F, -13.0F, -0.1309F, 0.0F, 0.0F));

        PartDefinition segment2 = segment1.m_171599_("segment2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 1.0F));

        segment2.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(0, 145).m_171488_(-1.5F, -6.7F, 12.0F, 7.0F, 7.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-2.0F, 2.0F, -11.0F, -0.1309F, 0.0F, 0.0F));

        // segment3's first offset of -1 is undone by segment4's +1, so through segment5 the
        // chain's x sum is back to 0.
        PartDefinition segment3 = segment2.m_171599_("segment3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 1.0F, 3.0F));

        // The chain x sum through segment3 is -1, so -1 + (-5) + 6 = 0 keeps this flat box
        // centered.
        segment3.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(122, 149).m_171488_(6.0F, -10.0F, 13.0F, 0.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-5.0F, -1.0F, -11.0F, -0.0873F, 0.0F, 0.0F));

        segment3.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(126, 24).m_171488_(0.0F, -7.0F, 11.0F, 6.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-2.0F, 3.0F, -11.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition segment4 = segment3.m_171599_("segment4", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 1.0F, 8.0F));

        segment4.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(80, 154).m_171488_(6.0F, -12.0F, 14.0F, 0.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(132, 44).m_171488_(3.5F, -6.0F, 13.0F, 5.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, 2.0F, -13.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition segment5 = segment4.m_171599_("segment5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 7.0F));

        segment5.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(150, 160).m_171488_(7.0F, -8.0F, 15.0F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-7.0F, 0.0F, -15.0F, -0.0873F, 0.0F, 0.0F));

        segment5.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(134, 138).m_171488_(3.0F, -6.0F, 14.0F, 4.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-5.0F, 3.0F, -15.0F, -0.0873F, 0.0F, 0.0F));

        // The -6 here is balanced by cube_r40's pose of 1 and its flat box at 5: -6 + 1 + 5 = 0.
        PartDefinition segment6 = segment5.m_171599_("segment6", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.0F, 1.0F, 6.0F));

        // Besides the flat piece, the second box starts at 3.5 with fourth value 3, so its
        // absolute span is -1.5 to 1.5, still centered.
        segment6.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(0, 45).m_171488_(5.0F, -11.0F, 13.0F, 0.0F, 15.0F, 24.0F, new CubeDeformation(0.0F))
                .m_171514_(100, 140).m_171488_(3.5F, -5.0F, 14.0F, 3.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.0F, -16.0F, -0.0873F, 0.0F, 0.0F));

        // Head has no boxes of its own; it sets one shared tilt for its two boxes, the throat
        // filaments and the skull with both jaws.
        PartDefinition Head = serpent.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -5.0F, -15.0F, 0.1745F, 0.0F, 0.0F));

        // Both head boxes sit at offset -1 and are centered once that is added: -1 - 2 = -3 to 3
        // here, and -1 - 3 = -4 to 4 for cube_r42.
        Head.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(142, 115).m_171488_(-2.0F, -3.5228F, -5.4771F, 6.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-1.0F, -1.0F, -4.0F, -0.0873F, 0.0F, 0.0F));

        Head.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(34, 127).m_171488_(-3.0F, -4.519F, -5.5642F, 8.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-1.0F, -1.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

        // throat_filament only positions its four filament children and carries no boxes or
        // rotation.
        PartDefinition throat_filament = Head.m_171599_("throat_filament", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -2.0F, -4.0F));

        // The four filaments have identical children: each holds the same three boxes, texture
        // pairs and poses. Only the filament's own pose differs, so a change to one child set
        // should be copied to the other three for them to stay alike.
        PartDefinition filament_1 = throat_filament.m_171599_("filament_1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.1892F, -5.6674F, -2.3562F, 0.0F, 0.0F));

        filament_1.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171480_().m_171488_(-2.5F, -0.6699F, -0.1079F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(2.0F, 3.9441F, 4.1079F, -2.6616F, 0.0F, 0.0F));

        filament_1.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, 2.9441F, 3.1079F, 0.5236F, 0.0F, 0.0F));

        filament_1.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171480_().m_171488_(-1.01F, 1.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, -1.8032F, -1.7657F, 1.0036F, 0.0F, 0.0F));

        PartDefinition filament_2 = throat_filament.m_171599_("filament_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 1.1892F, -5.6674F, -2.2899F, -0.5191F, 0.0143F));

        filament_2.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171480_().m_171488_(-2.5F, -0.6699F, -0.1079F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(2.0F, 3.9441F, 4.1079F, -2.6616F, 0.0F, 0.0F));

        filament_2.m_171599_("cube_r47", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, 2.9441F, 3.1079F, 0.5236F, 0.0F, 0.0F));

        filament_2.m_171599_("cube_r48", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171480_().m_171488_(-1.01F, 1.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, -1.8032F, -1.7657F, 1.0036F, 0.0F, 0.0F));

        PartDefinition filament_3 = throat_filament.m_171599_("filament_3", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, 2.1892F, -4.6674F, -2.184F, 0.1114F, -0.4735F));

        filament_3.m_171599_("cube_r49", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171480_().m_171488_(-2.5F, -0.6699F, -0.1079F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(2.0F, 3.9441F, 4.1079F, -2.6616F, 0.0F, 0.0F));

        filament_3.m_171599_("cube_r50", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, 2.9441F, 3.1079F, 0.5236F, 0.0F, 0.0F));

        filament_3.m_171599_("cube_r51", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171480_().m_171488_(-1.01F, 1.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, -1.8032F, -1.7657F, 1.0036F, 0.0F, 0.0F));

        PartDefinition filament_4 = throat_filament.m_171599_("filament_4", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -0.8108F, -5.6674F, -2.6703F, -0.2459F, 2.2459F));

        filament_4.m_171599_("cube_r52", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171480_().m_171488_(-2.5F, -0.6699F, -0.1079F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(2.0F, 3.9441F, 4.1079F, -2.6616F, 0.0F, 0.0F));

        filament_4.m_171599_("cube_r53", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171480_().m_171488_(-1.0F, -3.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, 2.9441F, 3.1079F, 0.5236F, 0.0F, 0.0F));

        filament_4.m_171599_("cube_r54", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171480_().m_171488_(-1.01F, 1.0F, -1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, -1.8032F, -1.7657F, 1.0036F, 0.0F, 0.0F));

        // skull is a pure offset joining jaw and jaw_up, so both jaws can be moved together
        // through it.
        PartDefinition skull = Head.m_171599_("skull", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.0F, -7.0F));

        // The jaw's four boxes, in two rows, are centered on x = 1 in local terms: -3 plus 8 and
        // -0.5 plus 3. jaw's own offset of -1 brings them back to 0.
        PartDefinition jaw = skull.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(90, 64).m_171488_(-3.0F, -2.552F, -8.758F, 8.0F, 4.0F, 11.0F, new CubeDeformation(0.0F))
                .m_171514_(64, 164).m_171488_(-0.5F, -2.552F, -14.3117F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(104, 103).m_171488_(-3.0F, -6.552F, -8.758F, 8.0F, 4.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(164, 107).m_171488_(-0.5F, -6.552F, -14.3117F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 3.4856F, -1.7727F, 0.3054F, 0.0F, 0.0F));

        // cube_r55 and cube_r56 mirror each other about x = 1. Their offsets 0.9681 and 1.0319
        // average to 1 and their middle rotations are -0.3927 and 0.3927. Their boxes, -3 to 1 and
        // -1 to 3, mirror each other about 0.
        jaw.m_171599_("cube_r55", CubeListBuilder.m_171558_().m_171514_(60, 154).m_171488_(-3.0F, -6.8011F, -2.8735F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(154, 24).m_171488_(-3.0F, -2.8088F, -2.8735F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9681F, 0.2491F, -10.4984F, 0.0F, -0.3927F, 0.0F));

        jaw.m_171599_("cube_r56", CubeListBuilder.m_171558_().m_171514_(154, 56).m_171488_(-1.0F, -6.8011F, -2.8735F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(20, 153).m_171488_(-1.0F, -2.8068F, -2.8735F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0319F, 0.2491F, -10.4984F, 0.0F, 0.3927F, 0.0F));

        // jaw_up's five boxes, offset by -1 like the jaw, are centered on local x = 1. The two
        // flat side pieces at 4.98 and -2.975 straddle that line.
        PartDefinition jaw_up = skull.m_171599_("jaw_up", CubeListBuilder.m_171558_().m_171514_(48, 64).m_171488_(-3.0F, -3.1989F, -12.8735F, 8.0F, 6.0F, 13.0F, new CubeDeformation(0.0F))
                .m_171514_(112, 151).m_171488_(-0.5F, -3.2044F, -18.4273F, 3.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 49).m_171488_(4.98F, 2.8011F, -12.8735F, 0.0F, 4.0F, 11.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 49).m_171488_(-2.975F, 2.8011F, -12.8735F, 0.0F, 4.0F, 11.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 164).m_171488_(-0.5F, 2.8011F, -18.4273F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                , PartPose.m_171419_(-1.0F, -3.4856F, 1.2273F));

        jaw_up.m_171599_("cube_r57", CubeListBuilder.m_171558_().m_171514_(92, 151).m_171488_(-3.0F, 2.8011F, -2.8735F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(26, 141).m_171488_(-3.0F, -3.1944F, -2.8735F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9681F, 0.0F, -14.614F, 0.0F, -0.3927F, 0.0F));

        jaw_up.m_171599_("cube_r58", CubeListBuilder.m_171558_().m_171514_(136, 149).m_171488_(-1.0F, 2.8011F, -2.8735F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 142).m_171488_(-1.0F, -3.1989F, -2.8735F, 4.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0319F, 0.0F, -14.614F, 0.0F, 0.3927F, 0.0F));

        // The seven antennas hang from jaw_up as three mirrored pairs about x = 1 plus one on the
        // line. antenna_1 at 4 pairs with antenna_2 at -2 (average 1), antenna_4 at 3 with
        // antenna_3 at -1, and antenna_5 and antenna_6 both sit at 1 with opposite rotation signs.
        PartDefinition antenna_1 = jaw_up.m_171599_("antenna_1", CubeListBuilder.m_171558_().m_171514_(225, 29).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(4.0F, -3.3252F, -1.8947F, -0.7854F, 0.0F, 0.3927F));

        // Every antenna has the same four children at the same offsets, differing only in mirrored
        // box origins and in the m_171480_ and m_171555_(false) wrapping. Texture pairs (200, 99),
        // (192, 145) and (216, 68) are the ones the filaments use.
        antenna_1.m_171599_("cube_r59", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171488_(0.5F, 4.0F, 0.1068F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-1.0F, -22.0862F, 12.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_1.m_171599_("cube_r60", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171488_(0.0F, 0.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -17.0862F, 11.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_1.m_171599_("cube_r61", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -10.8155F, 6.9064F, -1.0036F, 0.0F, 0.0F));

        antenna_1.m_171599_("cube_r62", CubeListBuilder.m_171558_().m_171514_(229, 29).m_171488_(0.0F, 1.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -8.8603F, 2.6575F, -0.48F, 0.0F, 0.0F));

        // Left-hand counterpart of antenna_1: the box origin is -(0 + 1) = -1 and the last
        // rotation is -0.3927 against 0.3927.
        PartDefinition antenna_2 = jaw_up.m_171599_("antenna_2", CubeListBuilder.m_171558_().m_171514_(225, 29).m_171480_().m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(-2.0F, -3.3252F, -1.8947F, -0.7854F, 0.0F, -0.3927F));

        antenna_2.m_171599_("cube_r63", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171480_().m_171488_(-2.5F, 4.0F, 0.1068F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, -22.0862F, 12.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_2.m_171599_("cube_r64", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -17.0862F, 11.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_2.m_171599_("cube_r65", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -10.8155F, 6.9064F, -1.0036F, 0.0F, 0.0F));

        antenna_2.m_171599_("cube_r66", CubeListBuilder.m_171558_().m_171514_(229, 29).m_171480_().m_171488_(-1.0F, 1.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -8.8603F, 2.6575F, -0.48F, 0.0F, 0.0F));

        PartDefinition antenna_3 = jaw_up.m_171599_("antenna_3", CubeListBuilder.m_171558_().m_171514_(225, 29).m_171480_().m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(-1.0F, -3.3252F, -3.8947F, -0.8558F, 0.0589F, -0.0838F));

        antenna_3.m_171599_("cube_r67", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171480_().m_171488_(-2.5F, 4.0F, 0.1068F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, -22.0862F, 12.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_3.m_171599_("cube_r68", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -17.0862F, 11.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_3.m_171599_("cube_r69", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -10.8155F, 6.9064F, -1.0036F, 0.0F, 0.0F));

        antenna_3.m_171599_("cube_r70", CubeListBuilder.m_171558_().m_171514_(229, 29).m_171480_().m_171488_(-1.0F, 1.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -8.8603F, 2.6575F, -0.48F, 0.0F, 0.0F));

        PartDefinition antenna_4 = jaw_up.m_171599_("antenna_4", CubeListBuilder.m_171558_().m_171514_(225, 29).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(3.0F, -3.3252F, -3.8947F, -0.8558F, -0.0589F, 0.0838F));

        antenna_4.m_171599_("cube_r71", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171488_(0.5F, 4.0F, 0.1068F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-1.0F, -22.0862F, 12.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_4.m_171599_("cube_r72", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171488_(0.0F, 0.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -17.0862F, 11.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_4.m_171599_("cube_r73", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -10.8155F, 6.9064F, -1.0036F, 0.0F, 0.0F));

        antenna_4.m_171599_("cube_r74", CubeListBuilder.m_171558_().m_171514_(229, 29).m_171488_(0.0F, 1.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -8.8603F, 2.6575F, -0.48F, 0.0F, 0.0F));

        PartDefinition antenna_5 = jaw_up.m_171599_("antenna_5", CubeListBuilder.m_171558_().m_171514_(225, 29).m_171488_(0.0F, -4.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(1.0F, -3.3252F, -6.8947F, -0.9854F, 0.0868F, 0.1801F));

        antenna_5.m_171599_("cube_r75", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171488_(0.5F, 4.0F, 0.1068F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(-1.0F, -22.0862F, 12.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_5.m_171599_("cube_r76", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171488_(0.0F, 0.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -17.0862F, 11.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_5.m_171599_("cube_r77", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -10.8155F, 6.9064F, -1.0036F, 0.0F, 0.0F));

        antenna_5.m_171599_("cube_r78", CubeListBuilder.m_171558_().m_171514_(229, 29).m_171488_(0.0F, 1.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -8.8603F, 2.6575F, -0.48F, 0.0F, 0.0F));

        PartDefinition antenna_6 = jaw_up.m_171599_("antenna_6", CubeListBuilder.m_171558_().m_171514_(225, 29).m_171480_().m_171488_(-1.0F, -4.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, -3.3252F, -6.8947F, -0.9854F, -0.0868F, -0.1801F));

        antenna_6.m_171599_("cube_r79", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171480_().m_171488_(-2.5F, 4.0F, 0.1068F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, -22.0862F, 12.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_6.m_171599_("cube_r80", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -17.0862F, 11.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_6.m_171599_("cube_r81", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -10.8155F, 6.9064F, -1.0036F, 0.0F, 0.0F));

        antenna_6.m_171599_("cube_r82", CubeListBuilder.m_171558_().m_171514_(229, 29).m_171480_().m_171488_(-1.0F, 1.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -8.8603F, 2.6575F, -0.48F, 0.0F, 0.0F));

        // antenna_7 sits on the x = 1 line and has no partner. Only its first rotation is set, and
        // its box starts at -0.49 so it spans -0.49 to 0.51, almost centered on its own origin.
        PartDefinition antenna_7 = jaw_up.m_171599_("antenna_7", CubeListBuilder.m_171558_().m_171514_(225, 29).m_171480_().m_171488_(-0.49F, -4.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(1.0F, -3.3252F, -8.8947F, -0.5236F, 0.0F, 0.0F));

        // Offset 3 plus box origin -4 puts this box at -1 to 1, centered under antenna_7. The
        // paired antennas use offsets of 1 and -1 against origins of -2.5 and 0.5 instead.
        antenna_7.m_171599_("cube_r83", CubeListBuilder.m_171558_().m_171514_(200, 99).m_171480_().m_171488_(-4.0F, 4.0F, 0.1068F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(3.0F, -22.0862F, 12.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_7.m_171599_("cube_r84", CubeListBuilder.m_171558_().m_171514_(192, 145).m_171480_().m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -17.0862F, 11.5932F, -0.5236F, 0.0F, 0.0F));

        antenna_7.m_171599_("cube_r85", CubeListBuilder.m_171558_().m_171514_(216, 68).m_171480_().m_171488_(-0.49F, -2.0F, -1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -10.8155F, 6.9064F, -1.0036F, 0.0F, 0.0F));

        antenna_7.m_171599_("cube_r86", CubeListBuilder.m_171558_().m_171514_(229, 29).m_171480_().m_171488_(-0.5F, 1.0F, -1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -8.8603F, 2.6575F, -0.48F, 0.0F, 0.0F));

        // leg1 and leg2 sit at x = 4 and -4 directly under beast. Their shared second and third
        // offsets, -23.1892 and 2.6674, keep the pair level.
        PartDefinition leg1 = beast.m_171599_("leg1", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -23.1892F, 2.6674F, -0.1298F, -0.017F, -0.1298F));

        leg1.m_171599_("cube_r87", CubeListBuilder.m_171558_().m_171514_(106, 124).m_171488_(-4.0F, -4.0F, -1.0F, 14.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.3037F, 0.6878F, 0.4586F));

        // Each knee pivots at the end of its parent's offset, so a rotation applied to knee1 turns
        // knee2, knee3 and knee4 along with it.
        PartDefinition knee1 = leg1.m_171599_("knee1", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.6575F, 0.5684F, -6.6604F, 0.1958F, 0.7203F, 0.2921F));

        knee1.m_171599_("cube_r88", CubeListBuilder.m_171558_().m_171514_(72, 136).m_171488_(-1.0F, -3.0F, -1.5F, 11.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, 0.0F, -0.6981F));

        PartDefinition knee2 = knee1.m_171599_("knee2", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, -4.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

        knee2.m_171599_("cube_r89", CubeListBuilder.m_171558_().m_171514_(128, 73).m_171488_(-1.0F, -4.0F, -1.0F, 11.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -2.0F, -1.0F, 0.0F, 0.0F, 1.309F));

        PartDefinition knee3 = knee2.m_171599_("knee3", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 7.0F, 0.0F));

        knee3.m_171599_("cube_r90", CubeListBuilder.m_171558_().m_171514_(0, 137).m_171488_(-1.0F, -1.0F, -2.0F, 13.0F, 8.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 131).m_171488_(-1.0F, -1.0F, -3.5F, 13.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 1.5708F));

        // knee4's offset (-1, 11, 0) and its child's (1, -11, 0) sum to zero. The box therefore
        // sits back at knee3's origin while knee4 itself pivots 11 units away.
        PartDefinition knee4 = knee3.m_171599_("knee4", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 11.0F, 0.0F));

        knee4.m_171599_("cube_r91", CubeListBuilder.m_171558_().m_171514_(90, 79).m_171488_(10.389F, -5.0719F, -1.0F, 9.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(106, 132).m_171488_(10.389F, -8.0719F, 0.0F, 14.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -11.0F, 0.0F, 0.0F, 0.0F, 1.9635F));

        // Mirror of leg1: offset -4 against 4, second and third rotations negated. leg2's knees
        // repeat knee1 to knee4 the same way.
        PartDefinition leg2 = beast.m_171599_("leg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, -23.1892F, 2.6674F, -0.1298F, 0.017F, 0.1298F));

        leg2.m_171599_("cube_r92", CubeListBuilder.m_171558_().m_171514_(106, 124).m_171480_().m_171488_(-10.0F, -4.0F, -1.0F, 14.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.3037F, -0.6878F, -0.4586F));

        PartDefinition knee5 = leg2.m_171599_("knee5", CubeListBuilder.m_171558_(), PartPose.m_171423_(-7.6575F, 0.5684F, -6.6604F, 0.1958F, -0.7203F, -0.2921F));

        knee5.m_171599_("cube_r93", CubeListBuilder.m_171558_().m_171514_(72, 136).m_171480_().m_171488_(-10.0F, -3.0F, -1.5F, 11.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.6981F));

        PartDefinition knee6 = knee5.m_171599_("knee6", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

        knee6.m_171599_("cube_r94", CubeListBuilder.m_171558_().m_171514_(128, 73).m_171480_().m_171488_(-10.0F, -4.0F, -1.0F, 11.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -2.0F, -1.0F, 0.0F, 0.0F, -1.309F));

        PartDefinition knee7 = knee6.m_171599_("knee7", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 7.0F, 0.0F));

        knee7.m_171599_("cube_r95", CubeListBuilder.m_171558_().m_171514_(0, 137).m_171480_().m_171488_(-12.0F, -1.0F, -2.0F, 13.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 131).m_171480_().m_171488_(-12.0F, -1.0F, -3.5F, 13.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.0F, 0.0F, -1.5708F));

        PartDefinition knee8 = knee7.m_171599_("knee8", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 11.0F, 0.0F));

        // Mirrored boxes of cube_r91: -(10.389 + 9) = -19.389 and -(10.389 + 14) = -24.389. The
        // offsets (-1, -11, 0) again cancel knee8's own (1, 11, 0).
        knee8.m_171599_("cube_r96", CubeListBuilder.m_171558_().m_171514_(90, 79).m_171480_().m_171488_(-19.389F, -5.0719F, -1.0F, 9.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(106, 132).m_171480_().m_171488_(-24.389F, -8.0719F, 0.0F, 14.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -11.0F, 0.0F, 0.0F, 0.0F, -1.9635F));

        // The rear limb chain follows the same pattern as leg1 with larger boxes. Its offsets use
        // values such as 6.6667 and 1.3333 at every level, and the mirrored chain under bigleg2
        // repeats them with flipped signs.
        PartDefinition bigleg = beast.m_171599_("bigleg", CubeListBuilder.m_171558_(), PartPose.m_171423_(7.0F, -24.1892F, 8.334F, 0.5723F, 0.1396F, -0.6552F));

        bigleg.m_171599_("cube_r97", CubeListBuilder.m_171558_().m_171514_(0, 84).m_171488_(-3.6667F, -5.0F, -1.3333F, 17.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0828F, -0.6675F, 0.0899F));

        PartDefinition knee9 = bigleg.m_171599_("knee9", CubeListBuilder.m_171558_(), PartPose.m_171423_(10.8937F, 1.2363F, 10.6627F, -0.6616F, -0.1041F, 1.4648F));

        knee9.m_171599_("cube_r98", CubeListBuilder.m_171558_().m_171514_(104, 116).m_171488_(-1.6667F, -4.0F, -2.0F, 15.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, 2.6667F, 0.0F, 0.0F, 0.0F, -0.6981F));

        PartDefinition knee10 = knee9.m_171599_("knee10", CubeListBuilder.m_171558_(), PartPose.m_171423_(6.6667F, -5.3333F, 0.0F, 0.0F, 0.0F, -1.0908F));

        knee10.m_171599_("cube_r99", CubeListBuilder.m_171558_().m_171514_(88, 93).m_171488_(-1.6667F, -5.0F, -1.3333F, 15.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
                , PartPose.m_171423_(0.0F, -2.6667F, -1.3333F, 0.0F, 0.0F, 1.309F));

        PartDefinition knee11 = knee10.m_171599_("knee11", CubeListBuilder.m_171558_(), PartPose.m_171419_(6.6667F, 9.3333F, 0.0F));

        // cube_r100 reuses texture pair (0, 119), the same one the body's flat boxes draw from,
        // and adds a solid box from pair (94, 0).
        knee11.m_171599_("cube_r100", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171488_(-1.0F, -1.3333F, -2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(94, 0).m_171488_(-1.0F, -1.3333F, -4.0F, 17.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 1.5708F));

        // As with knee4, knee12's offset (-1.3333, 14.6667, 0) is cancelled by its child's
        // (1.3333, -14.6667, 0), so the boxes sit at knee11's origin.
        PartDefinition knee12 = knee11.m_171599_("knee12", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.3333F, 14.6667F, 0.0F));

        knee12.m_171599_("cube_r101", CubeListBuilder.m_171558_().m_171514_(134, 132).m_171488_(13.8519F, -7.0959F, -1.3333F, 12.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(94, 38).m_171488_(13.5186F, -11.0959F, 0.0F, 19.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3333F, -14.6667F, 0.0F, 0.0F, 0.0F, 1.9635F));

        // Mirror of bigleg: offset -7 against 7, with rotations 0.5723, -0.1396 and 0.6552 against
        // 0.5723, 0.1396 and -0.6552.
        PartDefinition bigleg2 = beast.m_171599_("bigleg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-7.0F, -24.1892F, 8.334F, 0.5723F, -0.1396F, 0.6552F));

        bigleg2.m_171599_("cube_r102", CubeListBuilder.m_171558_().m_171514_(0, 84).m_171480_().m_171488_(-13.3333F, -5.0F, -1.3333F, 17.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0828F, 0.6675F, -0.0899F));

        PartDefinition knee13 = bigleg2.m_171599_("knee13", CubeListBuilder.m_171558_(), PartPose.m_171423_(-10.8937F, 1.2363F, 10.6627F, -0.6616F, 0.1041F, -1.4648F));

        knee13.m_171599_("cube_r103", CubeListBuilder.m_171558_().m_171514_(104, 116).m_171480_().m_171488_(-13.3333F, -4.0F, -2.0F, 15.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, 2.6667F, 0.0F, 0.0F, 0.0F, 0.6981F));

        PartDefinition knee14 = knee13.m_171599_("knee14", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.6667F, -5.3333F, 0.0F, 0.0F, 0.0F, 1.0908F));

        knee14.m_171599_("cube_r104", CubeListBuilder.m_171558_().m_171514_(88, 93).m_171480_().m_171488_(-13.3333F, -5.0F, -1.3333F, 15.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
                , PartPose.m_171423_(0.0F, -2.6667F, -1.3333F, 0.0F, 0.0F, -1.309F));

        PartDefinition knee15 = knee14.m_171599_("knee15", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.6667F, 9.3333F, 0.0F));

        knee15.m_171599_("cube_r105", CubeListBuilder.m_171558_().m_171514_(0, 119).m_171480_().m_171488_(-16.0F, -1.3333F, -2.0F, 17.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(94, 0).m_171480_().m_171488_(-16.0F, -1.3333F, -4.0F, 17.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 2.0F, 0.0F, 0.0F, -1.5708F));

        PartDefinition knee16 = knee15.m_171599_("knee16", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.3333F, 14.6667F, 0.0F));

        // Mirrored boxes of cube_r101: -(13.8519 + 12) = -25.8519 and -(13.5186 + 19) = -32.5186.
        knee16.m_171599_("cube_r106", CubeListBuilder.m_171558_().m_171514_(134, 132).m_171480_().m_171488_(-25.8519F, -7.0959F, -1.3333F, 12.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(94, 38).m_171480_().m_171488_(-32.5186F, -11.0959F, 0.0F, 19.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.3333F, -14.6667F, 0.0F, 0.0F, 0.0F, -1.9635F));

        // The texture pairs passed to m_171514_ in this method stay below these two 256 values:
        // the largest first value is 229 and the largest second is 164.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Empty override: nothing in this class changes any part's pose after construction, so the
     * model is drawn in the poses from createBodyLayer.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * Forwards every argument unchanged, including the colour and alpha values, to a single
     * m_104306_ call.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only beast is passed on. Every other field is a descendant of beast in the tree, and no
        // other part is drawn separately here.
        beast.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }


}
