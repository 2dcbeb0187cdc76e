/*
 * Replaces the drawing of each health-bar heart while the player is under KEPLER_PLAGUE. It runs
 * at the head of renderHeart and, except on its early returns, cancels the method, so vanilla
 * drawing is skipped. Absorbing hearts, and players without the effect, fall through to vanilla
 * drawing. Container hearts come from the vanilla icon sheet; the others come from the plague full
 * or half textures, each with a blinking variant.
 */
package en.predator97427fr.aliencraft.mixin;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModMobEffects;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiHeartMixin {
    @Unique
    private static final ResourceLocation VANILLA_GUI_ICONS = new ResourceLocation("textures/gui/icons.png");
    @Unique
    private static final ResourceLocation PLAGUE_FULL = new ResourceLocation("aliencraft_kepler", "textures/gui/kepler_plague/plague_full.png");
    @Unique
    private static final ResourceLocation PLAGUE_HALF = new ResourceLocation("aliencraft_kepler", "textures/gui/kepler_plague/plague_half.png");
    @Unique
    private static final ResourceLocation PLAGUE_FULL_BLINKING = new ResourceLocation("aliencraft_kepler", "textures/gui/kepler_plague/plague_full_blinking.png");
    @Unique
    private static final ResourceLocation PLAGUE_HALF_BLINKING = new ResourceLocation("aliencraft_kepler", "textures/gui/kepler_plague/plague_half_blinking.png");

    @Inject(
            method = "renderHeart(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/client/gui/Gui$HeartType;IIIZZ)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void aliencraftKepler$renderPlagueHeart(
            GuiGraphics graphics,
            @Coerce Object heartType,
            int x,
            int y,
            int textureY,
            boolean blinking,
            boolean half,
            CallbackInfo callback
    ) {
        final Player player = Minecraft.m_91087_().f_91074_;

        if (player == null || !player.m_21023_(AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get())) {
            return;
        }

        // The heart type is compared by enum constant name, because the parameter is only typed as
        // Object here.
        final String heartTypeName = ((Enum<?>) heartType).name();
        if ("ABSORBING".equals(heartTypeName)) {
            return;
        }

        int renderedY = y;
        // Above 4 on the player's m_21223_ value, each heart shifts down 0 or 1 pixel. The shift
        // is seeded from the GUI tick count and x, so it stays steady within a tick and differs
        // per heart.
        if (player.m_21223_() > 4.0F) {
            final int guiTicks = Minecraft.m_91087_().f_91065_.m_93079_();
            final Random rand = new Random(guiTicks * 312871L + x);
            renderedY += rand.nextInt(2);
        }

        if ("CONTAINER".equals(heartTypeName)) {
            // Reads the 9×9 container icon at texture X 16, or 25 for the blinking variant, at row
            // textureY.
            final int textureX = blinking ? 16 + 9 : 16;
            graphics.m_280218_(VANILLA_GUI_ICONS, x, renderedY, textureX, textureY, 9, 9);
            callback.cancel();
            return;
        }

        // The blinking texture is also used while f_20916_ is positive and its value divided by 3
        // is odd: 3 to 5 and 9 to 11 blink, 6 to 8 do not.
        final boolean useBlinkingTexture = blinking || (player.f_20916_ > 0 && (player.f_20916_ / 3) % 2 == 1);
        final ResourceLocation texture;
        if (half) {
            texture = useBlinkingTexture ? PLAGUE_HALF_BLINKING : PLAGUE_HALF;
        } else {
            texture = useBlinkingTexture ? PLAGUE_FULL_BLINKING : PLAGUE_FULL;
        }

        // Region and texture size are both 9, so the whole 9×9 image is drawn at 1:1.
        graphics.m_280163_(texture, x, renderedY, 0, 0, 9, 9, 9, 9);
        callback.cancel();
    }
}
