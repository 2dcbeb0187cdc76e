package en.predator97427fr.aliencraft.item;

import en.predator97427fr.aliencraft.procedures.JungleArmorHelmetTickEventProcedure;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * One piece of the jungle armour (pink, red or purple). Every worn piece runs the set procedure
 * each tick; the set is told by the item tag aliencraft_kepler:forestarmor.
 */
public class JungleArmorItem extends ArmorItem {
	public JungleArmorItem(ArmorItem.Type type) {
		super(ArmorMaterials.f_40454_, type, new Properties());
	}

	@Override
	public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
		JungleArmorHelmetTickEventProcedure.execute(entity);
	}
}
