// Stand-in for net.minecraft.world.level.block.CropBlock: a crop with AGE 0-7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;
    public CropBlock(Properties p) { super(p); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52244_); }
    public int m_7419_() { return 7; }
    public boolean m_52307_(BlockState s) { return s.m_61143_(f_52244_) >= m_7419_(); }
}
