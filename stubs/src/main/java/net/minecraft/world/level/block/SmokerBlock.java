// Stand-in for net.minecraft.world.level.block.SmokerBlock: the smoker; its block entity holds items.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SmokerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SmokerBlock extends BaseEntityBlock {
    public SmokerBlock(Properties p) { super(p); }
    public SmokerBlockEntity m_142194_(BlockPos p, BlockState s) { return new SmokerBlockEntity(p, s); }
}
