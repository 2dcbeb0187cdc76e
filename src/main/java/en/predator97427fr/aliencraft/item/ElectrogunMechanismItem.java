/*
 * Plain item with default properties and no behaviour of its own.
 */
package en.predator97427fr.aliencraft.item;

import net.minecraft.world.item.Item;

public class ElectrogunMechanismItem extends Item {
    public ElectrogunMechanismItem() {
        super(new Properties());
    }
}
