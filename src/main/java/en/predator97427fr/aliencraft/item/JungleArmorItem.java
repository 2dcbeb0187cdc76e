package en.predator97427fr.aliencraft.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;

/**
 * One piece of the jungle armour (pink, red or purple). The set is told by the item tag
 * aliencraft_kepler:forestarmor; JungleArmorHelmetTickEventProcedure checks it on every player tick.
 */
public class JungleArmorItem extends ArmorItem {
    public JungleArmorItem(ArmorItem.Type type) {
        super(ArmorMaterials.f_40454_, type, new Properties());
    }
}
