// Stand-in for net.minecraft.world.level.block.BeetrootBlock: a crop with its own age property, AGE 0-3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BeetrootBlock extends CropBlock {
    public BeetrootBlock(Properties p) { super(p); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(BlockStateProperties.f_61407_); }
    @Override protected IntegerProperty m_7959_() { return BlockStateProperties.f_61407_; }
    @Override public int m_7419_() { return 3; }
}
