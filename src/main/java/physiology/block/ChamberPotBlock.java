/*
 * Seat block with a horizontal facing. When f_46443_ is false and no seat exists at the position,
 * using it spawns a SeatEntity 0.8 above the block's base at its centre and mounts the player. Its
 * shape is a hollow box, m_7357_ is false for every path type, and it always drops one of itself.
 */
package physiology.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import physiology.entity.SeatEntity;

public class ChamberPotBlock extends HorizontalDirectionalBlock {

    /**
     * On the 0 to 16 grid: a floor 2 high, then front and back walls spanning the full width, plus
     * side walls at z 2 to 14 that fill the gap between them, leaving a 12 by 12 well open from y
     * 2 upward.
     */
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 16, 2, 16),
            Block.m_49796_(0, 2, 0, 16, 16, 2),
            Block.m_49796_(0, 2, 14, 16, 16, 16),
            Block.m_49796_(0, 2, 2, 2, 16, 14),
            Block.m_49796_(14, 2, 2, 16, 16, 14)
    );

    public ChamberPotBlock(Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing comes from the placement context's direction and is passed through m_122424_,
        // as in the sibling blocks.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && SeatEntity.getSeatAt(level, pos) == null) {
            SeatEntity seat = new SeatEntity(level, pos);
            // This overrides the position the SeatEntity constructor gives. For a block at (10,
            // 64, -3) the seat goes to (10.5, 64.8, -2.5); BedpanBlock keeps the constructor's
            // position instead.
            seat.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.8, pos.m_123343_() + 0.5);
            level.m_7967_(seat);
            player.m_20329_(seat);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The builder is ignored, so no loot table is consulted and every break yields exactly one
        // item.
        return List.of(new ItemStack(this.m_5456_()));
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType pathType) {
        return false;
    }
}
