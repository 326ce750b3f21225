// Stand-in for net.minecraft.world.level.block.CauldronBlock: the empty cauldron (EMPTY interaction map).
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.CauldronInteraction;

public class CauldronBlock extends AbstractCauldronBlock {
    public CauldronBlock(Properties p) { super(p, CauldronInteraction.f_175606_); }
}
