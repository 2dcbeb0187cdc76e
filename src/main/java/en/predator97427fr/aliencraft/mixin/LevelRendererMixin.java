/*
 * When storm terrain culling is on, chunk-layer rendering iterates a filtered copy of the chunk
 * list instead of the original. The copy keeps only chunk sections whose centre lies within the
 * cull distance horizontally. It lives in a per-thread list reused between calls. Because require
 * = 0, the game still loads if the target call is not found.
 */
package en.predator97427fr.aliencraft.mixin;

import en.predator97427fr.aliencraft.keplerstorm.client.KeplerStormClientState;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {
    /**
     * Cleared and refilled on every call, so a returned iterator is only valid until the next call
     * on the same thread.
     */
    @Unique
    private static final ThreadLocal<ObjectArrayList<Object>> aliencraftKepler$FILTERED_CHUNKS =
            ThreadLocal.withInitial(ObjectArrayList::new);

    @Redirect(
            method = "renderChunkLayer",
            at = @At(
                    value = "INVOKE",
                    target = "Lit/unimi/dsi/fastutil/objects/ObjectArrayList;listIterator(I)Lit/unimi/dsi/fastutil/objects/ObjectListIterator;"
            ),
            require = 0
    )
    private ObjectListIterator<?> aliencraftKepler$filterStormHiddenChunks(ObjectArrayList<?> chunks, int index) {
        if (!KeplerStormClientState.shouldCullTerrain()) {
            return chunks.listIterator(index);
        }

        final Minecraft minecraft = Minecraft.m_91087_();
        final Vec3 camera = minecraft.f_91063_.m_109153_().m_90583_();
        // The cull distance comes from KeplerStormClientState, given the value of m_91296_.
        final double maxDistance = KeplerStormClientState.getTerrainCullDistance(minecraft.m_91296_());

        final double maxDistanceSquared = maxDistance * maxDistance;
        final ObjectArrayList<Object> filtered = aliencraftKepler$FILTERED_CHUNKS.get();
        filtered.clear();

        for (Object chunkInfo : chunks) {
            final ChunkRenderDispatcher.RenderChunk chunk = ((RenderChunkInfoAccessor) chunkInfo).aliencraftKepler$getChunk();
            final BlockPos origin = chunk.m_112839_();
            // Adding 8 puts the test point at the middle of the 16-block section. Height is
            // ignored, and distances are compared squared to avoid a square root.
            final double dx = (origin.m_123341_() + 8.0D) - camera.f_82479_;
            final double dz = (origin.m_123343_() + 8.0D) - camera.f_82481_;
            if (dx * dx + dz * dz <= maxDistanceSquared) {
                filtered.add(chunkInfo);
            }
        }

        // Keep the caller's iteration direction: start at the end when it iterates in reverse.
        return filtered.listIterator(index == 0 ? 0 : filtered.size());
    }
}
