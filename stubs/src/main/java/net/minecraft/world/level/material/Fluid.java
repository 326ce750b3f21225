// Stand-in for net.minecraft.world.level.material.Fluid: a fluid kind with its default fluid state.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    private final FluidState defaultState = new FluidState(this);
    public FluidState m_76145_() { return defaultState; }
    public int m_6718_(LevelReader l) { return 5; }
    protected BlockState m_5804_(FluidState s) { return Blocks.f_50016_.m_49966_(); }
}
