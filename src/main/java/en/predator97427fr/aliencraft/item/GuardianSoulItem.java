/*
 * Declares a plain item with default properties and no added behaviour.
 */
package en.predator97427fr.aliencraft.item;

import net.minecraft.world.item.Item;

public class GuardianSoulItem extends Item {
	public GuardianSoulItem() {
		super(new Item.Properties());
	}
}
