// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a dimension's sky and fog look, kept by the effects id dimension types name; drawing the sky is left to it (vanilla skies are not rebuilt).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;

public abstract class DimensionSpecialEffects {
    private static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
    }

    public static void register(ResourceLocation effectsId, DimensionSpecialEffects effects) {
        EFFECTS.put(effectsId, effects);
    }

    /** The effects registered under the id, or null. */
    public static DimensionSpecialEffects forType(ResourceLocation effectsId) {
        return EFFECTS.get(effectsId);
    }

    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);

    public abstract boolean m_5781_(int x, int y);

    /** Draws the sky; true when it did, so the vanilla sky is skipped. */
    public boolean renderSky(ClientLevel level, int ticks, float partialTick, PoseStack poseStack, Camera camera, Matrix4f projectionMatrix, boolean isFoggy, Runnable setupFog) {
        return false;
    }

    public enum SkyType { NORMAL }
}
