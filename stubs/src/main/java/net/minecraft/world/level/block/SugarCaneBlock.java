// Stand-in for net.minecraft.world.level.block.SugarCaneBlock: sugar cane.
package net.minecraft.world.level.block;

public class SugarCaneBlock extends Block {
    public SugarCaneBlock(Properties p) { super(p); }
}
