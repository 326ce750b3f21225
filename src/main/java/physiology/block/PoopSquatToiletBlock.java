/*
 * Defines a flat, directional, waterloggable squat toilet that becomes the SQUAT_TOILET block when
 * a player clicks it while m_6144_ is true. On the server that click plays TOILET_FLUSHING, grants
 * the clean_squat advancement to server players and writes a new state that keeps this block's
 * facing and WATERLOGGED values. Placement, the reported fluid state and neighbour updates all
 * read WATERLOGGED, so the water at the position follows that flag. Breaking the block drops one
 * copy of itself no matter how it was broken.
 */
package physiology.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import physiology.init.ModBlocks;
import physiology.init.ModSounds;
import physiology.util.AdvancementHelper;

public class PoopSquatToiletBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {
    /**
     * A shared BlockStateProperties flag. It works only because it is added in the state builder
     * and given a default of false, both done in this class.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Box 16x16 across but only 0.1/16 of a block tall, so the outline lies almost flat on the
     * floor.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(
            0, 0, 0,
            16, 0.1, 16
    );

    public PoopSquatToiletBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, WATERLOGGED);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Reads the fluid already at the target position. WATERLOGGED is true only when its type
        // equals the fluid checked below; any other fluid, or none, gives false.
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return this.m_49966_()
                .m_61124_(f_54117_, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // When waterlogged, reports that fluid's m_76068_(false) state; otherwise reports the
        // inherited fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // On any neighbour change while waterlogged, schedules a tick for the fluid using the
            // delay from m_6718_, then leaves the returned state to the parent.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // A click while m_6144_ is false returns PASS and does nothing here. The conversion runs
        // only on the server; the client just returns the side-dependent result.
        if (player.m_6144_()) {
            if (!level.f_46443_) {
                level.m_5594_(null, pos, ModSounds.TOILET_FLUSHING.get(), SoundSource.BLOCKS,
                        0.5F, 1.0F);

                // 깨끗한 화장실 업적 부여
                if (player instanceof ServerPlayer sp) {
                    AdvancementHelper.grantAdvancement(sp, "clean_squat");
                }

                // Waterlogged 상태 유지
                boolean waterlogged = state.m_61143_(WATERLOGGED);

                // The properties come from SquatToiletBlock, so both blocks must use the same
                // facing and WATERLOGGED property objects for the copied values to apply.
                BlockState newState = ModBlocks.SQUAT_TOILET.get()
                        .m_49966_()
                        .m_61124_(SquatToiletBlock.f_54117_, state.m_61143_(f_54117_))
                        .m_61124_(SquatToiletBlock.WATERLOGGED, waterlogged);

                level.m_7731_(pos, newState, 3);
            }

            return InteractionResult.m_19078_(level.f_46443_);
        }

        return InteractionResult.PASS;
    }

    /**
     * Ignores the loot builder entirely, so tools and the loot table have no effect: exactly one
     * item of this block is always dropped.
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // 블록 자신을 아이템으로 드롭
        return List.of(new ItemStack(this.m_5456_()));
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Returns false for every path computation type.
        return false;
    }
}
