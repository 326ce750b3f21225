// Stand-in for net.minecraft.world.level.block.FallingBlock: a gravity block (falling itself is not simulated).
package net.minecraft.world.level.block;

public class FallingBlock extends Block {
    public FallingBlock(Properties p) { super(p); }
}
