// Stand-in for net.minecraft.core.dispenser.DispenseItemBehavior: what a dispenser does with the item it fires; returns what stays in the slot.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;

public interface DispenseItemBehavior {
    ItemStack m_6115_(BlockSource source, ItemStack stack);
}
