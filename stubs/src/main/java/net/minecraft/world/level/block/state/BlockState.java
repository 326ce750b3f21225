// Stand-in for net.minecraft.world.level.block.state.BlockState: a block with property values; its methods forward to the block's hooks.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { super(block, values); }
    public Block m_60734_() { return f_61112_; }
    public boolean m_60713_(Block b) { return f_61112_ == b; }
    public boolean m_60795_() { return f_61112_ instanceof AirBlock; }
    public boolean m_155947_() { return f_61112_ instanceof EntityBlock; }
    public InteractionResult m_60664_(Level l, Player p, InteractionHand h, BlockHitResult hit) { return f_61112_.m_6227_(this, l, hit.m_82425_(), p, h, hit); }
    /** requiresCorrectToolForDrops */
    public boolean m_60834_() { return f_61112_.f_60439_.requiresTool; }
    public boolean m_204336_(TagKey<Block> t) { return t.contains(f_61112_); }
    public boolean m_60823_() { return f_61112_.m_6724_(this); }
    public void m_222972_(ServerLevel l, BlockPos p, RandomSource r) { f_61112_.m_213898_(this, l, p, r); }
    public FluidState m_60819_() { return f_61112_.m_5888_(this); }
    public VoxelShape m_60808_(BlockGetter l, BlockPos p) { return f_61112_.m_5940_(this, l, p, CollisionContext.m_82749_()); }
    public VoxelShape m_60812_(BlockGetter l, BlockPos p) { return f_61112_.m_5939_(this, l, p, CollisionContext.m_82749_()); }
    /**
     * Also counts any AirBlock as replaceable; the game reads only the replaceable flag from the
     * block's properties, which its air blocks set.
     */
    public boolean m_247087_() { return f_61112_.f_60439_.replaceable || m_60795_(); }
    public void m_60696_(Level l, BlockPos p, BlockState old, boolean moving) { f_61112_.m_6807_(this, l, p, old, moving); }
    public void m_60753_(Level l, BlockPos p, BlockState next, boolean moving) { f_61112_.m_6810_(this, l, p, next, moving); }
    public List<ItemStack> m_287290_(LootParams.Builder b) { return f_61112_.m_49635_(this, b); }
}
