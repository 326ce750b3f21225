// Stand-in for net.minecraft.world.level.block.LavaCauldronBlock: the lava-filled cauldron.
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.CauldronInteraction;

public class LavaCauldronBlock extends AbstractCauldronBlock {
    public LavaCauldronBlock(Properties p) { super(p, CauldronInteraction.f_175608_); }
}
