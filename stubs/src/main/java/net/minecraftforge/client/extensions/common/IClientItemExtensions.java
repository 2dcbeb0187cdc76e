// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client side of an item: its renderer, arm pose, hand transform.
package net.minecraftforge.client.extensions.common;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Finds an item's client extensions from the object its item holds as render properties, falling
 * back to defaults with no arm pose or hand transform.
 */
public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    static IClientItemExtensions of(ItemStack stack) {
        Object properties = stack.m_41720_().getRenderPropertiesInternal();
        return properties instanceof IClientItemExtensions e ? e : DEFAULT;
    }

    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return Minecraft.m_91087_().m_91291_().getBlockEntityRenderer();
    }

    default HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
        return null;
    }

    default boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack stack, float partialTick, float equipProcess, float swingProcess) {
        return false;
    }
}
