/*
 * Plain item with default properties and no behaviour of its own.
 */
package en.predator97427fr.aliencraft.item;

import net.minecraft.world.item.Item;

public class ElectrogunPowerCellItem extends Item {
    public ElectrogunPowerCellItem() {
        super(new Properties());
    }
}
