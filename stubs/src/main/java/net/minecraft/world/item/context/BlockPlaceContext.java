// Stand-in for net.minecraft.world.item.context.BlockPlaceContext: where a block item places: the clicked block if replaceable, else the block beside the face.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext c) { this(c.m_43725_(), c.m_43723_(), c.m_43724_(), c.m_43722_(), c.m_43718_()); }
    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        relativePos = hit.m_82425_().m_121945_(hit.m_82434_());
        // Asks only whether the state is replaceable; the game passes this context, so held items
        // such as slabs or snow can merge into the block.
        replaceClicked = level.m_8055_(hit.m_82425_()).m_247087_();
    }
    @Override public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }
    public boolean m_7059_() { return replaceClicked || m_43725_().m_8055_(m_8083_()).m_247087_(); }
}
