// Stand-in for net.minecraftforge.fluids.ForgeFlowingFluid: a fluid built from Properties (type, source, flowing, block, bucket).
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties p;
    protected ForgeFlowingFluid(Properties p) { this.p = p; }
    public FluidType getFluidType() { return p.type.get(); }
    public Fluid m_5615_() { return p.flowing.get(); }
    public Fluid m_5613_() { return p.still.get(); }
    /**
     * This stub gives the block's default state and drops the fluid level, while Forge sets
     * LiquidBlock.LEVEL from the fluid state.
     */
    protected BlockState m_5804_(FluidState s) { return p.block.get().m_49966_(); }

    public static class Source extends ForgeFlowingFluid { public Source(Properties p) { super(p); } }
    public static class Flowing extends ForgeFlowingFluid { public Flowing(Properties p) { super(p); } }

    public static class Properties {
        private final Supplier<? extends FluidType> type; private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends LiquidBlock> block;
        public Properties(Supplier<? extends FluidType> type, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) { this.type = type; this.still = still; this.flowing = flowing; }
        /**
         * This stub ignores these settings and the bucket, while Forge stores them for the fluid.
         */
        public Properties slopeFindDistance(int v) { return this; }
        public Properties levelDecreasePerBlock(int v) { return this; }
        public Properties block(Supplier<? extends LiquidBlock> b) { block = b; return this; }
        public Properties bucket(Supplier<? extends Item> b) { return this; }
    }
}
