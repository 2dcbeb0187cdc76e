/*
 * Draws storm lightning as a layered, tinted bolt and passes any other bolt to the stock
 * LightningBoltRenderer. m_7392_ builds a seeded offset table, then walks a main bolt and two side
 * branches segment by segment in four widening passes. Each segment goes to renderSegmentLayers
 * for three nested colour layers, then to renderSegment for the four sides of a tapered square
 * tube, then to quad for one side's vertices.
 */
package en.predator97427fr.aliencraft.keplerstorm.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LightningBoltRenderer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LightningBolt;

import org.joml.Matrix4f;

public final class KeplerStormLightningBoltRenderer extends LightningBoltRenderer {
    public KeplerStormLightningBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(LightningBolt lightning, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        if (!isKeplerStormLightning(lightning)) {
            super.m_7392_(lightning, entityYaw, partialTick, poseStack, buffers, packedLight);
            return;
        }

        float[] xOffsets = new float[8];
        float[] zOffsets = new float[8];
        float xOffset = 0.0F;
        float zOffset = 0.0F;
        // Both random sources are seeded from lightning.f_20859_, so the bolt keeps its shape
        // across frames and all four passes retrace one path.
        RandomSource shapeRandom = RandomSource.m_216335_(lightning.f_20859_);
        // The table is filled top down: xOffsets[i] holds the drift before step i's -5 to 5 move
        // is added, and xOffset ends as the total of all eight steps, which the branch start
        // points subtract.
        for (int i = 7; i >= 0; i--) {
            xOffsets[i] = xOffset;
            zOffsets[i] = zOffset;
            xOffset += shapeRandom.m_188503_(11) - 5;
            zOffset += shapeRandom.m_188503_(11) - 5;
        }

        VertexConsumer vertices = buffers.m_6299_(RenderType.m_110502_());
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // The passes use base half-widths 0.1, 0.3, 0.5 and 0.7 over the same path, stacking
        // translucent shells.
        for (int branchPass = 0; branchPass < 4; branchPass++) {
            RandomSource branchRandom = RandomSource.m_216335_(lightning.f_20859_);
            for (int branch = 0; branch < 3; branch++) {
                // Branch 0 is the main bolt over segments 7 to 0; branch 1 covers 6 to 4 and
                // branch 2 covers 5 to 3, so each pass draws 14 segments.
                int topSegment = branch > 0 ? 7 - branch : 7;
                int bottomSegment = branch > 0 ? topSegment - 2 : 0;
                float nextX = xOffsets[topSegment] - xOffset;
                float nextZ = zOffsets[topSegment] - zOffset;

                for (int segment = topSegment; segment >= bottomSegment; segment--) {
                    float currentX = nextX;
                    float currentZ = nextZ;
                    if (branch == 0) {
                        nextX += branchRandom.m_188503_(11) - 5;
                        nextZ += branchRandom.m_188503_(11) - 5;
                    } else {
                        // Side branches wander -15 to 15 per segment, against -5 to 5 for the main
                        // bolt.
                        nextX += branchRandom.m_188503_(31) - 15;
                        nextZ += branchRandom.m_188503_(31) - 15;
                    }

                    float upperWidth = 0.1F + branchPass * 0.2F;
                    if (branch == 0) {
                        // Only the main bolt tapers: at segment 7 in the widest pass, the upper
                        // half-width is 0.7 × 1.7 = 1.19 and the lower is 0.7 × 1.6 = 1.12.
                        upperWidth *= segment * 0.1F + 1.0F;
                    }

                    float lowerWidth = 0.1F + branchPass * 0.2F;
                    if (branch == 0) {
                        lowerWidth *= (segment - 1.0F) * 0.1F + 1.0F;
                    }

                    // Because the walk runs downward, the lower end at height segment*16 takes the
                    // next offset and the upper end takes the current one.
                    renderSegmentLayers(matrix, vertices, nextX, nextZ, segment, currentX, currentZ, upperWidth, lowerWidth);
                }
            }
        }
    }

    // Storm bolts are marked through their custom name.
    private static boolean isKeplerStormLightning(LightningBolt lightning) {
        return lightning.m_8077_()
                && "aliencraft_kepler:kepler_storm_lightning".equals(lightning.m_7770_().getString());
    }

    /**
     * The outer shell is 1.45 times the width at alpha 0.055, the middle layer is the given width
     * at 0.115, and the core is 0.42 times at 0.2. With 4 passes, 14 segments and 4 sides, that is
     * 672 quads per bolt.
     */
    private static void renderSegmentLayers(Matrix4f matrix, VertexConsumer vertices, float lowerX, float lowerZ,
                                            int segment, float upperX, float upperZ, float upperWidth, float lowerWidth) {
        renderSegment(matrix, vertices, lowerX, lowerZ, segment, upperX, upperZ,
                upperWidth * 1.45F, lowerWidth * 1.45F, 1.0F, 0.34F, 0.03F, 0.055F);
        renderSegment(matrix, vertices, lowerX, lowerZ, segment, upperX, upperZ,
                upperWidth, lowerWidth, 1.0F, 0.56F, 0.09F, 0.115F);
        renderSegment(matrix, vertices, lowerX, lowerZ, segment, upperX, upperZ,
                upperWidth * 0.42F, lowerWidth * 0.42F, 1.0F, 0.86F, 0.44F, 0.200F);
    }

    /**
     * The four quads join corners (-x,-z) to (+x,-z), (+x,-z) to (+x,+z), (+x,+z) to (-x,+z) and
     * (-x,+z) to (-x,-z), closing the sides of a square tube around the centre line.
     */
    private static void renderSegment(Matrix4f matrix, VertexConsumer vertices, float lowerX, float lowerZ, int segment,
                                      float upperX, float upperZ, float upperWidth, float lowerWidth,
                                      float red, float green, float blue, float alpha) {
        quad(matrix, vertices, lowerX, lowerZ, segment, upperX, upperZ,
                red, green, blue, alpha, upperWidth, lowerWidth, false, false, true, false);
        quad(matrix, vertices, lowerX, lowerZ, segment, upperX, upperZ,
                red, green, blue, alpha, upperWidth, lowerWidth, true, false, true, true);
        quad(matrix, vertices, lowerX, lowerZ, segment, upperX, upperZ,
                red, green, blue, alpha, upperWidth, lowerWidth, true, true, false, true);
        quad(matrix, vertices, lowerX, lowerZ, segment, upperX, upperZ,
                red, green, blue, alpha, upperWidth, lowerWidth, false, true, false, false);
    }

    private static void quad(Matrix4f matrix, VertexConsumer vertices, float lowerX, float lowerZ, int segment,
                             float upperX, float upperZ, float red, float green, float blue, float alpha,
                             float upperWidth, float lowerWidth,
                             boolean firstCornerPositiveX, boolean firstCornerPositiveZ,
                             boolean secondCornerPositiveX, boolean secondCornerPositiveZ) {
        // Vertices run lower first corner, upper first, upper second, lower second; lower corners
        // use lowerWidth at y = segment*16 and upper ones use upperWidth 16 units higher.
        vertices.m_252986_(matrix, lowerX + (firstCornerPositiveX ? lowerWidth : -lowerWidth), segment * 16.0F,
                lowerZ + (firstCornerPositiveZ ? lowerWidth : -lowerWidth)).m_85950_(red, green, blue, alpha).m_5752_();
        vertices.m_252986_(matrix, upperX + (firstCornerPositiveX ? upperWidth : -upperWidth), (segment + 1) * 16.0F,
                upperZ + (firstCornerPositiveZ ? upperWidth : -upperWidth)).m_85950_(red, green, blue, alpha).m_5752_();
        vertices.m_252986_(matrix, upperX + (secondCornerPositiveX ? upperWidth : -upperWidth), (segment + 1) * 16.0F,
                upperZ + (secondCornerPositiveZ ? upperWidth : -upperWidth)).m_85950_(red, green, blue, alpha).m_5752_();
        vertices.m_252986_(matrix, lowerX + (secondCornerPositiveX ? lowerWidth : -lowerWidth), segment * 16.0F,
                lowerZ + (secondCornerPositiveZ ? lowerWidth : -lowerWidth)).m_85950_(red, green, blue, alpha).m_5752_();
    }
}
