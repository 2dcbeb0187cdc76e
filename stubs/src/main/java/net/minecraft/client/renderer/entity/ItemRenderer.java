// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: item models and the buffers items draw into.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Holds only model lookup and foil buffers; Minecraft's item renderer also looks up real models
 * and renders stacks.
 */
public class ItemRenderer {
    private static final BakedModel MISSING = new BakedModel() {
    };
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;

    public ItemRenderer(BlockEntityWithoutLevelRenderer blockEntityRenderer) {
        this.blockEntityRenderer = blockEntityRenderer;
    }

    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
        return blockEntityRenderer;
    }

    /** No item model files are loaded: every item gets the missing model. */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return MISSING;
    }

    /** The buffer for the type; a foiled item also draws every vertex into the glint buffer. */
    public static VertexConsumer m_115222_(MultiBufferSource buffers, RenderType type, boolean isItem, boolean glint) {
        VertexConsumer base = buffers.m_6299_(type);
        if (!glint)
            return base;
        // Minecraft picks the translucent glint type for the translucent item sheet when shader
        // transparency is on; this stub always takes glint or entity glint.
        VertexConsumer foil = buffers.m_6299_(isItem ? RenderType.glint() : RenderType.entityGlint());
        return new VertexConsumer() {
            public VertexConsumer m_5483_(double x, double y, double z) {
                foil.m_5483_(x, y, z);
                base.m_5483_(x, y, z);
                return this;
            }

            public VertexConsumer m_85950_(float r, float g, float b, float a) {
                foil.m_85950_(r, g, b, a);
                base.m_85950_(r, g, b, a);
                return this;
            }

            public VertexConsumer m_7421_(float u, float v) {
                foil.m_7421_(u, v);
                base.m_7421_(u, v);
                return this;
            }

            public VertexConsumer m_86008_(int overlay) {
                foil.m_86008_(overlay);
                base.m_86008_(overlay);
                return this;
            }

            public VertexConsumer m_85969_(int light) {
                foil.m_85969_(light);
                base.m_85969_(light);
                return this;
            }

            public VertexConsumer m_5601_(float x, float y, float z) {
                foil.m_5601_(x, y, z);
                base.m_5601_(x, y, z);
                return this;
            }

            public void m_5752_() {
                foil.m_5752_();
                base.m_5752_();
            }
        };
    }
}
