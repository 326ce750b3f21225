// Stand-in for net.minecraft.world.entity.projectile.ItemSupplier: an entity drawn as an item stack.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    ItemStack m_7846_();
}
