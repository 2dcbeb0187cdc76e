/*
 * Applies the storm to fog on the client. Both handlers read KeplerStormClientState.getIntensity
 * and, when it is above zero and the fog type is NONE, blend the game's values toward the storm's
 * by that intensity: colour in one event, near and far distances in the other.
 */
package en.predator97427fr.aliencraft.keplerstorm.client;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.util.Mth;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", value = Dist.CLIENT)
public final class KeplerStormFogHandler {
    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        if (event.getCamera().m_167685_() != FogType.NONE) {
            return;
        }

        float intensity = KeplerStormClientState.getIntensity((float) event.getPartialTick());
        if (intensity <= 0.0F) {
            return;
        }

        event.setRed(Mth.m_14179_(intensity, event.getRed(), KeplerStormClientState.getRed()));
        event.setGreen(Mth.m_14179_(intensity, event.getGreen(), KeplerStormClientState.getGreen()));
        event.setBlue(Mth.m_14179_(intensity, event.getBlue(), KeplerStormClientState.getBlue()));
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        if (event.getType() != FogType.NONE) {
            return;
        }

        float intensity = KeplerStormClientState.getIntensity((float) event.getPartialTick());
        if (intensity <= 0.0F) {
            return;
        }

        float targetFar = KeplerStormClientState.getFogDistance();
        // The near plane is 14% of the far target but at least 3: desert 40 gives 5.6, jungle 56
        // gives 7.84.
        float targetNear = Math.max(3.0F, targetFar * 0.14F);

        event.setNearPlaneDistance(Mth.m_14179_(intensity, event.getNearPlaneDistance(), targetNear));
        event.setFarPlaneDistance(Mth.m_14179_(intensity, event.getFarPlaneDistance(), targetFar));
        event.setFogShape(FogShape.SPHERE);
        // Forge only applies the changed fog distances and shape when RenderFog is cancelled.
        event.setCanceled(true);
    }
}
