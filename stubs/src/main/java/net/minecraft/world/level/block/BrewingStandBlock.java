// Stand-in for net.minecraft.world.level.block.BrewingStandBlock: the brewing stand; its block entity holds items.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BrewingStandBlock extends BaseEntityBlock {
    public BrewingStandBlock(Properties p) { super(p); }
    public BrewingStandBlockEntity m_142194_(BlockPos p, BlockState s) { return new BrewingStandBlockEntity(p, s); }
}
