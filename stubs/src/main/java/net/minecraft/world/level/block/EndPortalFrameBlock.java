// Stand-in for net.minecraft.world.level.block.EndPortalFrameBlock: the frame with its EYE flag.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class EndPortalFrameBlock extends Block {
    public static final BooleanProperty f_53043_ = BlockStateProperties.f_61433_;
    public EndPortalFrameBlock(Properties p) { super(p); }
    /**
     * Only EYE is declared here, unlike the game's frame, which also has a horizontal FACING.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_53043_); }
}
