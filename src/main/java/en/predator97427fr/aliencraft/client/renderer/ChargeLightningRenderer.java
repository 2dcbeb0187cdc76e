/*
 * Draws orange electric arcs around an ElectroPlantEntity that all converge on a core point at 90%
 * of the entity's height. renderConvergingLightnings seeds one random source and lays out two
 * groups of start points on rings around the core. It hands each start point to drawJaggedArc,
 * which builds a jittered polyline and draws it twice: first as a wide faint glow, then as a thin
 * opaque core. drawBolt renders a polyline as two crossing ribbons, drawRibbon emits a four-vertex
 * quad per segment, and vertex writes position and colour. Because every random draw in a call
 * comes from that single source, equal seeds give identical layouts.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import en.predator97427fr.aliencraft.entity.ElectroPlantEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * Renders the lightning effect around an Electro-Plant.
 */
public class ChargeLightningRenderer {
    /**
     * This colour is shared by both passes of every arc; only the alpha differs between the outer
     * glow and the core.
     */
    private static final float ARC_RED = 0.98f;
    private static final float ARC_GREEN = 0.50f;
    private static final float ARC_BLUE = 0.05f;
    private static final float OUTER_ALPHA = 0.55f;
    private static final float CORE_ALPHA = 1.0f;

    /**
     * Draws several jagged lightning arcs that start at random points around the Plant and
     * converge on a core point near the top of its body.
     *
     * @param poseStack active entity render pose stack
     * @param bufferSource Minecraft render buffer source
     * @param entity plant the arcs are drawn around
     * @param seed seed for the random arc layout
     */
    public static void renderConvergingLightnings(PoseStack poseStack, MultiBufferSource bufferSource, ElectroPlantEntity entity, long seed) {
        // Every later draw comes from this source in a fixed order, so the same seed reproduces
        // the same arcs and a different seed yields a new arrangement.
        RandomSource random = RandomSource.m_216335_(seed);
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110502_());
        poseStack.m_85836_();
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // The core sits on the entity's own axis at 0.90 times m_20206_(). All points are in the
        // current pose's local coordinates, not world space.
        Vec3 core = new Vec3(0.0, entity.m_20206_() * 0.90, 0.0);
        // m_188503_(3) adds 0 to 2, giving 3 to 5 upper bolts.
        int numHighBolts = 3 + random.m_188503_(3);
        for(int b = 0; b < numHighBolts; b++) {
            // Start points lie on a horizontal ring 2.0 to 4.5 units from the axis, at a random
            // angle, 1.5 to 3.5 above the core. For example, radius 3, theta 0 and offset 2 give
            // the start point (3, core+2, 0).
            double radius = 2.0 + random.m_188500_() * 2.5;
            double theta = random.m_188500_() * Math.PI * 2.0;
            double yOffset = 1.5 + random.m_188500_() * 2.0;
            double x = radius * Math.cos(theta);
            double y = core.f_82480_ + yOffset;
            double z = radius * Math.sin(theta);
            Vec3 start = new Vec3(x, y, z);
            drawJaggedArc(matrix, consumer, start, core, random);
        }
        // Add 3-5 lower bolts as well, starting 0.2 to 0.9 above the core
        int numLowBolts = 3 + random.m_188503_(3);
        for(int b = 0; b < numLowBolts; b++) {
            double radius = 2.0 + random.m_188500_() * 2.5;
            double theta = random.m_188500_() * Math.PI * 2.0;
            double yOffset = 0.2 + random.m_188500_() * 0.7;
            double x = radius * Math.cos(theta);
            double y = core.f_82480_ + yOffset;
            double z = radius * Math.sin(theta);
            Vec3 start = new Vec3(x, y, z);
            drawJaggedArc(matrix, consumer, start, core, random);
        }
        poseStack.m_85849_();
    }

    private static void drawJaggedArc(Matrix4f matrix, VertexConsumer consumer, Vec3 start, Vec3 end, RandomSource random) {
        // Segments range from 8 to 13, giving 9 to 14 points including both ends.
        int segments = 8 + random.m_188503_(6);
        Vec3[] points = new Vec3[segments + 1];
        Vec3 diff = end.m_82546_(start);
        Vec3 direction = diff.m_82541_();
        double length = diff.m_82553_();
        // The cross product needs a reference that is not parallel to the arc. For near-vertical
        // arcs the x axis replaces y, so that right does not collapse to a zero vector.
        Vec3 reference = Math.abs(direction.f_82480_) > 0.98 ? new Vec3(1.0, 0.0, 0.0) : new Vec3(0.0, 1.0, 0.0);
        // Right and up form an orthonormal frame perpendicular to the arc, used both for jitter
        // and for ribbon width.
        Vec3 right = direction.m_82537_(reference).m_82541_();
        Vec3 up = right.m_82537_(direction).m_82541_();
        double jitter = 0.40;
        for(int index = 0; index <= segments; index++) {
            double progress = (double)index / (double)segments;
            // sin(pi*progress) is 0 at both ends and 1 at the midpoint. The first and last points
            // therefore sit on start and end (to within rounding), and jitter peaks mid-arc at up
            // to 0.40 on each axis.
            double envelope = Math.sin(Math.PI * progress);
            double rightOffset = (random.m_188500_() * 2.0 - 1.0) * jitter * envelope;
            double upOffset = (random.m_188500_() * 2.0 - 1.0) * jitter * envelope;
            points[index] = start
                    .m_82549_(direction.m_82490_(length * progress))
                    .m_82549_(right.m_82490_(rightOffset))
                    .m_82549_(up.m_82490_(upOffset));
        }
        // The wide, low-alpha pass goes first, then a narrower opaque pass over the same points,
        // reusing the arc's own right/up frame.
        drawBolt(matrix, consumer, points, right, up, 0.055, ARC_RED, ARC_GREEN, ARC_BLUE, OUTER_ALPHA);
        drawBolt(matrix, consumer, points, right, up, 0.018, ARC_RED, ARC_GREEN, ARC_BLUE, CORE_ALPHA);
    }

    private static void drawBolt(Matrix4f matrix, VertexConsumer consumer, Vec3[] points, Vec3 right, Vec3 up, double width, float red, float green, float blue, float alpha) {
        // Two ribbons at right angles keep the bolt visible from any side instead of vanishing
        // when seen edge-on.
        drawRibbon(matrix, consumer, points, right, width, red, green, blue, alpha);
        drawRibbon(matrix, consumer, points, up, width, red, green, blue, alpha);
    }

    private static void drawRibbon(Matrix4f matrix, VertexConsumer consumer, Vec3[] points, Vec3 axis, double width, float red, float green, float blue, float alpha) {
        int lastSegment = points.length - 1;
        for(int index = 0; index < lastSegment; index++) {
            // Half-width tapers linearly from full width at the first point to 60% at the last, so
            // arcs thin toward the core. With 10 segments and width 0.055, segment 5 spans 0.0440
            // to 0.0418.
            double startTaper = 1.0 - ((double)index / (double)lastSegment) * 0.40;
            double endTaper = 1.0 - ((double)(index + 1) / (double)lastSegment) * 0.40;
            Vec3 startOffset = axis.m_82490_(width * startTaper);
            Vec3 endOffset = axis.m_82490_(width * endTaper);
            Vec3 first = points[index].m_82549_(startOffset);
            Vec3 second = points[index + 1].m_82549_(endOffset);
            Vec3 third = points[index + 1].m_82546_(endOffset);
            Vec3 fourth = points[index].m_82546_(startOffset);
            // Each segment emits four vertices, listed in order around the edge of its quad.
            vertex(consumer, matrix, first, red, green, blue, alpha);
            vertex(consumer, matrix, second, red, green, blue, alpha);
            vertex(consumer, matrix, third, red, green, blue, alpha);
            vertex(consumer, matrix, fourth, red, green, blue, alpha);
        }
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, Vec3 position, float red, float green, float blue, float alpha) {
        consumer.m_252986_(matrix, (float)position.f_82479_, (float)position.f_82480_, (float)position.f_82481_)
                .m_85950_(red, green, blue, alpha)
                .m_5752_();
    }
}
