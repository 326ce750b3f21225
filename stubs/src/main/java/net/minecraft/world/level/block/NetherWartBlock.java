// Stand-in for net.minecraft.world.level.block.NetherWartBlock: nether wart with AGE 0-3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock extends Block {
    public static final IntegerProperty f_54967_ = BlockStateProperties.f_61407_;
    /**
     * Nothing grows on random ticks in this stub, unlike Minecraft.
     */
    public NetherWartBlock(Properties p) { super(p); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54967_); }
}
