// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: draws a frame of the level as far as the stand-in goes: fog colour, sky fog, the dimension's sky, terrain fog and the after-weather stage, with their events in the game's order (no terrain, entities or weather are drawn).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

public class LevelRenderer {
    public void renderLevel(PoseStack poseStack, float partialTick, Camera camera) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // The fog colour starts from the biome's fog colour at the camera (no sky or weather mix).
        int color = level.m_204166_(BlockPos.m_274446_(camera.m_90583_())).m_203334_().m_47539_();
        ViewportEvent.ComputeFogColor fogColor = new ViewportEvent.ComputeFogColor(camera, partialTick, (color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F);
        MinecraftForge.EVENT_BUS.post(fogColor);
        RenderSystem.setShaderFogColor(fogColor.getRed(), fogColor.getGreen(), fogColor.getBlue());

        float distance = Minecraft.m_91087_().f_91066_.m_193772_() * 16.0F;
        Runnable skyFog = () -> setupFog(camera, partialTick, 0.0F, distance, FogShape.SPHERE);
        skyFog.run();
        DimensionSpecialEffects effects = level.effects();
        if (effects != null)
            effects.renderSky(level, (int) level.m_46467_(), partialTick, poseStack, camera, RenderSystem.getProjectionMatrix(),
                    effects.m_5781_(Mth.m_14107_(camera.m_90583_().f_82479_), Mth.m_14107_(camera.m_90583_().f_82480_)), skyFog);

        float terrain = Math.max(distance, 32.0F);
        setupFog(camera, partialTick, terrain - Mth.m_14036_(terrain / 10.0F, 4.0F, 64.0F), terrain, FogShape.CYLINDER);
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_WEATHER, poseStack, camera));
    }

    /** Air fog: the vanilla distances unless a listener canceled the fog event, then its own. */
    private static void setupFog(Camera camera, float partialTick, float near, float far, FogShape shape) {
        ViewportEvent.RenderFog event = new ViewportEvent.RenderFog(camera.m_167685_(), camera, partialTick, near, far, shape);
        boolean changed = MinecraftForge.EVENT_BUS.post(event);
        RenderSystem.setShaderFogStart(changed ? event.getNearPlaneDistance() : near);
        RenderSystem.setShaderFogEnd(changed ? event.getFarPlaneDistance() : far);
        RenderSystem.setShaderFogShape(changed ? event.getFogShape() : shape);
    }
}
