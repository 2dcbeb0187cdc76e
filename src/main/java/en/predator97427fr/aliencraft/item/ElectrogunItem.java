/*
 * Ray weapon that stacks to one: holding right click starts an open-ended item use that counts as
 * aiming, and a left click fires at once instead of attacking or mining. The client input handlers
 * in ClientEvents run tryFire locally, which sets the cooldown and checks ammo, and on success
 * send an ElectrogunFireMessage. fireFromNetwork is the server entry that repeats the checks,
 * removes a power cell and runs fire. fire damages, slows and ignites each live Mob whose hitbox
 * meets a thin cylinder along the look direction with no block in the way. On the client, aiming
 * also slows movement and narrows the view, but only while the use key is held.
 */
package en.predator97427fr.aliencraft.item;

import com.mojang.blaze3d.vertex.PoseStack;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.client.renderer.item.ElectrogunItemRenderer;
import en.predator97427fr.aliencraft.entity.ElectroArcEffect;
import en.predator97427fr.aliencraft.network.ElectrogunFireMessage;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler")
public class ElectrogunItem extends Item {
    /**
     * Ranges are in blocks from the eyes along the look direction. An aimed shot reaches twice as
     * far but deals 9 damage instead of 12.
     */
    private static final double RANGE = 13;
    private static final double AIM_RANGE = 26;
    /**
     * Radius of the hit cylinder around the shot axis. fire compares squared distances, so 0.5
     * becomes a threshold of 0.25.
     */
    private static final double CYLINDER_RADIUS = 0.5;
    private static final float DAMAGE = 12;
    private static final float AIM_DAMAGE = 9;
    /**
     * Durations are in ticks, so 90 ticks of slowness is 4.5 seconds at 20 ticks per second.
     * Amplifier 7 is effect level VIII.
     */
    private static final int SLOW_DURATION = 90;
    private static final int SLOW_AMPLIFIER = 7;
    private static final float AIM_MOVE_MULTIPLIER = 0.4F;
    private static final double AIM_FOV_MULTIPLIER = 0.8D;
    /**
     * Fire is set to at least 120 ticks, which is 6 seconds. A longer burn already on the mob is
     * kept.
     */
    private static final int FIRE_DURATION = 120;
    /**
     * 15-tick cooldown, set on whichever side runs tryFire, so the client blocks repeat clicks
     * before the server answers.
     */
    private static final int COOLDOWN = 15;
    private static final ResourceLocation FIRE_SOUND = new ResourceLocation("aliencraft_kepler", "electrogun");
    private static final ResourceLocation AIM_SOUND = new ResourceLocation("aliencraft_kepler", "electrogun_aim");
    /**
     * Id of the item used as ammunition. It is looked up in the item registry on each check rather
     * than held as a direct reference.
     */
    private static final ResourceLocation POWER_CELL_ITEM = new ResourceLocation("aliencraft_kepler", "electrogun_power_cell");

    public ElectrogunItem() {
        // Each gun takes a slot of its own.
        super(new Properties().m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);
        // The range and damage figures in these lines are literal text and have to be edited by
        // hand when the constants change.
        tooltip.add(Component.m_237113_("Focused electrical weapon.").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Standard: ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237113_("13 blocks | 12 damage").m_130940_(ChatFormatting.GRAY)));
        tooltip.add(Component.m_237113_("Aimed: ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237113_("26 blocks | 9 damage").m_130940_(ChatFormatting.GRAY)));
        tooltip.add(Component.m_237113_("Effects: ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237113_("sets targets on fire and slows them down").m_130940_(ChatFormatting.GRAY)));
    }

    @Override
    public void initializeClient(Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {
        consumer.accept(new net.minecraftforge.client.extensions.common.IClientItemExtensions() {
            // Built on the first render request and reused after that, so the renderer is only
            // made once the client is running.
            private ElectrogunItemRenderer rendererInstance;

            @Override
            public net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (this.rendererInstance == null)
                    this.rendererInstance = new ElectrogunItemRenderer(
                            net.minecraft.client.Minecraft.m_91087_().m_167982_(),
                            net.minecraft.client.Minecraft.m_91087_().m_167973_());
                return this.rendererInstance;
            }

            @Override
            public net.minecraft.client.model.HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving,
                                                                                net.minecraft.world.InteractionHand hand,
                                                                                ItemStack itemStack) {
                // The raised two-handed pose is used whether the player is aiming or not.
                return net.minecraft.client.model.HumanoidModel.ArmPose.BOW_AND_ARROW;
            }

            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack,
                                                   net.minecraft.client.player.LocalPlayer player,
                                                   HumanoidArm arm,
                                                   ItemStack itemInHand,
                                                   float partialTick,
                                                   float equipProcess,
                                                   float swingProcess) {
                // Mirror the sideways offset for the left arm.
                int side = arm == HumanoidArm.RIGHT ? 1 : -1;
                // Offsets are x, y and z. Only x is mirrored for the left arm, so both hands hold
                // the gun at the same height and depth.
                poseStack.m_252880_(side * 0.56F, -0.52F, -0.72F);
                // Returning true reports the transform as handled, so the default hand positioning
                // is not applied on top of it.
                return true;
            }
        });
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        // No use animation, so the long item use that stands for aiming does not change how the
        // gun is drawn.
        return UseAnim.NONE;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // The re-equip animation plays only on a slot switch or a change of item, not when the
        // same gun's stack changes.
        if (slotChanged) return true;
        return oldStack.m_41720_() != newStack.m_41720_();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // Right click in the air only starts aiming. Firing happens only through the swing and
        // attack paths.
        beginAiming(level, player, hand);
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // A use lasts 72000 ticks (one hour), so aiming continues until the use key is released
        // rather than running out.
        return 72000;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // A swing with the gun in the main hand fires with the current aim state, and true tells
        // Forge the swing was handled. Spectators never fire.
        if (entity instanceof Player player && player.m_21205_().m_41720_() == this && !player.m_5833_()) {
            tryFire(player.m_9236_(), player);
            return true;
        }
        return false;
    }

    private boolean tryFire(Level level, Player player) {
        return tryFire(level, player, isAiming(player));
    }

    private boolean tryFire(Level level, Player player, boolean aimed) {
        // Checks run in this order: sprint, cooldown, ammo. A failed check leaves the cooldown and
        // the inventory unchanged. onMovementInput turns sprint off while aiming with the use key
        // held.
        if (player.m_20142_())
            return false;
        if (player.m_36335_().m_41519_(this))
            return false;
        // Creative-mode players skip the ammo requirement completely. For everyone else both sides
        // require a cell to be present.
        if (!player.m_150110_().f_35937_ && !hasPowerCell(player))
            return false;

        // Only the server removes a cell, so a client-side success never changes the inventory.
        if (!level.m_5776_() && !player.m_150110_().f_35937_ && !consumePowerCell(player))
            return false;

        // The cooldown is set before firing on both sides, so it also applies when the client call
        // from ClientEvents returns true.
        player.m_36335_().m_41524_(this, COOLDOWN);
        // Damage, effects and the use statistic are server-only. On the client, true only leads to
        // the fire message being sent.
        if (!level.m_5776_()) {
            fire(level, player, aimed);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        return true;
    }

    /**
     * Server entry for a fire request. It re-checks that the gun is in the main hand and that the
     * player is not a spectator, then runs every tryFire check with the aimed flag as received.
     */
    public void fireFromNetwork(ServerPlayer player, boolean aimed) {
        if (player.m_21205_().m_41720_() == this && !player.m_5833_())
            tryFire(player.m_9236_(), player, aimed);
    }

    private static boolean hasPowerCell(Player player) {
        return findPowerCellSlot(player) >= 0;
    }

    private static boolean consumePowerCell(Player player) {
        // Takes one item from the first matching slot that findPowerCellSlot finds, then marks the
        // inventory as changed.
        int slot = findPowerCellSlot(player);
        if (slot < 0)
            return false;
        player.m_150109_().m_8020_(slot).m_41774_(1);
        player.m_150109_().m_6596_();
        return true;
    }

    private static int findPowerCellSlot(Player player) {
        // Returns -1 when nothing is registered under the power-cell id, which makes every
        // non-creative shot fail.
        Item powerCell = ForgeRegistries.ITEMS.getValue(POWER_CELL_ITEM);
        if (powerCell == null)
            return -1;
        // Scans every inventory slot in index order and returns the first non-empty stack of the
        // cell item.
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack itemStack = player.m_150109_().m_8020_(slot);
            if (!itemStack.m_41619_() && itemStack.m_41720_() == powerCell)
                return slot;
        }
        return -1;
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttackEntity(net.minecraftforge.event.entity.player.AttackEntityEvent event) {
        // Cancels melee attacks while the main hand holds any electrogun, so left click is kept
        // for firing. Highest priority lets this run ahead of other listeners.
        if (event.getEntity().m_21205_().m_41720_() instanceof ElectrogunItem) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLeftClickBlock(net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock event) {
        // The same applies to blocks: left-clicking a block with the gun never starts mining.
        if (event.getEntity().m_21205_().m_41720_() instanceof ElectrogunItem) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickBlock(net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock event) {
        interceptRightClick(event);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract event) {
        interceptRightClick(event);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteractSpecific(net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific event) {
        interceptRightClick(event);
    }

    /**
     * Shared by the three right-click events. The hand comes from the event, so a gun in the off
     * hand also starts aiming. Cancelling with CONSUME stops the block or entity from being used.
     */
    private static void interceptRightClick(net.minecraftforge.event.entity.player.PlayerInteractEvent event) {
        ItemStack itemStack = event.getEntity().m_21120_(event.getHand());
        if (!(itemStack.m_41720_() instanceof ElectrogunItem electrogun)) {
            return;
        }
        electrogun.beginAiming(event.getEntity().m_9236_(), event.getEntity(), event.getHand());
        event.setCancellationResult(InteractionResult.CONSUME);
        event.setCanceled(true);
    }

    private void beginAiming(Level level, Player player, InteractionHand hand) {
        // If the player is already using an item, including an aim in progress, repeated
        // right-click events neither restart the use nor replay the aim sound.
        if (player.m_6117_())
            return;
        player.m_6672_(hand);
        // The sound plays only on the server, and playSound sends it to nearby players.
        if (!level.m_5776_())
            playSound(level, player, AIM_SOUND);
    }

    private static boolean isAiming(Player player) {
        // True while any electrogun is the item in use, in either hand. Firing still needs the gun
        // in the main hand.
        return player.m_6117_() && player.m_21211_().m_41720_() instanceof ElectrogunItem;
    }

    private void fire(Level level, Player player, boolean aimed) {
        double range = aimed ? AIM_RANGE : RANGE;
        float damage = aimed ? AIM_DAMAGE : DAMAGE;
        Vec3 start = player.m_146892_();
        Vec3 direction = player.m_20252_(1.0F).m_82541_();
        Vec3 end = start.m_82549_(direction.m_82490_(range));
        // Box around the whole segment, grown by 2.5 blocks so that mobs only brushing the
        // cylinder are still collected. Only Mob subclasses are searched, so players are never
        // hit.
        AABB searchArea = new AABB(start, end).m_82400_(2.5D);

        for (Mob mob : level.m_6443_(Mob.class, searchArea, LivingEntity::m_6084_)) {
            AABB hitbox = mob.m_20191_();
            Vec3 center = hitbox.m_82399_();
            // Distance of the hitbox centre along the shot axis, taken as the dot product with the
            // unit direction.
            double centerProjection = center.m_82546_(start).m_82526_(direction);
            // Half of the hitbox's extent measured along the direction. For example, looking along
            // +x at a mob 0.6 wide gives 0.3, so a centre at 13.2 still overlaps a 13-block range.
            double projectedHalfSize =
                    Math.abs(direction.f_82479_) * hitbox.m_82362_() * 0.5D +
                    Math.abs(direction.f_82480_) * hitbox.m_82376_() * 0.5D +
                    Math.abs(direction.f_82481_) * hitbox.m_82385_() * 0.5D;
            // Skips mobs whose whole box lies behind the eyes or beyond the range.
            if (centerProjection + projectedHalfSize < 0.0D || centerProjection - projectedHalfSize > range) {
                continue;
            }
            // Clamping the centre's projection into the segment gives the axis point nearest the
            // mob. targetPoint is then the hitbox point nearest to that axis point.
            double axisDistance = Mth.m_14008_(centerProjection, 0.0D, range);
            Vec3 axisPoint = start.m_82549_(direction.m_82490_(axisDistance));
            Vec3 targetPoint = new Vec3(
                    Mth.m_14008_(axisPoint.f_82479_, hitbox.f_82288_, hitbox.f_82291_),
                    Mth.m_14008_(axisPoint.f_82480_, hitbox.f_82289_, hitbox.f_82292_),
                    Mth.m_14008_(axisPoint.f_82481_, hitbox.f_82290_, hitbox.f_82293_));
            // Squared distance against 0.25. With the axis at z=0, a box spanning z 0.4 to 1.0
            // gives a nearest z of 0.4 and a squared distance of 0.16, which is a hit. A box
            // starting at z 0.6 gives 0.36, which misses.
            if (axisPoint.m_82557_(targetPoint) > CYLINDER_RADIUS * CYLINDER_RADIUS) {
                continue;
            }
            // Any block collision shape between the eyes and the target point cancels the hit.
            // Fluids are ignored.
            HitResult obstacle = level.m_45547_(new ClipContext(start, targetPoint, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
            if (obstacle.m_6662_() != HitResult.Type.MISS) {
                continue;
            }
            // The damage counts as a player attack. Slowness and fire are added only when the
            // damage was actually applied.
            if (mob.m_6469_(player.m_269291_().m_269075_(player), damage)) {
                // The three false flags make the effect non-ambient, with no particles and no
                // icon.
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, SLOW_DURATION, SLOW_AMPLIFIER, false, false, false));
                mob.m_7311_(Math.max(mob.m_20094_(), FIRE_DURATION));
            }
        }

        // The arc and the sound play on every shot that gets this far, even when no mob was hit.
        ElectroArcEffect.spawn(level, player, aimed);
        playSound(level, player, FIRE_SOUND);
    }

    private static void playSound(Level level, Player player, ResourceLocation soundId) {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(soundId);
        // If no event is registered under the id, one is created from it, so the play call is
        // never handed null.
        if (sound == null)
            sound = SoundEvent.m_262824_(soundId);
        // A null player excludes no one, so the shooter hears the sound too.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * Client-only handlers. They turn attack input into fire requests and apply the aiming changes
     * to movement and field of view.
     */
    @Mod.EventBusSubscriber(modid = "aliencraft_kepler", value = Dist.CLIENT)
    public static final class ClientEvents {
        private ClientEvents() {
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onMouseButton(InputEvent.MouseButton.Pre event) {
            net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.m_91087_();
            net.minecraft.client.player.LocalPlayer player = minecraft.f_91074_;
            // Reacts only when a local player exists, no screen is open, and a button bound to the
            // attack key is pressed (action 1).
            if (event.getAction() != 1 || player == null || minecraft.f_91080_ != null || !minecraft.f_91066_.f_92096_.m_90830_(event.getButton())) {
                return;
            }
            if (!(player.m_21205_().m_41720_() instanceof ElectrogunItem electrogun)) {
                return;
            }
            // Cancelled before vanilla click handling, so no attack or mining starts even when
            // tryFire then fails.
            event.setCanceled(true);
            // A shot counts as aimed only while the gun is in use and the use key is still held.
            // Otherwise it is fired as a standard shot.
            boolean aimed = isAiming(player) && minecraft.f_91066_.f_92095_.m_90857_();
            // The local call sets the client cooldown and checks ammo. The message is sent only on
            // success, and the server repeats every check.
            if (electrogun.tryFire(player.m_9236_(), player, aimed)) {
                AliencraftKeplerMod.PACKET_HANDLER.sendToServer(new ElectrogunFireMessage(aimed));
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onAttackKey(InputEvent.InteractionKeyMappingTriggered event) {
            // Same fire path for attack triggers that reach this event. The hand swing is
            // suppressed and the vanilla attack cancelled.
            if (!event.isAttack()) {
                return;
            }
            net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.m_91087_();
            net.minecraft.client.player.LocalPlayer player = minecraft.f_91074_;
            if (player == null || !(player.m_21205_().m_41720_() instanceof ElectrogunItem electrogun)) {
                return;
            }
            event.setSwingHand(false);
            event.setCanceled(true);
            boolean aimed = isAiming(player) && minecraft.f_91066_.f_92095_.m_90857_();
            if (electrogun.tryFire(player.m_9236_(), player, aimed)) {
                AliencraftKeplerMod.PACKET_HANDLER.sendToServer(new ElectrogunFireMessage(aimed));
            }
        }

        @SubscribeEvent
        public static void onMovementInput(MovementInputUpdateEvent event) {
            Player player = event.getEntity();
            if (!isAiming(player) || !net.minecraft.client.Minecraft.m_91087_().f_91066_.f_92095_.m_90857_()) {
                return;
            }
            // Both movement impulses are scaled to 40%, so a full input of 1.0 becomes 0.4.
            event.getInput().f_108567_ *= AIM_MOVE_MULTIPLIER;
            event.getInput().f_108566_ *= AIM_MOVE_MULTIPLIER;
            // Turning sprint off keeps tryFire from refusing shots while aiming.
            player.m_6858_(false);
        }

        @SubscribeEvent
        public static void onComputeFov(ViewportEvent.ComputeFov event) {
            net.minecraft.client.player.LocalPlayer player = net.minecraft.client.Minecraft.m_91087_().f_91074_;
            if (player == null || !isAiming(player) || !net.minecraft.client.Minecraft.m_91087_().f_91066_.f_92095_.m_90857_()) {
                return;
            }
            // Narrows the view to 80% of the computed value, so 70 becomes 56.
            event.setFOV(event.getFOV() * AIM_FOV_MULTIPLIER);
        }

    }
}
