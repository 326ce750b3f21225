// Stand-in for net.minecraft.world.level.block.CropBlock: a crop with AGE 0-7 unless a subclass names its own age property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Crops here never grow, unlike the game's CropBlock, which has no random tick growth or bone meal
 * handling.
 */
public class CropBlock extends Block {
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;
    public CropBlock(Properties p) { super(p); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52244_); }
    protected IntegerProperty m_7959_() { return f_52244_; }
    public int m_7419_() { return 7; }
    public int m_52305_(BlockState s) { return s.m_61143_(m_7959_()); }
    public BlockState m_52289_(int age) { return m_49966_().m_61124_(m_7959_(), age); }
    public boolean m_52307_(BlockState s) { return m_52305_(s) >= m_7419_(); }
}
