// Stand-in for net.minecraft.world.level.block.DropperBlock: a dispenser that always just drops the item.
package net.minecraft.world.level.block;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.ItemStack;

public class DropperBlock extends DispenserBlock {
    public DropperBlock(Properties p) { super(p); }
    protected DispenseItemBehavior m_7216_(ItemStack s) { return DEFAULT; }
}
