/*
 * Defines a layered cauldron that holds urine and sets up how pee buckets, pee bottles, empty
 * buckets and glass bottles interact with it. bootstrapInteractions adds the two pour handlers to
 * the shared CauldronInteraction.f_175606_ map and fills this block's own INTERACTIONS map. Both
 * pour handlers end in setUrineCauldron, which writes a urine cauldron at a given level, where 3
 * is full. The INTERACTIONS map is filled only when bootstrapInteractions is called.
 */
package physiology.block;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.loot.LootParams;

import physiology.init.ModBlocks;
import physiology.init.ModItems;

public class UrineCauldronBlock extends LayeredCauldronBlock {
    /**
     * Map created by m_175617_ and passed to the superclass by the constructor, so the entries
     * bootstrapInteractions puts here later are the ones this block uses.
     */
    private static final Map<Item, CauldronInteraction> INTERACTIONS = CauldronInteraction.m_175617_();

    public UrineCauldronBlock(BlockBehaviour.Properties properties) {
        // The precipitation predicate returns false for every input, so no precipitation kind
        // fills this cauldron.
        super(properties, precipitation -> false, INTERACTIONS);
    }

    /** 注册尿液桶/瓶子与炼药锅之间的倒入和舀取交互 */
    public static void bootstrapInteractions() {
        // Putting the pour handlers in the shared f_175606_ map lets a pee bucket or bottle used
        // on a cauldron found through that map turn it into a urine cauldron.
        CauldronInteraction.f_175606_.put(ModItems.PEE_BUCKET.get(), UrineCauldronBlock::pourBucket);
        CauldronInteraction.f_175606_.put(ModItems.PEE_BOTTLE.get(), UrineCauldronBlock::pourBottle);

        // 空桶舀尿液
        INTERACTIONS.put(Items.f_42446_, (state, level, pos, player, hand, stack) -> CauldronInteraction.m_175635_(state, level, pos, player, hand, stack, new ItemStack(ModItems.PEE_BUCKET.get()), s -> s.m_61143_(LayeredCauldronBlock.f_153514_) >= 3, SoundEvents.f_11781_));
        // 尿液桶/尿液瓶倒入
        INTERACTIONS.put(ModItems.PEE_BUCKET.get(), UrineCauldronBlock::pourBucket);
        INTERACTIONS.put(ModItems.PEE_BOTTLE.get(), UrineCauldronBlock::pourBottle);
        // 玻璃瓶舀尿液
        INTERACTIONS.put(Items.f_42590_, (state, level, pos, player, hand, stack) -> {
            // When f_46443_ is set, it returns SUCCESS and leaves the block, the stack and the
            // hand unchanged.
            if (level.f_46443_) {
                return InteractionResult.SUCCESS;
            }
            // m_41813_ takes the glass bottle from stack and returns what the hand should hold
            // with a new pee bottle. The next line places that result back in the hand.
            ItemStack result = ItemUtils.m_41813_(stack, player, new ItemStack(ModItems.PEE_BOTTLE.get()));
            player.m_21008_(hand, result);
            // Lowers the cauldron by one level. Unlike the bucket scoop, this path has no level
            // check.
            LayeredCauldronBlock.m_153559_(state, level, pos);
            level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1f, 1f);
            return InteractionResult.CONSUME;
        });
    }

    /**
     * Fills straight to level 3, whatever the cauldron held. Only a urine cauldron already at 3 is
     * left alone, and then the bucket is kept. Any other state is overwritten, including a urine
     * cauldron at level 1.
     */
    private static InteractionResult pourBucket(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (state.m_60713_(ModBlocks.URINE_CAULDRON.get()) && state.m_61143_(LayeredCauldronBlock.f_153514_) >= 3) {
            return InteractionResult.CONSUME;
        }
        setUrineCauldron(level, pos, 3);
        // When m_7500_ is false, one pee bucket is used. An empty bucket is added to the
        // inventory, or handed to m_36176_ when m_36054_ reports it did not fit.
        if (!player.m_7500_()) {
            stack.m_41774_(1);
            ItemStack empty = new ItemStack(Items.f_42446_);
            if (!player.m_150109_().m_36054_(empty)) {
                player.m_36176_(empty, false);
            }
        }
        level.m_5594_(null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1f, 1f);
        return InteractionResult.CONSUME;
    }

    /**
     * Adds one level, counting any block that is not a urine cauldron as 0. For example, a level-2
     * urine cauldron becomes 3, and an empty cauldron becomes 1. At 3 it returns CONSUME without
     * using the bottle.
     */
    private static InteractionResult pourBottle(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        int current = state.m_60713_(ModBlocks.URINE_CAULDRON.get()) ? state.m_61143_(LayeredCauldronBlock.f_153514_) : 0;
        if (current >= 3) {
            return InteractionResult.CONSUME;
        }
        setUrineCauldron(level, pos, current + 1);
        ItemStack result = ItemUtils.m_41813_(stack, player, new ItemStack(Items.f_42590_));
        player.m_21008_(hand, result);
        level.m_5594_(null, pos, SoundEvents.f_11769_, SoundSource.BLOCKS, 1f, 1f);
        return InteractionResult.CONSUME;
    }

    /**
     * Writes a fresh default urine-cauldron state with only the level changed. The callers pass 3
     * or current + 1 with current below 3, so levelValue stays within 1 to 3.
     */
    private static void setUrineCauldron(Level level, BlockPos pos, int levelValue) {
        level.m_46597_(pos, ModBlocks.URINE_CAULDRON.get().m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, levelValue));
    }

    /**
     * Returns false for every Fluid passed in, so this inherited fluid check never succeeds for
     * this block.
     */
    @Override
    protected boolean m_142087_(Fluid fluid) {
        return false;
    }

    /** 掉落自己 */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Ignores the loot parameters and returns exactly one stack of this block's item, whatever
        // the fill level.
        return List.of(new ItemStack(m_5456_()));
    }
}
