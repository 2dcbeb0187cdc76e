package en.predator97427fr.aliencraft.item;

import en.predator97427fr.aliencraft.procedures.SpaceSuitTickEventProcedure;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * One piece of the space suit. Every worn piece runs the suit procedure each tick; the procedure
 * itself checks that all four pieces are worn.
 */
public class SpaceSuitItem extends ArmorItem {
    public SpaceSuitItem(ArmorItem.Type type) {
        super(ArmorMaterials.f_40455_, type, new Properties());
    }

    @Override
    public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
        SpaceSuitTickEventProcedure.execute(entity);
    }
}
