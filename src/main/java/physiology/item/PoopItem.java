/*
 * The poop item. It is a block item for the level-0 poop block, so using it on a block places
 * that block (可直接放置).
 */
package physiology.item;

import net.minecraft.world.item.BlockItem;

import physiology.init.ModBlocks;

public class PoopItem extends BlockItem {

    public PoopItem(Properties properties) {
        super(ModBlocks.POOP_0.get(), properties);
    }
}
