// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the game renderer: the item-activation animation it was asked to show; its camera, shaders, and a frame of the level (camera set up at the player's eyes, its angles through the viewport event, then the level renderer).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    private ItemStack itemActivationItem;
    private final Camera mainCamera = new Camera();
    private final LevelRenderer levelRenderer = new LevelRenderer();

    public void m_109113_(ItemStack stack) {
        this.itemActivationItem = stack;
    }

    public ItemStack itemActivationItem() {
        return itemActivationItem;
    }

    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }

    public static ShaderInstance m_172817_() {
        return POSITION_TEX;
    }

    public Camera m_109153_() {
        return mainCamera;
    }

    /** Draws one frame of the client's level as seen by its player. */
    public void renderLevel() {
        Minecraft mc = Minecraft.m_91087_();
        float partialTick = mc.m_91296_();
        mainCamera.setup(mc.f_91074_);
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(mainCamera, partialTick, mainCamera.m_90589_(), mainCamera.m_90590_(), 0.0F);
        MinecraftForge.EVENT_BUS.post(angles);
        mainCamera.setAnglesInternal(angles.getYaw(), angles.getPitch());
        mainCamera.setRoll(angles.getRoll());
        PoseStack poseStack = new PoseStack();
        poseStack.m_252781_(Axis.f_252403_.m_252977_(angles.getRoll()));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(angles.getPitch()));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(angles.getYaw() + 180.0F));
        levelRenderer.renderLevel(poseStack, partialTick, mainCamera);
    }
}
