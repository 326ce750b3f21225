/*
 * Washes one washable dirty item back into its clean counterpart. This happens either by using it
 * on a water block or a water cauldron, or by using it while the off hand holds a water bottle. A
 * fixed static set decides what is washable, not the item class, so a DirtyItem outside that set
 * does nothing special. Both paths yield exactly one clean item: with a single item the hand slot
 * is replaced, otherwise the stack shrinks and the clean item goes to the inventory or is dropped.
 */
package physiology.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

import physiology.init.ModItems;

public class DirtyItem extends Item {
    
    /**
     * Item produced by washing; it is resolved anew each time a clean stack is created.
     */
    private final RegistryObject<Item> cleanVariant;
    /**
     * Shared by every instance and filled once when the class loads. It holds registry handles, so
     * membership is checked by resolving each handle, not by a set lookup on the item.
     */
    private static final Set<RegistryObject<Item>> WASHABLE_DIRTY_REGISTRY = new HashSet<>();
    
    static {
        WASHABLE_DIRTY_REGISTRY.add(ModItems.DIRTY_LEAF);
        WASHABLE_DIRTY_REGISTRY.add(ModItems.DIRTY_ROCK);
        WASHABLE_DIRTY_REGISTRY.add(ModItems.DIRTY_TREE_BARK);
        WASHABLE_DIRTY_REGISTRY.add(ModItems.DIRTY_FABRIC);
        WASHABLE_DIRTY_REGISTRY.add(ModItems.DIRTY_TOILET_TOKEN);
        WASHABLE_DIRTY_REGISTRY.add(ModItems.DIRTY_COARSE_HEMP_ROPE);
    }
    
    public DirtyItem(Properties properties, RegistryObject<Item> cleanVariant) {
        super(properties);
        this.cleanVariant = cleanVariant;
    }
    
    /**
     * Linear scan that compares each resolved item by identity with the stack's item, so the
     * registry entries must be available when it is called.
     */
    private boolean isWashable(ItemStack stack) {
        for (RegistryObject<Item> registryObject : WASHABLE_DIRTY_REGISTRY) {
            if (registryObject.get() == stack.m_41720_()) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        
        // Non-washable dirty items pass without reaching the parent's use-on handling.
        if (!isWashable(stack)) {
            return InteractionResult.PASS;
        }
        
        // Any block other than water or a water cauldron goes to the parent's default handling.
        if (!state.m_60713_(Blocks.f_49990_) && !state.m_60713_(Blocks.f_152476_)) {
            return super.m_6225_(context);
        }
        
        // The client changes nothing; only the server swaps items, drains the cauldron and plays
        // the sound.
        if (!level.f_46443_) {
            if (stack.m_41613_() == 1) {
                player.m_21008_(context.m_43724_(), new ItemStack(cleanVariant.get()));
            } else {
                stack.m_41774_(1);
                if (!player.m_150109_().m_36054_(new ItemStack(cleanVariant.get()))) {
                    player.m_36176_(new ItemStack(cleanVariant.get()), false);
                }
            }
            
            // Washing in a cauldron uses up one level of its water
            if (state.m_60713_(Blocks.f_152476_)) {
                // A cauldron at level 3 drops to 2, while one at level 1 becomes a plain empty
                // cauldron instead of a water cauldron at level 0.
                int waterLevel = state.m_61143_(LayeredCauldronBlock.f_153514_);
                if (waterLevel > 1) {
                    level.m_7731_(pos, state.m_61124_(LayeredCauldronBlock.f_153514_, waterLevel - 1), 3);
                } else {
                    level.m_7731_(pos, Blocks.f_50256_.m_49966_(), 3);
                }
            }
            
            level.m_5594_(null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 0.5f, 1.0f);
        }
        
        return InteractionResult.m_19078_(level.f_46443_);
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        
        // Non-washable items keep the stack and pass, and no parent behavior runs.
        if (!isWashable(stack)) {
            return InteractionResultHolder.m_19098_(stack);
        }
        
        ItemStack offhand = player.m_21206_();
        // On the client, or on the server with no water bottle in the off hand, control falls to
        // the parent use behavior.
        if (!level.f_46443_) {
            if (isWaterBottle(offhand)) {
                if (stack.m_41613_() == 1) {
                    player.m_21008_(hand, new ItemStack(cleanVariant.get()));
                } else {
                    stack.m_41774_(1);
                    if (!player.m_150109_().m_36054_(new ItemStack(cleanVariant.get()))) {
                        player.m_36176_(new ItemStack(cleanVariant.get()), false);
                    }
                }
                // One water bottle from the off hand is consumed and an empty glass bottle is
                // added to the inventory, or dropped when the inventory is full.
                offhand.m_41774_(1);
                if (!player.m_150109_().m_36054_(new ItemStack(Items.f_42590_))) {
                    player.m_36176_(new ItemStack(Items.f_42590_), false);
                }
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11769_, SoundSource.PLAYERS, 1.0f, 1.0f);
                return InteractionResultHolder.m_19090_(stack);
            }
        }
        
        return super.m_7203_(level, player, hand);
    }
    
    /**
     * Accepts only a potion item holding water. An explicit "Potion" string tag decides directly,
     * so "minecraft:awkward" returns false without consulting PotionUtils; without that tag, the
     * potion read by PotionUtils decides.
     */
    private boolean isWaterBottle(ItemStack stack) {
        if (stack.m_41720_() != Items.f_42589_) {
            return false;
        }
        
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("Potion")) {
            String potionType = tag.m_128461_("Potion");
            return "minecraft:water".equals(potionType);
        }
        
        return PotionUtils.m_43579_(stack) == Potions.f_43599_;
    }
}
