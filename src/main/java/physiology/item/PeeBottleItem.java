/*
 * The urine bottle. It has no behaviour of its own; the urine cauldron pours and scoops it.
 */
package physiology.item;

import net.minecraft.world.item.Item;

public class PeeBottleItem extends Item {

    public PeeBottleItem(Properties properties) {
        super(properties);
    }
}
