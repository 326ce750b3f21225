// Stand-in for net.minecraft.world.level.block.AirBlock: empty space, no shape.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;

public class AirBlock extends Block {
    public AirBlock(Properties p) { super(p.m_60910_().m_222994_().m_280170_()); }
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.m_83040_(); }
}
