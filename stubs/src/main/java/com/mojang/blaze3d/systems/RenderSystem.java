// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the GL state it was given (blend, cull, depth, shader, texture, colour, fog) and every draw made with it.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.vertex.BufferBuilder;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public final class RenderSystem {
    /** One draw: its vertices and the state it was made with. */
    public record Draw(BufferBuilder.RenderedBuffer buffer, Matrix4f modelView, ShaderInstance shader, ResourceLocation texture, float[] color, boolean blend, boolean cull, boolean depthTest, boolean depthMask) {
    }

    private static final List<Draw> DRAWS = new ArrayList<>();
    private static final Map<Integer, ResourceLocation> TEXTURES = new HashMap<>();
    private static boolean blend, cull = true, depthTest = true, depthMask = true;
    private static ShaderInstance shader;
    private static final float[] COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final float[] FOG_COLOR = {0.0F, 0.0F, 0.0F, 1.0F};
    private static float fogStart, fogEnd;
    private static FogShape fogShape = FogShape.SPHERE;
    private static final Matrix4f PROJECTION = new Matrix4f();

    private RenderSystem() {
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
    }

    public static void enableCull() {
        cull = true;
    }

    public static void disableCull() {
        cull = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void depthMask(boolean mask) {
        depthMask = mask;
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }

    public static ShaderInstance getShader() {
        return shader;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        TEXTURES.put(unit, texture);
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        COLOR[0] = red;
        COLOR[1] = green;
        COLOR[2] = blue;
        COLOR[3] = alpha;
    }

    public static Matrix4f getProjectionMatrix() {
        return PROJECTION;
    }

    public static void setShaderFogStart(float start) {
        fogStart = start;
    }

    public static float getShaderFogStart() {
        return fogStart;
    }

    public static void setShaderFogEnd(float end) {
        fogEnd = end;
    }

    public static float getShaderFogEnd() {
        return fogEnd;
    }

    public static void setShaderFogShape(FogShape shape) {
        fogShape = shape;
    }

    public static FogShape getShaderFogShape() {
        return fogShape;
    }

    public static void setShaderFogColor(float red, float green, float blue) {
        FOG_COLOR[0] = red;
        FOG_COLOR[1] = green;
        FOG_COLOR[2] = blue;
    }

    public static float[] getShaderFogColor() {
        return FOG_COLOR;
    }

    /** Records a draw of the buffer with the current state (what BufferUploader and VertexBuffer hand to GL). */
    public static void draw(BufferBuilder.RenderedBuffer buffer, Matrix4f modelView) {
        DRAWS.add(new Draw(buffer, new Matrix4f(modelView), shader, TEXTURES.get(0), COLOR.clone(), blend, cull, depthTest, depthMask));
    }

    /** The draws made so far (a run may clear it). */
    public static List<Draw> draws() {
        return DRAWS;
    }

    /** Whether blend, cull, depth test and depth writes are as GL starts (off, on, on, on) and the shader colour is white. */
    public static boolean isDefaultState() {
        return !blend && cull && depthTest && depthMask && COLOR[0] == 1.0F && COLOR[1] == 1.0F && COLOR[2] == 1.0F && COLOR[3] == 1.0F;
    }
}
