/*
 * Draws the goo gun item each frame by posing one animated rifle model and choosing one of three
 * looping animations. updateRenderState asks three condition procedures about the local player and
 * flags shoot, running or idle, in that order of priority. The flags go into one AnimationState
 * map that is shared by every stack this renderer draws. m_108829_ then places the pose stack, and
 * AnimatedModel applies the keyframes from that map before the model is drawn with a single
 * texture.
 */
package en.predator97427fr.aliencraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import en.predator97427fr.aliencraft.client.model.Modelalien_rifle_animated_Converted;
import en.predator97427fr.aliencraft.client.model.animations.alien_rifle_animated_ConvertedAnimation;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.procedures.AlienRifleIDLEConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AlienRifleRUNConditionProcedure;
import en.predator97427fr.aliencraft.procedures.AlienriflePlaybackConditionProcedure;

import java.util.HashMap;
import java.util.Map;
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
 * Renders the alien goo gun item with its animated model (shoot, running and idle states).
 */
@OnlyIn(Dist.CLIENT)
public class AlienGooGunItemRenderer extends BlockEntityWithoutLevelRenderer {
	private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/item/rifle_2.png");
	private final EntityModelSet entityModelSet;
	/**
	 * Stack built once, only to look up the item's baked display transforms; the stack being drawn
	 * is not used for this.
	 */
	private final ItemStack transformSource;
	private final Map<Integer, EntityModel<?>> models = new HashMap<>();
	/**
	 * Three states, keys 0 to 2, for shoot, running and idle. They are built once and shared by
	 * all stacks, so two guns on screen show the same animation.
	 */
	private final Map<Integer, AnimationState> animationStates = IntStream.range(0, 3).boxed().collect(Collectors.toMap(i -> i, i -> new AnimationState()));
	/**
	 * Clock origin for both the whole tick and the fractional animTick, measured in 50 ms steps.
	 */
	private final long start;

	public AlienGooGunItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
		super(blockEntityRenderDispatcher, entityModelSet);
		this.entityModelSet = entityModelSet;
		this.transformSource = new ItemStack(AliencraftKeplerModItems.ALIEN_GOO_GUN.get());
		this.start = System.currentTimeMillis();
		// Only key 0 is ever filled, with an AnimatedModel baked from the rifle layer.
		models.put(0, new AnimatedModel(this.entityModelSet.m_171103_(Modelalien_rifle_animated_Converted.LAYER_LOCATION)));
	}

	public void m_108829_(ItemStack itemStack, ItemDisplayContext renderType, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
		// Flags are set before the model is posed, so setupItemStackAnim reads this frame's flags.
		this.updateRenderState(itemStack);
		EntityModel<?> model = this.models.get(0);
		if (model == null) {
			return;
		}
		// Paired with m_85849_ at the end of the method; the transform, translate, rotate and
		// scale steps all run between the two.
		poseStack.m_85836_();
		Minecraft.m_91087_().m_91291_().m_174264_(this.transformSource, null, null, 0).applyTransform(renderType, poseStack, isLeftHand(renderType));
		// Shifts by half a block on x and z, and lifts 1.5 in GUI and FIXED views against 2.0
		// elsewhere, before the 180 degree turn.
		poseStack.m_85837_(0.5D, isInventory(renderType) ? 1.5D : 2.0D, 0.5D);
		poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
		// Only GUI gets a z scale of -1, flipping depth; every other context keeps 1.
		poseStack.m_85841_(1.0F, 1.0F, renderType == ItemDisplayContext.GUI ? -1.0F : 1.0F);
		VertexConsumer builder = ItemRenderer.m_115222_(buffer, model.m_103119_(DEFAULT_TEXTURE), false, itemStack.m_41790_());
		// Same clock as updateRenderState but kept fractional: 1234 ms after start gives animTick
		// 24.68 while tick is 24, so keyframes move between whole ticks.
		float animTick = (System.currentTimeMillis() - this.start) / 50.0F;
		// Key 0 only ever holds an AnimatedModel here, so the else branch runs only for some other
		// model type.
		if (model instanceof AnimatedModel animatedModel) {
			animatedModel.setupItemStackAnim(animTick);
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

	private void updateRenderState(ItemStack itemStack) {
		// Elapsed time in 50 ms steps, truncated: for example, 999 ms gives 19.
		int tick = (int) ((System.currentTimeMillis() - this.start) / 50L);
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		// Priority is firing, then running, then idle: each later flag needs the earlier ones
		// false, so at most one is true. With no local player, all three states receive false.
		boolean firing = player != null && AlienriflePlaybackConditionProcedure.execute(player, itemStack);
		boolean running = !firing && player != null && AlienRifleRUNConditionProcedure.execute(player);
		boolean idle = !firing && !running && player != null && AlienRifleIDLEConditionProcedure.execute(player);
		// Key order must match BlockEntityHierarchicalModel: 0 shoot, 1 running, 2 idle.
		this.animationStates.get(0).m_246184_(firing, tick);
		this.animationStates.get(1).m_246184_(running, tick);
		this.animationStates.get(2).m_246184_(idle, tick);
	}

	/**
	 * Rifle model whose setup first runs the keyframe animator on the same root parts, then the
	 * base model's own setup with a null entity.
	 */
	private final class AnimatedModel extends Modelalien_rifle_animated_Converted {
		private final ModelPart root;
		/**
		 * Separate HierarchicalModel used for its animation helpers; it shares root with this
		 * model, so keyframes move the parts that are drawn.
		 */
		private final BlockEntityHierarchicalModel animator = new BlockEntityHierarchicalModel();

		private AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		private void setupItemStackAnim(float animTick) {
			this.animator.setupItemStackAnim(animTick);
			// Runs after the animator, so whatever the base setup changes is applied on top of the
			// keyframed pose.
			super.m_6973_(null, 0.0F, 0.0F, animTick, 0.0F, 0.0F);
		}

		private class BlockEntityHierarchicalModel extends HierarchicalModel<Entity> {
			public ModelPart m_142109_() {
				return AnimatedModel.this.root;
			}

			/**
			 * Does nothing; all posing goes through setupItemStackAnim instead.
			 */
			@Override
			public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			}

			private void setupItemStackAnim(float animTick) {
				// Every part listed by m_171331_ gets m_233569_ before any keyframes are applied
				// this frame.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// All three use the same animTick; keys 0 to 2 pair with shoot, running and idle,
				// in the order updateRenderState sets them.
				this.m_233385_(AlienGooGunItemRenderer.this.animationStates.get(0), alien_rifle_animated_ConvertedAnimation.shoot, animTick, 1.0F);
				this.m_233385_(AlienGooGunItemRenderer.this.animationStates.get(1), alien_rifle_animated_ConvertedAnimation.running, animTick, 1.0F);
				this.m_233385_(AlienGooGunItemRenderer.this.animationStates.get(2), alien_rifle_animated_ConvertedAnimation.idle, animTick, 1.0F);
			}
		}
	}
}
