/*
 * Draws the flamethrower item with an entity-style model instead of a baked item model. Each call
 * saves the pose, then applies the display-context transforms of the flamethrower item's baked
 * model. It then shifts and turns the pose, mirrors it for the GUI, renders the model with one
 * fixed texture and the stack's glint, and restores the pose. The model and the stack used for the
 * transforms are built once in the constructor and reused on every draw.
 */
package en.predator97427fr.aliencraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import en.predator97427fr.aliencraft.client.model.Modelflamethrower;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renders the flamethrower item with its static model, placed like the electrogun.
 */
@OnlyIn(Dist.CLIENT)
public class FlamethrowerItemRenderer extends BlockEntityWithoutLevelRenderer {
	/**
	 * The same texture is used for every stack; only the glint depends on the stack being drawn.
	 */
	private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("aliencraft_kepler:textures/item/flamethrower.png");
	private final ItemStack transformSource;
	private final Modelflamethrower<Entity> model;

	public FlamethrowerItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
		super(blockEntityRenderDispatcher, entityModelSet);
		// get() runs here, so the flamethrower item must already be registered when this renderer
		// is built.
		this.transformSource = new ItemStack(AliencraftKeplerModItems.FLAMETHROWER.get());
		// Bakes the model once from the layer registered under Modelflamethrower.LAYER_LOCATION.
		this.model = new Modelflamethrower<>(entityModelSet.m_171103_(Modelflamethrower.LAYER_LOCATION));
	}

	@Override
	public void m_108829_(ItemStack itemStack, ItemDisplayContext renderType, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
		// pushPose pairs with the popPose at the end, so these transforms do not leak into
		// whatever is drawn next.
		poseStack.m_85836_();
		// Transforms come from a fixed flamethrower stack, not from the stack being drawn.
		Minecraft.m_91087_().m_91291_().m_174264_(this.transformSource, null, null, 0).applyTransform(renderType, poseStack, isLeftHand(renderType));
		// GUI and FIXED sit 0.5 lower than the other display contexts.
		poseStack.m_85837_(0.5D, isInventory(renderType) ? 1.5D : 2.0D, 0.5D);
		// Turns the pose 180 degrees before drawing.
		poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
		// Z is mirrored only for GUI.
		poseStack.m_85841_(1.0F, 1.0F, renderType == ItemDisplayContext.GUI ? -1.0F : 1.0F);
		// Uses the model's render type for the texture and adds the glint layer when the stack has
		// one.
		VertexConsumer builder = ItemRenderer.m_115222_(buffer, this.model.m_103119_(DEFAULT_TEXTURE), false, itemStack.m_41790_());
		// Colour 1, 1, 1, 1 draws the texture untinted and fully opaque.
		this.model.m_7695_(poseStack, builder, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
		poseStack.m_85849_();
	}

	/**
	 * Both first-person and third-person left hands get the left-hand transform.
	 */
	private static boolean isLeftHand(ItemDisplayContext renderType) {
		return renderType == ItemDisplayContext.FIRST_PERSON_LEFT_HAND || renderType == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
	}

	private static boolean isInventory(ItemDisplayContext renderType) {
		return renderType == ItemDisplayContext.GUI || renderType == ItemDisplayContext.FIXED;
	}
}
