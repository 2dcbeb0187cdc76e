/*
 * A hold-to-fire ranged weapon. Right-click starts a use only when a permission procedure allows
 * it and the player either has f_35937_ set or carries matching ammunition. Releasing the use
 * fires one projectile on the server. m_7203_ decides whether the use starts and always passes the
 * held stack to a right-click procedure. m_5551_ re-checks ammo, spawns the projectile, wears the
 * gun by one and takes ammo. findAmmo is shared by both methods so the same lookup gates starting
 * and firing. On the client, a lazily built custom renderer, a bow-style arm pose and a fixed
 * first-person offset control how the gun is drawn.
 */
package en.predator97427fr.aliencraft.item;

import com.mojang.blaze3d.vertex.PoseStack;

import en.predator97427fr.aliencraft.client.renderer.item.AlienGooGunItemRenderer;
import en.predator97427fr.aliencraft.entity.AlienrifleprojectileEntity;
import en.predator97427fr.aliencraft.procedures.AlienRifleCanUseRangedItemProcedure;
import en.predator97427fr.aliencraft.procedures.AlienrifleRightclickedProcedure;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class AlienGooGunItem extends Item {

    public AlienGooGunItem() {
        super(new Item.Properties().m_41503_(2031));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Built on first request and reused after that. It belongs to this extension object,
            // so it is created only after the client is far enough along for the two Minecraft
            // getters to be usable.
            private AlienGooGunItemRenderer rendererInstance;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (this.rendererInstance == null) {
                    this.rendererInstance = new AlienGooGunItemRenderer(
                            Minecraft.m_91087_().m_167982_(),
                            Minecraft.m_91087_().m_167973_());
                }
                return this.rendererInstance;
            }

            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) {
                // Same pose for either hand and any stack, so both arms are raised as when aiming
                // a bow.
                return HumanoidModel.ArmPose.BOW_AND_ARROW;
            }

            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack itemInHand, float partialTick, float equipProcess, float swingProcess) {
                // Mirrors the x offset by arm: right gives 0.56, left gives -0.56. Returning true
                // tells Forge this transform replaces the default hand transform.
                int side = arm == HumanoidArm.RIGHT ? 1 : -1;
                poseStack.m_252880_(side * 0.56f, -0.52f, -0.72f);
                return true;
            }
        });
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        // Long enough that the use never finishes by itself, so every shot waits for the release.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        // NONE suppresses any vanilla use animation; the raised look comes only from getArmPose.
        return UseAnim.NONE;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Only a slot change or a different item replays the equip animation. Damage or tag
        // changes to the same gun in the same slot, such as the wear from each shot, do not make
        // it bob.
        if (slotChanged) {
            return true;
        }
        return oldStack.m_41720_() != newStack.m_41720_();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        ItemStack itemStack = entity.m_21120_(hand);
        InteractionResultHolder<ItemStack> result = InteractionResultHolder.m_19100_(itemStack);

        // findAmmo returns the ItemStack.f_41583_ constant itself when nothing matches, so the
        // identity comparison is enough here.
        if (AlienRifleCanUseRangedItemProcedure.execute(entity)
                && (entity.m_150110_().f_35937_ || findAmmo(entity) != ItemStack.f_41583_)) {
            // m_6672_ puts the item in use; without it m_5551_ would never run on release.
            result = InteractionResultHolder.m_19096_(itemStack);
            entity.m_6672_(hand);
        }

        // Runs on every right-click, including refused ones; the procedure gets result.m_19095_(),
        // the held stack, which is the same whether the use was accepted or refused.
        AlienrifleRightclickedProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, result.m_19095_());

        return result;
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level world, LivingEntity entity, int time) {
        // Firing happens only on the server side and only for a ServerPlayer, so each release
        // produces one projectile.
        if (world.m_5776_() || !(entity instanceof ServerPlayer player)) {
            return;
        }

        // Ammo is looked up again because the inventory may have changed while the trigger was
        // held.
        ItemStack ammo = findAmmo(player);
        if (!player.m_150110_().f_35937_ && ammo == ItemStack.f_41583_) {
            return;
        }

        AlienrifleprojectileEntity projectile = AlienrifleprojectileEntity.shoot(world, entity, world.m_213780_());
        // The item takes one unit of m_41622_ per shot; m_41622_ spares players with f_35937_ set.
        itemStack.m_41622_(1, entity, livingEntity -> livingEntity.m_21190_(entity.m_7655_()));

        // With f_35937_ set, no ammo is taken and the projectile is marked CREATIVE_ONLY for
        // pickup.
        if (player.m_150110_().f_35937_) {
            projectile.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
        } else if (ammo.m_41763_()) {
            // For ammo where m_41763_ holds, a unit comes off the stack only when m_220157_
            // reports true. The m_41721_(0) call then resets the value on the items that remain.
            if (ammo.m_220157_(1, world.m_213780_(), player)) {
                ammo.m_41774_(1);
                ammo.m_41721_(0);
                // An emptied stack is removed with m_36057_ so it does not linger in its slot.
                if (ammo.m_41619_()) {
                    player.m_150109_().m_36057_(ammo);
                }
            }
        } else {
            ammo.m_41774_(1);
            if (ammo.m_41619_()) {
                player.m_150109_().m_36057_(ammo);
            }
        }
    }

    /**
     * Asks m_43010_ first with a match on the projectile's item. If that finds nothing, it scans
     * f_35974_ front to back and returns the first matching stack. The stack returned is the
     * inventory's own, so shrinking it in m_5551_ changes the inventory directly.
     */
    private ItemStack findAmmo(Player player) {
        ItemStack ammo = ProjectileWeaponItem.m_43010_(player, stack -> stack.m_41720_() == AlienrifleprojectileEntity.PROJECTILE_ITEM.m_41720_());
        if (ammo == ItemStack.f_41583_) {
            for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
                ItemStack testedStack = player.m_150109_().f_35974_.get(i);
                if (testedStack != null && testedStack.m_41720_() == AlienrifleprojectileEntity.PROJECTILE_ITEM.m_41720_()) {
                    return testedStack;
                }
            }
        }
        return ammo;
    }
}
