// Stand-in for net.minecraft.world.level.block.HopperBlock: the hopper; its block entity holds items.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class HopperBlock extends BaseEntityBlock {
    public HopperBlock(Properties p) { super(p); }
    public HopperBlockEntity m_142194_(BlockPos p, BlockState s) { return new HopperBlockEntity(p, s); }
}
