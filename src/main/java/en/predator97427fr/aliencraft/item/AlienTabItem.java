/*
 * A consumable locator. On the server it picks a target structure from the player's biome,
 * searches for the nearest one and shows its x and z as a title that starts scrambled and decodes
 * over ten frames. getTargetStructure flips a coin between two structures per biome group.
 * findNearestStructure searches by registry id and falls back to a tag search. sendTitle pushes
 * the timing, subtitle and title packets. The decode runs on a background thread that only sleeps;
 * each frame is handed to the server executor to build and send. On the client the use only calls
 * m_109113_ with the stack.
 */
package en.predator97427fr.aliencraft.item;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class AlienTabItem extends Item {
    /**
     * Used only for the coin flip in getTargetStructure, so the choice does not depend on the
     * world's random source.
     */
    private static final Random RANDOM = new Random();

    public AlienTabItem() {
        super(new Item.Properties().m_41487_(64));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The 40-tick cooldown is set before the side split, so client and server both block
        // repeat uses.
        player.m_36335_().m_41524_(this, 40);
        if (!world.m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) world;
            ServerPlayer serverPlayer = (ServerPlayer) player;
            
            // Decrement if not creative
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            } else {
                // Creative players keep the stack: the hand is refilled with a copy instead of the
                // count going down.
                player.m_21008_(hand, itemstack.m_41777_());
            }
            
            player.m_6756_(player.m_36323_());
            
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 1.0F);

            StructureTarget target = getTargetStructure(serverLevel, player.m_20183_());
            BlockPos targetPos = findNearestStructure(serverLevel, player.m_20183_(), target.id);

            if (targetPos != null) {
                // Only x and z are shown; the y is replaced by "~". For example, a result at (120,
                // 64, -340) gives "[120, ~, -340]".
                String coordsText = "[" + targetPos.m_123341_() + ", ~, " + targetPos.m_123343_() + "]";
                Component encryptedTitle = Component.m_237113_("Nearest " + target.name + " is at ").m_130944_(target.titleColor, ChatFormatting.OBFUSCATED);
                Component encryptedSubtitle = Component.m_237113_(coordsText)
                        .m_130948_(Style.f_131099_.m_178520_(target.subtitleColor).m_178524_(true));

                sendTitle(serverPlayer, encryptedTitle, encryptedSubtitle, 5, 80, 15);

                // The async task only sleeps: 500 ms, then ten frames 100 ms apart, about 1.4 s in
                // total. An interrupt is swallowed and only shortens a wait. Each frame runs on
                // the server thread through m_7654_().execute.
                CompletableFuture.runAsync(() -> {
                    try { Thread.sleep(500); } catch (InterruptedException e) {}

                    int totalSteps = 10;
                    for (int i = 1; i <= totalSteps; i++) {
                        final int step = i;
                        serverLevel.m_7654_().execute(() -> {
                            // The player may have left during the animation; a null connection
                            // just skips that frame.
                            if (serverPlayer.f_8906_ != null) {
                                // Compute text for this frame
                                String titleText = "Nearest " + target.name + " is at ";
                                // Integer division floors the reveal length. For "Nearest pyramid
                                // is at " (22 chars) at step 3, 66/10 = 6, so 6 characters are
                                // bold and 16 are scrambled. Step 10 reveals all 22.
                                int titleRevealLength = (titleText.length() * step) / totalSteps;
                                Component frameTitle = Component.m_237113_(titleText.substring(0, titleRevealLength)).m_130944_(target.titleColor, ChatFormatting.BOLD)
                                .m_7220_(Component.m_237113_(titleText.substring(titleRevealLength)).m_130944_(target.titleColor, ChatFormatting.OBFUSCATED));
                                
                                // Same scaling for the coordinates. With "[120, ~, -340]" (14
                                // chars) at step 5, 70/10 = 7 characters are plain and 7 are
                                // scrambled.
                                int subtitleRevealLength = (coordsText.length() * step) / totalSteps;
                                Component frameSubtitle = Component.m_237113_(coordsText.substring(0, subtitleRevealLength))
                                                     .m_130948_(Style.f_131099_.m_178520_(target.subtitleColor).m_131136_(true))
                                                     .m_7220_(Component.m_237113_(coordsText.substring(subtitleRevealLength))
                                                     .m_130948_(Style.f_131099_.m_178520_(target.subtitleColor).m_178524_(true)));
                                                     
                                // Fade-in 0 lets each frame replace the last without flicker. Stay
                                // 140 keeps the final frame up well after the tenth step.
                                sendTitle(serverPlayer, frameTitle, frameSubtitle, 0, 140, 15);
                            }
                        });
                        if (i < totalSteps) {
                            try { Thread.sleep(100); } catch (InterruptedException e) {}
                        }
                    }
                });
            } else {
                // Shown when both searches return null; the item has still been used up.
                sendTitle(serverPlayer, 
                    Component.m_237113_("No " + target.name + " found nearby.").m_130940_(ChatFormatting.RED), 
                    Component.m_237119_(), 10, 140, 15);
            }
        } else {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ()
                -> Minecraft.m_91087_().f_91063_.m_109113_(itemstack));
        }
        // Success is returned in every case, so the stack is treated as used even when nothing was
        // found.
        return InteractionResultHolder.m_19096_(itemstack);
    }

    /**
     * Timing goes first so it applies to this title. The subtitle is sent before the title because
     * the title packet is what puts the pair on screen.
     */
    private void sendTitle(ServerPlayer player, Component title, Component subtitle, int fadeIn, int stay, int fadeOut) {
        player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(fadeIn, stay, fadeOut));
        player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
        player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
    }

    /**
     * One search target: structure id, name used in the text, title color and the RGB value for
     * the subtitle.
     */
    private static class StructureTarget {
        final ResourceLocation id;
        final String name;
        final ChatFormatting titleColor;
        final int subtitleColor;

        StructureTarget(ResourceLocation id, String name, ChatFormatting titleColor, int subtitleColor) {
            this.id = id;
            this.name = name;
            this.titleColor = titleColor;
            this.subtitleColor = subtitleColor;
        }
    }

    /**
     * Only the kepler_desert biome gets the gold pair; every other biome, in any dimension, gets
     * the purple pair. Each pair is chosen between with a 50/50 flip.
     */
    private StructureTarget getTargetStructure(ServerLevel level, BlockPos pos) {
        Holder<Biome> biomeHolder = level.m_204166_(pos);
        ResourceKey<Biome> desertKey = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_desert"));

        if (biomeHolder.m_203565_(desertKey)) {
            return RANDOM.nextBoolean() 
                ? new StructureTarget(new ResourceLocation("aliencraft_kepler", "scarab_labyrinth"), "scarab labyrinth", ChatFormatting.GOLD, 0xFFD700)
                : new StructureTarget(new ResourceLocation("aliencraft_kepler", "burried_ruins"), "buried ruins", ChatFormatting.GOLD, 0xFFD700);
        } else {
            return RANDOM.nextBoolean() 
                ? new StructureTarget(new ResourceLocation("aliencraft_kepler", "alien_pyramid"), "pyramid", ChatFormatting.DARK_PURPLE, 0xA020F0)
                : new StructureTarget(new ResourceLocation("aliencraft_kepler", "small_alien_ruins"), "small ruins", ChatFormatting.DARK_PURPLE, 0xA020F0);
        }
    }

    /**
     * Tries the id as a registered structure, searching with a single-entry HolderSet. If the
     * registry or key is missing, or that search finds nothing, it treats the same id as a
     * structure tag. It returns null when both fail, which the caller handles.
     */
    private BlockPos findNearestStructure(ServerLevel serverLevel, BlockPos playerPos, ResourceLocation structureId) {
        Optional<Registry<Structure>> structureRegistry = serverLevel.m_9598_().m_6632_(Registries.f_256944_);
        if (structureRegistry.isPresent()) {
            ResourceKey<Structure> key = ResourceKey.m_135785_(Registries.f_256944_, structureId);
            Optional<Holder.Reference<Structure>> holder = structureRegistry.get().m_203636_(key);
            if (holder.isPresent()) {
                Pair<BlockPos, Holder<Structure>> result = serverLevel.m_7726_().m_8481_().m_223037_(serverLevel, HolderSet.m_205809_(holder.get()), playerPos, 100, false);
                if (result != null) return result.getFirst();
            }
        }
        
        TagKey<Structure> tagKey = TagKey.m_203882_(Registries.f_256944_, structureId);
        return serverLevel.m_215011_(tagKey, playerPos, 100, false);
    }
}
