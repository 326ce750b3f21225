// Stand-in for net.minecraft.world.level.material.Fluids: empty, water and lava (source and flowing).
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid() {};
    public static final FlowingFluid f_76192_ = new Basic(false, () -> Fluids.f_76193_, () -> Fluids.f_76192_, () -> Blocks.f_49990_);
    public static final FlowingFluid f_76193_ = new Basic(true, () -> Fluids.f_76193_, () -> Fluids.f_76192_, () -> Blocks.f_49990_);
    public static final FlowingFluid f_76194_ = new Basic(false, () -> Fluids.f_76195_, () -> Fluids.f_76194_, () -> Blocks.f_49991_);
    public static final FlowingFluid f_76195_ = new Basic(true, () -> Fluids.f_76195_, () -> Fluids.f_76194_, () -> Blocks.f_49991_);

    private static class Basic extends FlowingFluid {
        private final boolean source; private final Supplier<Fluid> src, flow; private final Supplier<Block> block;
        Basic(boolean source, Supplier<Fluid> src, Supplier<Fluid> flow, Supplier<Block> block) { this.source = source; this.src = src; this.flow = flow; this.block = block; }
        public Fluid m_5615_() { return flow.get(); }
        public Fluid m_5613_() { return src.get(); }
        /**
         * Gives the liquid block's default state whatever the fluid state, unlike Minecraft, which
         * sets LEVEL from the fluid's amount.
         */
        protected BlockState m_5804_(FluidState s) { return block.get().m_49966_(); }
    }
}
