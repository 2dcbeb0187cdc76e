/*
 * Draws the electrogun item by posing one animated model and picking exactly one of five
 * animations per frame: single fire, running, idle, aim idle or aimed fire. updateRenderState
 * reads the local player in three ways. It takes firing from the item's cooldown value and aiming
 * from a key and use check. It keeps a FireMode per stack, so a shot holds the aim state it began
 * with. Animation states and fire modes are cached per ItemStack in weak maps, so each stack is
 * flagged on its own. m_108829_ places the pose stack, and AnimatedModel applies that stack's
 * keyframes.
 */
package en.predator97427fr.aliencraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import en.predator97427fr.aliencraft.client.model.Modelelectrogun;
import en.predator97427fr.aliencraft.client.model.animations.electrogunAnimation;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renders electrogun item animations for single fire, running, idle, aim-idle,
 * and aim-fire states.
 */
@OnlyIn(Dist.CLIENT)
public class ElectrogunItemRenderer extends BlockEntityWithoutLevelRenderer {
	private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/item/electrogun.png");
	private final EntityModelSet entityModelSet;
	/**
	 * Stack built once, only to look up the item's baked display transforms, whatever stack is
	 * drawn.
	 */
	private final ItemStack transformSource;
	private final Map<Integer, EntityModel<?>> models = new HashMap<>();
	/**
	 * Five AnimationStates per stack, keys 0 to 4. The WeakHashMap lets an entry drop once its
	 * stack is no longer strongly reachable.
	 */
	private final Map<ItemStack, Map<Integer, AnimationState>> animationCache = new WeakHashMap<>();
	/**
	 * Remembers each stack's previous frame, so a new shot can be told apart from one still
	 * cooling down.
	 */
	private final Map<ItemStack, FireMode> fireModeCache = new WeakHashMap<>();
	private final long start;

	public ElectrogunItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
		super(blockEntityRenderDispatcher, entityModelSet);
		this.entityModelSet = entityModelSet;
		this.transformSource = new ItemStack(AliencraftKeplerModItems.ELECTROGUN.get());
		this.start = System.currentTimeMillis();
		// Only key 0 is ever filled, with an AnimatedModel baked from the electrogun layer.
		this.models.put(0, new AnimatedModel(this.entityModelSet.m_171103_(Modelelectrogun.LAYER_LOCATION)));
	}

	public void m_108829_(ItemStack itemStack, ItemDisplayContext renderType, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
		// Flags are updated first, so the animator reads this frame's states for the same stack.
		this.updateRenderState(itemStack);
		EntityModel<?> model = this.models.get(0);
		if (model == null) {
			return;
		}
		poseStack.m_85836_();
		Minecraft.m_91087_().m_91291_().m_174264_(this.transformSource, null, null, 0).applyTransform(renderType, poseStack, isLeftHand(renderType));
		// Shifts by half a block on x and z, and lifts 1.5 in GUI and FIXED views against 2.0
		// elsewhere; only GUI gets the -1 z scale below.
		poseStack.m_85837_(0.5D, isInventory(renderType) ? 1.5D : 2.0D, 0.5D);
		poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
		poseStack.m_85841_(1.0F, 1.0F, renderType == ItemDisplayContext.GUI ? -1.0F : 1.0F);
		VertexConsumer builder = ItemRenderer.m_115222_(buffer, model.m_103119_(DEFAULT_TEXTURE), false, itemStack.m_41790_());
		// Fractional twin of tick: 1234 ms gives 24.68 here and 24 in updateRenderState.
		float animTick = (System.currentTimeMillis() - this.start) / 50.0F;
		if (model instanceof AnimatedModel animatedModel) {
			animatedModel.setupItemStackAnim(itemStack, animTick);
		} else {
			model.m_6973_(null, 0.0F, 0.0F, animTick, 0.0F, 0.0F);
		}
		model.m_7695_(poseStack, builder, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
		poseStack.m_85849_();
	}

	private static boolean isLeftHand(ItemDisplayContext renderType) {
		return renderType == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || renderType == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
	}

	private static boolean isInventory(ItemDisplayContext renderType) {
		return renderType == ItemDisplayContext.GUI || renderType == ItemDisplayContext.FIXED;
	}

	private Map<Integer, AnimationState> getAnimationStates(ItemStack itemStack) {
		// Created on first use for a stack and reused after that, so updateRenderState and
		// setupItemStackAnim share the same five objects.
		return this.animationCache.computeIfAbsent(itemStack, stack -> IntStream.range(0, 5).boxed().collect(Collectors.toMap(i -> i, i -> new AnimationState())));
	}

	private void updateRenderState(ItemStack itemStack) {
		// Elapsed time in 50 ms steps, truncated; also stored as lastRenderTick for gap checks.
		int tick = (int) ((System.currentTimeMillis() - this.start) / 50L);
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		// No player gives 0, which counts as not firing; any positive cooldown value means a shot
		// is in progress.
		float cooldownPercent = player == null ? 0.0F : player.m_36335_().m_41521_(itemStack.m_41720_(), 0.0F);
		boolean firing = cooldownPercent > 0.0F;
		// Aiming needs the key check, the player's use check, and the used stack being this exact
		// object, since == compares references.
		boolean aiming = player != null && Minecraft.m_91087_().f_91066_.f_92095_.m_90857_() && player.m_6117_() && player.m_21211_() == itemStack;
		FireMode fireMode = this.fireModeCache.computeIfAbsent(itemStack, stack -> new FireMode());
		// A new shot begins when the cooldown starts, jumps back up, or after a render gap; it keeps the aim state it started with
		boolean newShot = firing && (!fireMode.firing || cooldownPercent > fireMode.cooldown + 0.05F || tick - fireMode.lastRenderTick > 15);
		// Example: the last cooldown was 0.30 and it is now 0.80, which exceeds 0.35, so aimed is
		// set again. A gap of more than 15 ticks, which is 750 ms, also counts as a new shot.
		if (newShot) {
			fireMode.aimed = aiming;
		}
		// Stored every frame, firing or not, so the next frame compares against this one.
		fireMode.firing = firing;
		fireMode.cooldown = cooldownPercent;
		fireMode.lastRenderTick = tick;
		// Exactly one of the five flags is true. While firing, the latched aimed picks single or
		// aimed fire. Otherwise aim idle beats running, and idle covers everything else, including
		// when there is no player.
		boolean singleFiring = firing && !fireMode.aimed;
		boolean aimedFiring = firing && fireMode.aimed;
		boolean aimIdle = !firing && aiming;
		// Running needs m_20142_ to be true and m_165925_ of m_20184_ to be above 0.0025.
		boolean running = !firing && !aimIdle && player != null && player.m_20142_() && player.m_20184_().m_165925_() > 0.0025D;
		boolean idle = !firing && !aimIdle && !running;
		Map<Integer, AnimationState> states = getAnimationStates(itemStack);
		// Keys must line up with BlockEntityHierarchicalModel: 0 fire_single, 1 running, 2 idle, 3
		// idle_aim, 4 fire_aim.
		states.get(0).m_246184_(singleFiring, tick);
		states.get(1).m_246184_(running, tick);
		states.get(2).m_246184_(idle, tick);
		states.get(3).m_246184_(aimIdle, tick);
		states.get(4).m_246184_(aimedFiring, tick);
	}

	/**
	 * Per-stack memory between frames: firing and cooldown from the last frame, aimed latched at
	 * the start of the current shot, and the tick of the last render.
	 */
	private static final class FireMode {
		private boolean firing;
		private boolean aimed;
		private float cooldown;
		private int lastRenderTick;
	}

	private final class AnimatedModel extends Modelelectrogun {
		private final ModelPart root;
		private final BlockEntityHierarchicalModel animator = new BlockEntityHierarchicalModel();

		private AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		/**
		 * Animator first, then the base setup with a null entity, so the base setup's changes land
		 * on top of the keyframes.
		 */
		private void setupItemStackAnim(ItemStack itemStack, float animTick) {
			this.animator.setupItemStackAnim(itemStack, animTick);
			super.m_6973_(null, 0.0F, 0.0F, animTick, 0.0F, 0.0F);
		}

		/**
		 * Used for HierarchicalModel's animation helpers; it shares root with the outer model, so
		 * keyframes move the drawn parts.
		 */
		private class BlockEntityHierarchicalModel extends HierarchicalModel<Entity> {
			public ModelPart m_142109_() {
				return AnimatedModel.this.root;
			}

			/**
			 * Does nothing; posing goes only through setupItemStackAnim.
			 */
			@Override
			public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			}

			private void setupItemStackAnim(ItemStack itemStack, float animTick) {
				// Every part listed by m_171331_ gets m_233569_ before the five animations are
				// applied.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// Same per-stack map that updateRenderState just filled, since m_108829_ always
				// calls that first for this stack.
				Map<Integer, AnimationState> states = ElectrogunItemRenderer.this.getAnimationStates(itemStack);
				this.m_233385_(states.get(0), electrogunAnimation.fire_single, animTick, 1.0F);
				this.m_233385_(states.get(1), electrogunAnimation.running, animTick, 1.0F);
				this.m_233385_(states.get(2), electrogunAnimation.idle, animTick, 1.0F);
				this.m_233385_(states.get(3), electrogunAnimation.idle_aim, animTick, 1.0F);
				this.m_233385_(states.get(4), electrogunAnimation.fire_aim, animTick, 1.0F);
			}
		}
	}
}
