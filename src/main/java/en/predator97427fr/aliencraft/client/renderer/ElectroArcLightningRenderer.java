/*
 * Renders an ElectroArcEntity as a jagged golden beam of crossed ribbons with two side branches
 * and no shadow. The beam's direction comes from the entity's motion vector. Its length is one of
 * two fixed maximums, chosen by entity.m_20067_(), and is then clipped at the first block hit.
 * When isLocalFirstPerson holds, the start point and aim are moved to the player's eye or to a
 * muzzle point beside the view. The jitter is seeded from the entity id, so the shape stays fixed
 * across frames for each entity.
 */
package en.predator97427fr.aliencraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import en.predator97427fr.aliencraft.entity.ElectroArcEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class ElectroArcLightningRenderer extends EntityRenderer<ElectroArcEntity> {
	/**
	 * The world length is used when m_20067_() is true and the aim length otherwise. The muzzle
	 * constants place the first-person start point relative to the eye.
	 */
	private static final double WORLD_MAX_LENGTH = 12.716126081;
	private static final double AIM_START_DISTANCE = 0.375;
	private static final double AIM_MAX_LENGTH = 25.625;
	private static final double FIRST_PERSON_MUZZLE_RIGHT = 1.115410758;
	private static final double FIRST_PERSON_MUZZLE_UP = 0.23;
	private static final double FIRST_PERSON_MUZZLE_DISTANCE = 1.31700222;
	private static final int MAIN_SEGMENTS = 24;
	private static final int BRANCH_SEGMENTS = 4;
	private static final float ARC_RED = 0.91f;
	private static final float ARC_GREEN = 0.725725f;
	private static final float ARC_BLUE = 0.1729f;

	public ElectroArcLightningRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Clears the inherited shadow radius so the beam casts no shadow.
		this.f_114477_ = 0.0f;
	}

	@Override
	public void m_7392_(ElectroArcEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// Motion is used only as a direction. A near-zero motion normalizes to the zero vector,
		// and this check then skips rendering.
		Vec3 encodedDirection = entity.m_20184_().m_82541_();
		if (encodedDirection.m_82556_() < 0.0001)
			return;

		Vec3 entityOrigin = entity.m_20318_(partialTick);
		Vec3 visualOrigin = entityOrigin;
		Vec3 direction = encodedDirection;
		double requestedLength = entity.m_20067_() ? WORLD_MAX_LENGTH : AIM_MAX_LENGTH;

		// When m_20067_() is false, the beam follows the current look direction, starting 0.375
		// ahead of the eye. When it is true, the beam keeps its world target 12.716 units along
		// the encoded direction but starts at the muzzle. Its length then becomes the
		// muzzle-to-target distance.
		if (isLocalFirstPerson(entity)) {
			Minecraft minecraft = Minecraft.m_91087_();
			if (!entity.m_20067_()) {
				direction = minecraft.f_91074_.m_20252_(partialTick).m_82541_();
				visualOrigin = minecraft.f_91074_.m_20299_(partialTick).m_82549_(direction.m_82490_(AIM_START_DISTANCE));
			} else {
				Vec3 target = entityOrigin.m_82549_(encodedDirection.m_82490_(WORLD_MAX_LENGTH));
				visualOrigin = getFirstPersonMuzzle(partialTick);
				direction = target.m_82546_(visualOrigin).m_82541_();
				requestedLength = visualOrigin.m_82554_(target);
			}
		}

		// Beams shorter than 0.05 after block clipping, for example when fired point-blank into a
		// wall, are not drawn.
		double length = getVisibleLength(entity, visualOrigin, direction, requestedLength);
		if (length <= 0.05)
			return;

		Vec3 reference = Math.abs(direction.f_82480_) > 0.98 ? new Vec3(1.0, 0.0, 0.0) : new Vec3(0.0, 1.0, 0.0);
		Vec3 right = direction.m_82537_(reference).m_82541_();
		Vec3 up = right.m_82537_(direction).m_82541_();
		// The seed depends only on the entity id and is multiplied as a long, so the jitter
		// repeats every frame instead of re-rolling.
		long seed = entity.m_19879_() * 341873128712L;
		// Points are built from the zero vector, relative to the visual origin; the translation
		// below moves them into place.
		Vec3[] mainPoints = createPoints(Vec3.f_82478_, direction, right, up, length, MAIN_SEGMENTS, 0.13, seed);

		poseStack.m_85836_();
		// The pose is at the entity's interpolated position. Shifting by visualOrigin minus
		// entityOrigin puts the local points at the visual start, and this shift is zero outside
		// first person.
		poseStack.m_85837_(visualOrigin.f_82479_ - entityOrigin.f_82479_,
				visualOrigin.f_82480_ - entityOrigin.f_82480_,
				visualOrigin.f_82481_ - entityOrigin.f_82481_);
		Matrix4f matrix = poseStack.m_85850_().m_252922_();
		VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110502_());
		// A faint, wide glow (alpha 0.35) is drawn under a thin, bright core (alpha 0.95), then
		// the branches.
		drawBolt(matrix, consumer, mainPoints, right, up, 0.055, ARC_RED, ARC_GREEN, ARC_BLUE, 0.35f);
		drawBolt(matrix, consumer, mainPoints, right, up, 0.018, ARC_RED, ARC_GREEN, ARC_BLUE, 0.95f);
		drawBranches(matrix, consumer, mainPoints, direction, right, up, length, seed);
		poseStack.m_85849_();

		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}

	private static boolean isLocalFirstPerson(ElectroArcEntity entity) {
		Minecraft minecraft = Minecraft.m_91087_();
		// The camera check comes first, and the entity's m_19749_ must be the local player itself.
		// Arcs owned by anyone else keep their world path.
		return minecraft.f_91066_.m_92176_().m_90612_() && minecraft.f_91074_ != null && entity.m_19749_() == minecraft.f_91074_;
	}

	private static Vec3 getFirstPersonMuzzle(float partialTick) {
		Minecraft minecraft = Minecraft.m_91087_();
		Vec3 eyePosition = minecraft.f_91074_.m_20299_(partialTick);
		Vec3 viewDirection = minecraft.f_91074_.m_20252_(partialTick).m_82541_();
		Vec3 reference = Math.abs(viewDirection.f_82480_) > 0.98 ? new Vec3(1.0, 0.0, 0.0) : new Vec3(0.0, 1.0, 0.0);
		Vec3 cameraRight = viewDirection.m_82537_(reference).m_82541_();
		Vec3 cameraUp = cameraRight.m_82537_(viewDirection).m_82541_();
		// The muzzle sits 1.317 ahead, 1.115 toward the main hand and 0.23 up. For a left-handed
		// player, the sideways offset is mirrored.
		double handSide = minecraft.f_91074_.m_5737_() == HumanoidArm.RIGHT ? 1.0 : -1.0;
		return eyePosition.m_82549_(viewDirection.m_82490_(FIRST_PERSON_MUZZLE_DISTANCE))
				.m_82549_(cameraRight.m_82490_(FIRST_PERSON_MUZZLE_RIGHT * handSide))
				.m_82549_(cameraUp.m_82490_(FIRST_PERSON_MUZZLE_UP));
	}

	private static double getVisibleLength(ElectroArcEntity entity, Vec3 start, Vec3 direction, double requestedLength) {
		Vec3 end = start.m_82549_(direction.m_82490_(requestedLength));
		// Only block collision shapes are tested; fluids are ignored, and the clip does not stop
		// at entities.
		HitResult blockHit = entity.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
		if (blockHit.m_6662_() == HitResult.Type.MISS)
			return requestedLength;

		return Math.min(requestedLength, start.m_82554_(blockHit.m_82450_()));
	}

	private static Vec3[] createPoints(Vec3 origin, Vec3 direction, Vec3 right, Vec3 up, double length, int segments, double jitter, long seed) {
		Vec3[] points = new Vec3[segments + 1];
		RandomSource random = RandomSource.m_216335_(seed);
		for (int index = 0; index <= segments; index++) {
			// This uses the same envelope as the Electro-Plant arcs, zero at both ends and peaking
			// mid-beam. Each index draws two numbers in order, so the same seed and segment count
			// reproduce the same points.
			double progress = (double)index / (double)segments;
			double envelope = Math.sin(Math.PI * progress);
			double rightOffset = (random.m_188500_() * 2.0 - 1.0) * jitter * envelope;
			double upOffset = (random.m_188500_() * 2.0 - 1.0) * jitter * envelope;
			points[index] = origin
					.m_82549_(direction.m_82490_(length * progress))
					.m_82549_(right.m_82490_(rightOffset))
					.m_82549_(up.m_82490_(upOffset));
		}
		return points;
	}

	private static void drawBranches(Matrix4f matrix, VertexConsumer consumer, Vec3[] mainPoints, Vec3 direction, Vec3 right, Vec3 up, double mainLength, long seed) {
		// Branches fork from main points 8 and 16, one third and two thirds of the way along the
		// 24 segments.
		int[] branchStarts = { 8, 16 };
		for (int branch = 0; branch < branchStarts.length; branch++) {
			int startIndex = Math.min(branchStarts[branch], mainPoints.length - 2);
			// Both branches point mostly forward (weight 0.78) before normalizing. The first leans
			// right and slightly up, the second left and slightly down.
			double side = branch == 0 ? 1.0 : -1.0;
			Vec3 branchDirection = direction.m_82490_(0.78)
					.m_82549_(right.m_82490_(side * 0.55))
					.m_82549_(up.m_82490_((branch == 0 ? 1.0 : -0.5) * 0.25))
					.m_82541_();
			Vec3 branchReference = Math.abs(branchDirection.f_82480_) > 0.98 ? new Vec3(1.0, 0.0, 0.0) : new Vec3(0.0, 1.0, 0.0);
			Vec3 branchRight = branchDirection.m_82537_(branchReference).m_82541_();
			Vec3 branchUp = branchRight.m_82537_(branchDirection).m_82541_();
			// Branch length scales with the part of the main beam past the fork and is clamped to
			// between 0.45 and 1.2. For example, a 10-long beam gives 10 × 2/3 × 0.55 ≈ 3.67 for
			// branch 0, which is clamped to 1.2. A 1-long beam gives 0.367, which is raised to
			// 0.45.
			double remaining = 1.0 - (startIndex / (double)MAIN_SEGMENTS);
			double branchLength = Math.min(1.2, Math.max(0.45, mainLength * remaining * 0.55));
			// Each branch offsets the seed by a different multiple of 918273, so its jitter
			// differs from the main beam's and from the other branch's.
			Vec3[] branchPoints = createPoints(mainPoints[startIndex], branchDirection, branchRight, branchUp, branchLength, BRANCH_SEGMENTS, 0.09, seed + (918273L * (branch + 1)));
			drawBolt(matrix, consumer, branchPoints, branchRight, branchUp, 0.035, ARC_RED, ARC_GREEN, ARC_BLUE, 0.30f);
			drawBolt(matrix, consumer, branchPoints, branchRight, branchUp, 0.012, ARC_RED, ARC_GREEN, ARC_BLUE, 0.85f);
		}
	}

	/**
	 * Two ribbons at right angles keep the beam visible when viewed edge-on.
	 */
	private static void drawBolt(Matrix4f matrix, VertexConsumer consumer, Vec3[] points, Vec3 right, Vec3 up, double width, float red, float green, float blue, float alpha) {
		drawRibbon(matrix, consumer, points, right, width, red, green, blue, alpha);
		drawRibbon(matrix, consumer, points, up, width, red, green, blue, alpha);
	}

	private static void drawRibbon(Matrix4f matrix, VertexConsumer consumer, Vec3[] points, Vec3 axis, double width, float red, float green, float blue, float alpha) {
		int lastSegment = points.length - 1;
		for (int index = 0; index < lastSegment; index++) {
			// Width tapers to 60% by the last point. On the 24-segment main glow, the half-width
			// falls from 0.055 at the start to 0.033 at the end.
			double startTaper = 1.0 - ((double)index / (double)lastSegment) * 0.40;
			double endTaper = 1.0 - ((double)(index + 1) / (double)lastSegment) * 0.40;
			Vec3 startOffset = axis.m_82490_(width * startTaper);
			Vec3 endOffset = axis.m_82490_(width * endTaper);
			Vec3 first = points[index].m_82549_(startOffset);
			Vec3 second = points[index + 1].m_82549_(endOffset);
			Vec3 third = points[index + 1].m_82546_(endOffset);
			Vec3 fourth = points[index].m_82546_(startOffset);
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

	@Override
	public ResourceLocation m_5478_(ElectroArcEntity entity) {
		// Every arc gets the same location; the ribbon vertices carry only position and colour,
		// with no texture coordinates.
		return InventoryMenu.f_39692_;
	}
}
