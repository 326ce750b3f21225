// Stand-in for net.minecraft.world.level.block.BarrelBlock: the barrel; its block entity holds items.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlock extends BaseEntityBlock {
    public BarrelBlock(Properties p) { super(p); }
    public BarrelBlockEntity m_142194_(BlockPos p, BlockState s) { return new BarrelBlockEntity(p, s); }
}
