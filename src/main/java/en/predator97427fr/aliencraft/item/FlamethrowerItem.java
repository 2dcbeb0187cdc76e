/*
 * Defines a held flamethrower whose durability bar doubles as a fuel gauge. Right-clicking,
 * including on an entity through two high-priority interaction hooks, starts continuous use only
 * when the firing condition and the fuel check both pass. Each server-side use tick then drains
 * fuel every third tick and fires a hitscan pulse every fourth. A reload flag in the stack's tag
 * is turned into a scheduled completion game time, which later clears the flag and refills the
 * gauge. Static helpers place the muzzle relative to the holder's eyes and view direction.
 */
package en.predator97427fr.aliencraft.item;

import com.mojang.blaze3d.vertex.PoseStack;

import en.predator97427fr.aliencraft.client.renderer.item.FlamethrowerItemRenderer;
import en.predator97427fr.aliencraft.procedures.FlamethrowerHitscanProcedure;
import en.predator97427fr.aliencraft.procedures.FlamethrowerItemInHandTickProcedure;
import en.predator97427fr.aliencraft.procedures.FlamethrowerUseConditionProcedure;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static handlers below on the Forge event bus so entity right-clicks can be
 * redirected into firing.
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler")
public class FlamethrowerItem extends Item {
	/**
	 * Tag keys: the first marks a stack whose reload state has already been reset once; the second
	 * holds the game time at which a running reload finishes.
	 */
	private static final String RELOAD_MIGRATION_TAG = "aliencraft_reload_state_v3";
	private static final String RELOAD_COMPLETION_TICK_TAG = "aliencraft_reload_complete_tick";
	private static final int RELOAD_DURATION_TICKS = 29;
	/**
	 * With 15 damage every 3 use ticks, fuel drops 5 points per tick on average.
	 */
	private static final int FUEL_DRAIN_INTERVAL_TICKS = 3;
	private static final int FUEL_DRAIN_PER_INTERVAL = 15;
	private static final int DAMAGE_PULSE_INTERVAL_TICKS = 4;
	/**
	 * Muzzle offsets in blocks from the eye position, along the view, to the hand's side and
	 * downward.
	 */
	private static final double MUZZLE_FORWARD_OFFSET = 1.3;
	private static final double MUZZLE_SIDE_OFFSET = 0.34;
	private static final double MUZZLE_DOWN_OFFSET = 0.28;
	/**
	 * Visual-only nudges so drawn flames line up with the model in each camera view.
	 */
	private static final double FIRST_PERSON_FORWARD_CORRECTION = -0.125D;
	private static final double THIRD_PERSON_FORWARD_CORRECTION = 0.3125D;
	private static final double THIRD_PERSON_UP_CORRECTION = 0.0625D;

	public FlamethrowerItem() {
		// The 1005 value is the gauge capacity that the fuel checks and reload refill measure
		// against.
		super(new Item.Properties().m_41503_(1005).m_41486_());
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> tooltip, TooltipFlag flag) {
		super.m_7373_(itemstack, world, tooltip, flag);
		// Fixed text added after the superclass's lines; nothing here is computed from the stack.
		tooltip.add(Component.m_237113_("Direct DPS: ").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_("up to 15").m_130940_(ChatFormatting.DARK_RED)));
		tooltip.add(Component.m_237113_("Range: ").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_("10 blocks").m_130940_(ChatFormatting.DARK_RED)));
		tooltip.add(Component.m_237113_("Ignites blocks on impact").m_130940_(ChatFormatting.DARK_RED));
		tooltip.add(Component.m_237113_("Only harms fire-sensitive targets").m_130940_(ChatFormatting.GRAY));
	}

	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			private FlamethrowerItemRenderer rendererInstance;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				// Built lazily on first request and reused afterwards by this extension instance.
				if (this.rendererInstance == null) {
					this.rendererInstance = new FlamethrowerItemRenderer(
						Minecraft.m_91087_().m_167982_(),
						Minecraft.m_91087_().m_167973_()
					);
				}
				return this.rendererInstance;
			}

			@Override public HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) {
				return HumanoidModel.ArmPose.BOW_AND_ARROW;
			}

			@Override
			public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack itemInHand, float partialTick, float equipProcess, float swingProcess) {
				// Mirrors the X offset for the left arm, so both hands get the same placement.
				int side = arm == HumanoidArm.RIGHT ? 1 : -1;
				poseStack.m_252880_(0.56F * side, -0.52F, -0.72F);
				// Returning true tells Forge this transform has been handled.
				return true;
			}
		});
	}

	@Override public int m_8105_(ItemStack itemstack) { return 200; }
	@Override public UseAnim m_6164_(ItemStack itemstack) { return UseAnim.NONE; }

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Re-equip plays only on a slot or item change, so the damage and tag edits made while
		// firing or reloading don't keep replaying it.
		if (slotChanged) return true;
		return oldStack.m_41720_() != newStack.m_41720_();
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// Defaults to pass, so a click that fails either check falls through to other handling.
		InteractionResultHolder<ItemStack> ar = InteractionResultHolder.m_19100_(itemstack);
		if (this.canStartFiring(entity, itemstack) && this.hasUsableFuel(entity, itemstack)) {
			ar = InteractionResultHolder.m_19096_(itemstack);
			entity.m_6672_(hand);
		}
		return ar;
	}

	public InteractionResult m_6880_(ItemStack itemstack, Player player, LivingEntity target, InteractionHand hand) {
		if (this.canStartFiring(player, itemstack) && this.hasUsableFuel(player, itemstack)) {
			player.m_6672_(hand);
			// Reports success on the client side and consume on the server, once use has begun.
			return InteractionResult.m_19078_(player.m_9236_().m_5776_());
		}
		return InteractionResult.PASS;
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
		interceptEntityUse(event);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
		interceptEntityUse(event);
	}

	// Starts firing instead of the normal entity interaction when the flamethrower is usable
	private static void interceptEntityUse(PlayerInteractEvent event) {
		// The hand comes from the event, so an off-hand flamethrower is handled too.
		ItemStack itemstack = event.getEntity().m_21120_(event.getHand());
		if (!(itemstack.m_41720_() instanceof FlamethrowerItem flamethrower)) return;
		if (flamethrower.canStartFiring(event.getEntity(), itemstack) && flamethrower.hasUsableFuel(event.getEntity(), itemstack)) {
			event.getEntity().m_6672_(event.getHand());
			// Cancelling at highest priority keeps the target's own interaction from running once
			// firing has started.
			event.setCancellationResult(InteractionResult.CONSUME);
			event.setCanceled(true);
		}
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Runs before the reload update so an unmarked stack can't finish a stale reload.
		this.migrateLegacyReloadState(itemstack);
		this.updatePersistentReload(itemstack, world);
		if (selected) {
			FlamethrowerItemInHandTickProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, itemstack);
		}
	}

	@Override
	public void m_5929_(Level world, LivingEntity entity, ItemStack itemstack, int time) {
		// Fuel and damage are applied only for server players; elsewhere this does nothing.
		if (world.m_5776_() || !(entity instanceof ServerPlayer player)) return;
		if (!this.hasUsableFuel(player, itemstack)) {
			// Stops use as soon as the remaining fuel falls below one drain step.
			entity.m_21253_();
			return;
		}
		// The last argument counts down from the 200-tick use duration, so 200 - 197 gives 3
		// elapsed ticks, which drains fuel; at 4 it pulses, at 12 it does both.
		int elapsedUseTicks = this.m_8105_(itemstack) - time;
		// Players with the instant-build ability fire without draining fuel.
		if (!player.m_150110_().f_35937_ && elapsedUseTicks > 0 && elapsedUseTicks % FUEL_DRAIN_INTERVAL_TICKS == 0) {
			consumeFuel(itemstack);
		}
		if (elapsedUseTicks > 0 && elapsedUseTicks % DAMAGE_PULSE_INTERVAL_TICKS == 0) {
			FlamethrowerHitscanProcedure.execute((ServerLevel) world, player);
		}
	}

	private boolean canStartFiring(Player player, ItemStack itemstack) {
		// Such players skip the external condition and are blocked only while sprinting.
		if (player.m_150110_().f_35937_) return !player.m_20142_();
		return FlamethrowerUseConditionProcedure.execute(player, itemstack);
	}

	private boolean hasUsableFuel(Player player, ItemStack itemstack) {
		return player.m_150110_().f_35937_ || this.hasEnoughDurability(itemstack);
	}

	private boolean hasEnoughDurability(ItemStack itemstack) {
		// Requires at least 15 points left: at damage 990, 1005 - 990 = 15 passes, while at 991 it
		// fails.
		return itemstack.m_41776_() - itemstack.m_41773_() > FUEL_DRAIN_PER_INTERVAL - 1;
	}

	private void consumeFuel(ItemStack itemstack) {
		// Damage is capped one below the maximum, so draining never breaks the stack; 990 + 15 =
		// 1005 is clamped to 1004.
		int maximumGaugeDamage = itemstack.m_41776_() - 1;
		itemstack.m_41721_(Math.min(maximumGaugeDamage, itemstack.m_41773_() + FUEL_DRAIN_PER_INTERVAL));
	}

	private void migrateLegacyReloadState(ItemStack itemstack) {
		// Unmarked stacks have any reload cancelled and are then marked, so this reset happens
		// once per stack.
		if (!itemstack.m_41784_().m_128471_(RELOAD_MIGRATION_TAG)) {
			itemstack.m_41784_().m_128379_("reloading", false);
			itemstack.m_41784_().m_128473_(RELOAD_COMPLETION_TICK_TAG);
			itemstack.m_41784_().m_128379_(RELOAD_MIGRATION_TAG, true);
		}
	}

	private void updatePersistentReload(ItemStack itemstack, Level world) {
		// No reload in progress, so any leftover completion time is dropped.
		if (!itemstack.m_41784_().m_128471_("reloading")) {
			itemstack.m_41784_().m_128473_(RELOAD_COMPLETION_TICK_TAG);
			return;
		}
		if (!itemstack.m_41784_().m_128441_(RELOAD_COMPLETION_TICK_TAG)) {
			// First tick of a reload stores the finish time; at game time 1000 it stores 1029.
			itemstack.m_41784_().m_128356_(RELOAD_COMPLETION_TICK_TAG, world.m_46467_() + RELOAD_DURATION_TICKS);
			return;
		}
		if (world.m_46467_() < itemstack.m_41784_().m_128454_(RELOAD_COMPLETION_TICK_TAG)) return;
		itemstack.m_41784_().m_128379_("reloading", false);
		itemstack.m_41784_().m_128473_(RELOAD_COMPLETION_TICK_TAG);
		// A damage of 1 leaves the gauge one point short of full.
		itemstack.m_41721_(1);
	}

	public static Vec3 calculateMuzzlePosition(LivingEntity entity) {
		return calculateMuzzlePosition(entity, MUZZLE_FORWARD_OFFSET, MUZZLE_DOWN_OFFSET);
	}

	public static Vec3 calculateVisualMuzzlePosition(LivingEntity entity, boolean firstPerson) {
		double forwardOffset = MUZZLE_FORWARD_OFFSET + (firstPerson ? FIRST_PERSON_FORWARD_CORRECTION : THIRD_PERSON_FORWARD_CORRECTION);
		double downOffset = firstPerson ? MUZZLE_DOWN_OFFSET : MUZZLE_DOWN_OFFSET - THIRD_PERSON_UP_CORRECTION;
		return calculateMuzzlePosition(entity, forwardOffset, downOffset);
	}

	private static Vec3 calculateMuzzlePosition(LivingEntity entity, double forwardOffset, double downOffset) {
		// Builds an orthonormal frame: the forward view, right as forward × world up, and local up
		// as right × forward.
		Vec3 forward = entity.m_20252_(1.0F).m_82541_();
		Vec3 worldUp = new Vec3(0, 1, 0);
		Vec3 right = forward.m_82537_(worldUp);
		// Looking straight up or down leaves no usable right vector, so fall back to the X axis
		if (right.m_82556_() < 1.0E-6) {
			right = new Vec3(1, 0, 0);
		} else {
			right = right.m_82541_();
		}
		Vec3 localUp = right.m_82537_(forward).m_82541_();
		// Maps the hand in use onto a body side; an off-hand item on a left-handed holder counts
		// as the right side.
		boolean rightHand = entity.m_7655_() == InteractionHand.MAIN_HAND
			? entity.m_5737_() == HumanoidArm.RIGHT
			: entity.m_5737_() == HumanoidArm.LEFT;
		double side = rightHand ? 1.0D : -1.0D;
		// For visuals, first person uses a forward offset of 1.3 - 0.125 = 1.175 and drops 0.28;
		// third person uses 1.6125 and drops 0.2175.
		return entity.m_146892_()
				.m_82549_(forward.m_82490_(forwardOffset))
				.m_82549_(right.m_82490_(MUZZLE_SIDE_OFFSET * side))
				.m_82549_(localUp.m_82490_(-downOffset));
	}
}
