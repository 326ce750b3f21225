// Stand-in for net.minecraft.world.level.block.LeavesBlock: leaves.
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
    public LeavesBlock(Properties p) { super(p); }
}
