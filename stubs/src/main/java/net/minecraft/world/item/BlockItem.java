// Stand-in for net.minecraft.world.item.BlockItem: an item that places its block (restoring a BlockEntityTag).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; f_41373_.put(block, this); }
    public Block m_40614_() { return block; }

    @Override public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }
    public InteractionResult m_40576_(BlockPlaceContext ctx) {
        if (!ctx.m_7059_()) return InteractionResult.FAIL;
        BlockState state = m_5965_(ctx);
        if (state == null || !m_7429_(ctx, state)) return InteractionResult.FAIL;
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Player player = ctx.m_43723_();
        ItemStack stack = ctx.m_43722_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(state.m_60734_())) {
            CompoundTag beTag = stack.m_41737_("BlockEntityTag");
            BlockEntity be = level.m_7702_(pos);
            // Loads the tag straight in; the game merges it into the entity's saved data and skips
            // it for op-only blocks unless the player is an operator.
            if (beTag != null && be != null) be.m_142466_(beTag);
            block.m_6402_(level, pos, placed, player, stack);
        }
        if (player == null || !player.m_7500_()) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
    protected BlockState m_5965_(BlockPlaceContext ctx) { return block.m_5573_(ctx); }
    protected boolean m_7429_(BlockPlaceContext ctx, BlockState state) { return ctx.m_43725_().m_7731_(ctx.m_8083_(), state, 11); }
}
