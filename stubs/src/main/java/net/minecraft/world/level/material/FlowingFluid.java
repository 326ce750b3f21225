// Stand-in for net.minecraft.world.level.material.FlowingFluid: a fluid with a source and a flowing form and a liquid block.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid m_5615_();
    public abstract Fluid m_5613_();
    public FluidState m_76068_(boolean falling) { return m_5613_().m_76145_(); }
}
