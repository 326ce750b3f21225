// Stand-in for net.minecraft.world.level.block.LiquidBlock: the block form of a fluid (no collision, its fluid's source state).
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.*;

public class LiquidBlock extends Block {
    private final Supplier<? extends FlowingFluid> fluid;
    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, Properties p) { super(p); this.fluid = fluid; }
    public FlowingFluid getFluid() { return fluid.get(); }
    /**
     * Ignores the block state's level and always gives the source state, unlike Minecraft, which
     * maps LEVEL to flowing states.
     */
    public FluidState m_5888_(BlockState s) { return fluid.get().m_76068_(false); }
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.m_83040_(); }
}
