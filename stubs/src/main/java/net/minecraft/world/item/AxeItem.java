// Stand-in for net.minecraft.world.item.AxeItem: strips logs on use, through Forge's BlockToolModificationEvent.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.level.BlockEvent;

public class AxeItem extends Item {
    private static Map<Block, Block> strippables;

    public AxeItem(Properties properties) { super(properties); }

    public static BlockState getAxeStrippingState(BlockState state) {
        // Holds one block pair; the game's table lists every strippable log, stem and wood block.
        if (strippables == null) strippables = Map.of(Blocks.f_49999_, Blocks.f_50010_);
        Block b = strippables.get(state.m_60734_());
        // Gives the default state, where the game copies the source block's axis onto the stripped
        // one.
        return b == null ? null : b.m_49966_();
    }

    @Override public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        BlockState state = level.m_8055_(pos);
        BlockEvent.BlockToolModificationEvent ev = new BlockEvent.BlockToolModificationEvent(state, ctx, ToolActions.AXE_STRIP, false);
        BlockState next = MinecraftForge.EVENT_BUS.post(ev) ? null : ev.getFinalState() != state ? ev.getFinalState() : getAxeStrippingState(state);
        if (next == null) return InteractionResult.PASS;
        level.m_7731_(pos, next, 11);
        if (ctx.m_43723_() != null) ctx.m_43722_().m_41622_(1, ctx.m_43723_(), p -> p.m_21190_(ctx.m_43724_()));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
