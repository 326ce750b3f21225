/*
 * Implements a directional chamber pot whose block entity holds a poop count and that reacts to
 * right-clicks in two ways. With an item in the ItemTags tag checked below, the server drops the
 * stored poop as items, damages the held item by the same amount, resets the count and swaps this
 * block for CHAMBER_POT with the same facing. With any other item, the server seats the player on
 * a new SeatEntity unless one already exists at the position. When broken, a non-zero count is
 * copied into the dropped item's BlockEntityTag so the contents travel with the item.
 */
package physiology.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import physiology.Physiology;
import physiology.block.entity.PoopChamberPotBlockEntity;
import physiology.entity.SeatEntity;
import physiology.init.ModBlocks;

public class PoopChamberPotBlock extends HorizontalDirectionalBlock implements EntityBlock {

    /**
     * Hollow box in 1/16 units: a floor 2 high plus four walls 2 thick at full height. The north
     * and south walls span the full width, while west and east fill the gap between them (z 2 to
     * 14).
     */
    private static final VoxelShape OUTER_WALLS = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 16, 2, 16),
            Block.m_49796_(0, 2, 0, 16, 16, 2),
            Block.m_49796_(0, 2, 14, 16, 16, 16),
            Block.m_49796_(0, 2, 2, 2, 16, 14),
            Block.m_49796_(14, 2, 2, 16, 16, 14)
    );

    /**
     * Lump inside the bowl, 8x8 and centred, from the floor top (2) up to 7. It is joined with the
     * walls, so it is part of the outline too.
     */
    private static final VoxelShape POOP_INSIDE = Block.m_49796_(4, 2, 4, 12, 7, 12);

    private static final VoxelShape SHAPE = Shapes.m_83110_(OUTER_WALLS, POOP_INSIDE);

    public PoopChamberPotBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH. This works only because the facing property is added in
        // the builder method below.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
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
        // Only facing is set from the context, by way of m_122424_. Every other property keeps its
        // default.
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);

        // The tag check runs before the seat logic, so a tagged item never seats the player. On
        // the client this branch does nothing but return the result.
        if (held.m_204117_(ItemTags.f_271138_)) {
            if (!level.f_46443_) {
                Physiology.LOGGER.info("Player {} used shovel on poop chamber pot at {}",
                        player.m_7755_().getString(), pos);

                BlockEntity be = level.m_7702_(pos);
                // If the block entity is missing or of another type, only a warning is logged and
                // nothing else changes.
                if (be instanceof PoopChamberPotBlockEntity pot) {
                    int count = pot.getPoopCount();

                    if (count > 0) {
                        // Damage equals the stored count, so cleaning a pot that holds 5 costs 5.
                        // The callback gets the player and the hand that was used.
                        held.m_41622_(count, player, p -> p.m_21190_(hand));

                        ItemStack poopStack = new ItemStack(ModBlocks.POOP_ITEM.get(), count);
                        Block.m_49840_(level, pos, poopStack);

                        // After this reset, a second use on the same entity takes the empty branch
                        // and only shows the empty message.
                        pot.setPoopCount(0);

                        // CHAMBER_POT 블록으로 교체 (방향 유지)
                        level.m_7731_(pos, ModBlocks.CHAMBER_POT.get().m_49966_().m_61124_(f_54117_, state.m_61143_(f_54117_)), 3);

                        level.m_5594_(null, pos, SoundEvents.f_12392_, SoundSource.BLOCKS, 0.5F, 1.0F);
                        player.m_5661_(Component.m_237115_("message.physiology.poop_chamber_pot_cleaned"), true);

                        Physiology.LOGGER.info("Cleaned poop chamber pot, dropped {} poop items", count);
                    } else {
                        player.m_5661_(Component.m_237115_("message.physiology.poop_chamber_pot_empty"), true);
                    }
                } else {
                    Physiology.LOGGER.warn("BlockEntity at {} is not PoopChamberPotBlockEntity, found: {}",
                            pos, be);
                }
            }

            // Returns the same side-dependent result whether the pot was cleaned, was empty or had
            // no matching entity.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        if (!level.f_46443_) {
            // Only one seat per position. If a SeatEntity is already there, the click does nothing
            // and the player is not put on the existing seat.
            SeatEntity existingSeat = SeatEntity.getSeatAt(level, pos);
            if (existingSeat == null) {
                SeatEntity seat = new SeatEntity(level, pos);
                // The seat sits at the block's horizontal centre, 0.7 above its base. For example,
                // block (10, 64, -3) gives (10.5, 64.7, -2.5).
                seat.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.7, pos.m_123343_() + 0.5);
                level.m_7967_(seat);
                player.m_20329_(seat);
            }
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public List<ItemStack> m_49635_(
            BlockState state,
            LootParams.Builder builder
    ) {
        // builder에서 블록 엔티티 가져오기
        BlockEntity be = builder.m_287159_(LootContextParams.f_81462_);

        // If the loot parameters carry no pot block entity, the inherited drops apply instead.
        if (be instanceof PoopChamberPotBlockEntity pot) {
            ItemStack stack = new ItemStack(this.m_5456_());

            // 똥이 있다면 정보를 아이템에 저장
            if (pot.getPoopCount() > 0) {
                // An empty pot drops a plain item with no tag. Only a count above 0 is written,
                // under BlockEntityTag, by the entity's own saveToItem.
                CompoundTag tag = new CompoundTag();
                pot.saveToItem(tag); // BlockEntity의 데이터를 태그로 저장
                stack.m_41700_("BlockEntityTag", tag); // 아이템 스택에 태그 적용
            }

            return List.of(stack);
        }

        return super.m_49635_(state, builder);
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Returns false for every path computation type.
        return false;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every state gets a PoopChamberPotBlockEntity, which holds the count read by the
        // interaction and loot methods.
        return new PoopChamberPotBlockEntity(pos, state);
    }
}
