// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a living entity's renderer: turns it to its body yaw (a dying one tips over by its flip degrees), flips and scales it as the game does, poses its model (walk position and speed, age in ticks) and draws it with its render type, then each layer; every body is visible (no invisibility here).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        float bodyYaw = Mth.m_14179_(partialTicks, entity.f_20884_, entity.f_20883_);
        float netHeadYaw = Mth.m_14179_(partialTicks, entity.f_20886_, entity.f_20885_) - bodyYaw;
        float headPitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        float ageInTicks = entity.f_19797_ + partialTicks;
        m_7523_(entity, poseStack, ageInTicks, bodyYaw, partialTicks);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, poseStack, partialTicks);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        float limbSwingAmount = 0.0F, limbSwing = 0.0F;
        if (!entity.m_20159_() && entity.m_6084_()) {
            limbSwingAmount = Math.min(entity.f_267362_.m_267731_(), 1.0F);
            limbSwing = entity.f_267362_.m_267590_(partialTicks);
        }
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        RenderType type = m_7225_(entity, true, false, false);
        if (type != null)
            f_115290_.m_7695_(poseStack, buffers.m_6299_(type), packedLight, m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        if (!entity.m_5833_())
            for (RenderLayer<T, M> layer : f_115291_)
                layer.m_6494_(poseStack, buffers, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, packedLight);
    }

    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return bodyVisible ? f_115290_.m_103119_(m_5478_(entity)) : null;
    }

    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
        if (entity.f_20919_ > 0) {
            float f = Mth.m_14116_((entity.f_20919_ + partialTicks - 1.0F) / 20.0F * 1.6F);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(Math.min(f, 1.0F) * m_6441_(entity)));
        }
    }

    protected float m_6441_(T entity) {
        return 90.0F;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    /** OverlayTexture.pack(u, v): the white flash progress, and red while hurt or dying. */
    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
        return (int) (whiteOverlayProgress * 15.0F) | (entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10) << 16;
    }
}
