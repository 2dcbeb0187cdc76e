/*
 * A single-stack teleport item whose behavior depends on the current dimension. In the f_46428_
 * dimension it moves the player into kepler_22b at the same x and z. Inside kepler_22b it switches
 * between the kepler_desert and kepler_jungle biomes by searching for the nearest point of the
 * other one. Both successful paths land the player at y 120, zero their motion and f_19789_, and
 * set a 20-tick cooldown. Failures show a message through m_5661_ and leave the stack unchanged;
 * anywhere else the use passes.
 */
package en.predator97427fr.aliencraft.item;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class CreativeTeleporterItem extends Item {

    /**
     * A fixed arrival height; the terrain at the destination is not checked.
     */
    private static final double TELEPORT_Y = 120.0D;
    private static final ResourceKey<Level> KEPLER_DIMENSION = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("aliencraft_kepler", "kepler_22b")
    );
    private static final ResourceKey<Biome> KEPLER_DESERT = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("aliencraft_kepler", "kepler_desert")
    );
    private static final ResourceKey<Biome> KEPLER_JUNGLE = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("aliencraft_kepler", "kepler_jungle")
    );

    public CreativeTeleporterItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // The client answers success without acting, leaving all teleport work to the server.
        if (level.m_5776_()) {
            return InteractionResultHolder.m_19090_(itemstack);
        }

        if (player instanceof ServerPlayer serverPlayer) {
            if (level.m_46472_() == Level.f_46428_) {
                // m_129880_ gives null when the dimension is not loaded on this server, which is
                // handled just below.
                ServerLevel keplerLevel = serverPlayer.f_8924_.m_129880_(KEPLER_DIMENSION);
                if (keplerLevel == null) {
                    serverPlayer.m_5661_(Component.m_237113_("La dimension Kepler est introuvable."), true);
                    return InteractionResultHolder.m_19100_(itemstack);
                }

                // Keeps x, z and rotation; the coordinates are not scaled between dimensions.
                serverPlayer.m_8999_(
                        keplerLevel,
                        serverPlayer.m_20185_(),
                        TELEPORT_Y,
                        serverPlayer.m_20189_(),
                        serverPlayer.m_146908_(),
                        serverPlayer.m_146909_()
                );
                // Clearing velocity and f_19789_ stops motion from before the jump from carrying
                // over at the arrival height.
                serverPlayer.m_20334_(0.0D, 0.0D, 0.0D);
                serverPlayer.f_19789_ = 0.0F;
                serverPlayer.m_36335_().m_41524_(this, 20);
                return InteractionResultHolder.m_19090_(itemstack);
            }

            if (level.m_46472_() == KEPLER_DIMENSION && level instanceof ServerLevel serverLevel) {
                Holder<Biome> currentBiome = serverLevel.m_204166_(serverPlayer.m_20183_());
                ResourceKey<Biome> targetBiome;

                // Only desert and jungle swap with each other; any other biome refuses the use.
                if (currentBiome.m_203565_(KEPLER_DESERT)) {
                    targetBiome = KEPLER_JUNGLE;
                } else if (currentBiome.m_203565_(KEPLER_JUNGLE)) {
                    targetBiome = KEPLER_DESERT;
                } else {
                    serverPlayer.m_5661_(Component.m_237113_("Tu n'es ni dans le d\u00e9sert ni dans la jungle."), true);
                    return InteractionResultHolder.m_19100_(itemstack);
                }

                // Search arguments are 10000, 32 and 64; the failure message below reports the
                // first one as a block radius.
                Pair<BlockPos, Holder<Biome>> biomeResult = serverLevel.m_215069_(
                        biome -> biome.m_203565_(targetBiome),
                        serverPlayer.m_20183_(),
                        10000,
                        32,
                        64
                );

                if (biomeResult == null) {
                    serverPlayer.m_5661_(Component.m_237113_("Aucun biome cible trouv\u00e9 dans un rayon de 10 000 blocs."), true);
                    return InteractionResultHolder.m_19100_(itemstack);
                }

                // The +0.5 places the player in the middle of the found block column. The found y
                // is ignored in favor of TELEPORT_Y.
                BlockPos biomePosition = biomeResult.getFirst();
                serverPlayer.m_8999_(
                        serverLevel,
                        biomePosition.m_123341_() + 0.5D,
                        TELEPORT_Y,
                        biomePosition.m_123343_() + 0.5D,
                        serverPlayer.m_146908_(),
                        serverPlayer.m_146909_()
                );
                serverPlayer.m_20334_(0.0D, 0.0D, 0.0D);
                serverPlayer.f_19789_ = 0.0F;
                serverPlayer.m_36335_().m_41524_(this, 20);
                return InteractionResultHolder.m_19090_(itemstack);
            }

            // In any other dimension the use passes, so nothing happens and no cooldown is set.
            return InteractionResultHolder.m_19098_(itemstack);
        }

        return InteractionResultHolder.m_19098_(itemstack);
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        // The tooltip line comes from a translation key, so its text lives in the language files.
        list.add(Component.m_237115_("item.aliencraft_kepler.creative_teleporter.description_0"));
    }
}
