// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla lightning bolt renderer (its drawing is not rebuilt: it draws nothing).
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LightningBolt;

public class LightningBoltRenderer extends EntityRenderer<LightningBolt> {
    public LightningBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(LightningBolt entity) {
        return new ResourceLocation("textures/atlas/blocks.png");
    }
}
