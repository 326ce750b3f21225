/*
 * Turns a clean item into its dirty counterpart when it removes the stench effect, either from the
 * holder on a plain use or from another player it is used on. Both paths run only on the server
 * and end in convertToDirty. That method grants advancements based on which clean item was spent,
 * swaps or splits the stack so exactly one dirty item comes out, and applies optional self-damage.
 * A player without stench, or a target that is not a player, leaves the stack untouched.
 */
package physiology.item;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;
import physiology.damage.ModDamageTypes;
import physiology.init.ModEffects;
import physiology.init.ModItems;
import physiology.util.AdvancementHelper;

public class CleansingItem extends Item {
    
    /**
     * Item that replaces each consumed clean item; it is resolved on every use rather than at
     * construction.
     */
    private final RegistryObject<Item> dirtyVariant;
    /**
     * Damage dealt to the user after each cleaning; zero, the default from the two-argument
     * constructor, turns it off.
     */
    private final float selfDamage;
    
    public CleansingItem(Properties properties, RegistryObject<Item> dirtyVariant, float selfDamage) {
        super(properties);
        this.dirtyVariant = dirtyVariant;
        this.selfDamage = selfDamage;
    }
    
    public CleansingItem(Properties properties, RegistryObject<Item> dirtyVariant) {
        this(properties, dirtyVariant, 0.0f);
    }
    
    public Item getDirtyVariant() {
        return dirtyVariant.get();
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Only the server removes the effect and swaps items; the client always returns a pass
        // result with the unchanged stack.
        if (!level.f_46443_) {
            if (player.m_21023_(ModEffects.STENCH.get())) {
                player.m_21195_(ModEffects.STENCH.get());
                ItemStack result = convertToDirty(player, hand, stack);
                Physiology.LOGGER.info("Player {} used cleansing item to remove stench", 
                    player.m_7755_().getString());
                // The holder carries whatever convertToDirty produced: the new dirty stack when
                // the last item was spent, otherwise the same clean stack shrunk by one.
                return InteractionResultHolder.m_19092_(result, false);
            }
            
            // A player without stench gets a pass, so nothing is consumed.
            return InteractionResultHolder.m_19098_(stack);
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // The client passes at once; the target check and the item change happen only on the
        // server.
        if (player.m_9236_().f_46443_) {
            return InteractionResult.PASS;
        }

        // A player who still stinks cannot clean someone else
        if (player.m_21023_(ModEffects.STENCH.get())) {
            return InteractionResult.PASS;
        }

        // Only players can be cleaned; any other living target falls through to the final pass.
        if (target instanceof Player targetPlayer) {
            if (targetPlayer.m_21023_(ModEffects.STENCH.get())) {
                targetPlayer.m_21195_(ModEffects.STENCH.get());
                // Its return value is not needed because the dirty item is already in the hand or
                // inventory; the user also receives the same item advancements as when cleaning
                // themselves.
                convertToDirty(player, hand, stack);
                
                if (player instanceof ServerPlayer serverPlayer) {
                    AdvancementHelper.grantAdvancement(serverPlayer, "help_other");
                }
                
                player.m_213846_(Component.m_237110_("message.physiology.cleaned_other", 
                        targetPlayer.m_7755_().getString()));
                targetPlayer.m_213846_(Component.m_237110_("message.physiology.cleaned_by", 
                        player.m_7755_().getString()));
                Physiology.LOGGER.info("Player {} cleaned stench from {}", 
                        player.m_7755_().getString(), targetPlayer.m_7755_().getString());
                return InteractionResult.SUCCESS;
            } else {
                // A target without stench costs nothing, and only the user gets a message.
                player.m_213846_(Component.m_237110_("message.physiology.target_no_stench", 
                        targetPlayer.m_7755_().getString()));
                return InteractionResult.PASS;
            }
        }

        return InteractionResult.PASS;
    }
    
    /**
     * Spends one clean item and returns the stack the caller should hand back. Advancements go
     * only to a ServerPlayer, and the chain stops at the first match, so each use grants
     * "clean_yourself" plus at most one item-specific advancement.
     */
    private ItemStack convertToDirty(Player player, InteractionHand hand, ItemStack stack) {
        Item dirtyVariantItem = dirtyVariant.get();
        ItemStack dirtyStack = new ItemStack(dirtyVariantItem);
        
        if (player instanceof ServerPlayer serverPlayer) {
            AdvancementHelper.grantAdvancement(serverPlayer, "clean_yourself");
            
            Item cleanItem = stack.m_41720_();
            if (cleanItem == ModItems.LEAF.get() || 
                cleanItem == ModItems.ROCK.get() || 
                cleanItem == ModItems.TREE_BARK.get()) {
                AdvancementHelper.grantAdvancement(serverPlayer, "rough_clean");
            } else if (cleanItem == ModItems.COARSE_HEMP_ROPE.get()) {
                AdvancementHelper.grantAdvancement(serverPlayer, "hemp_clean");
            } else if (cleanItem == ModItems.TOILET_TOKEN.get()) {
                AdvancementHelper.grantAdvancement(serverPlayer, "ancient_wise");
            } else if (cleanItem == ModItems.FABRIC.get()) {
                AdvancementHelper.grantAdvancement(serverPlayer, "soft_clean");
            } else if (cleanItem == ModItems.GRASS_PAPER.get()) {
                AdvancementHelper.grantAdvancement(serverPlayer, "grass_paper_clean");
            } else if (cleanItem == ModItems.TOILET_PAPER.get()) {
                AdvancementHelper.grantAdvancement(serverPlayer, "modern_clean");
            } else if (isColoredToiletPaper(cleanItem)) {
                AdvancementHelper.grantAdvancement(serverPlayer, "colorful_clean");
            }
        }
        
        ItemStack result;
        // With one item left, the dirty item replaces the hand slot. For example, a stack of 5
        // keeps 4 clean items in hand, and the dirty one goes to the inventory or is dropped when
        // the inventory is full.
        if (stack.m_41613_() == 1) {
            player.m_21008_(hand, dirtyStack);
            result = dirtyStack;
        } else {
            stack.m_41774_(1);
            if (!player.m_150109_().m_36054_(dirtyStack)) {
                player.m_36176_(dirtyStack, false);
            }
            result = stack;
        }
        
        // Creative and spectator players take no self-damage, and a selfDamage of zero or less
        // skips the hurt call entirely.
        if (selfDamage > 0 && !player.m_7500_() && !player.m_5833_()) {
            player.m_6469_(ModDamageTypes.roughClean(player.m_9236_()), selfDamage);
        }
        
        return result;
    }
    
    /**
     * True for any of the fifteen dyed toilet paper variants; plain toilet paper is matched
     * earlier in convertToDirty and never reaches this check.
     */
    private boolean isColoredToiletPaper(Item item) {
        return item == ModItems.LIGHTBLUE_TOILET_PAPER.get() ||
               item == ModItems.PINK_TOILET_PAPER.get() ||
               item == ModItems.RED_TOILET_PAPER.get() ||
               item == ModItems.BLUE_TOILET_PAPER.get() ||
               item == ModItems.ORANGE_TOILET_PAPER.get() ||
               item == ModItems.MAGENTA_TOILET_PAPER.get() ||
               item == ModItems.YELLOW_TOILET_PAPER.get() ||
               item == ModItems.LIME_TOILET_PAPER.get() ||
               item == ModItems.GRAY_TOILET_PAPER.get() ||
               item == ModItems.LIGHT_GRAY_TOILET_PAPER.get() ||
               item == ModItems.CYAN_TOILET_PAPER.get() ||
               item == ModItems.PURPLE_TOILET_PAPER.get() ||
               item == ModItems.BROWN_TOILET_PAPER.get() ||
               item == ModItems.GREEN_TOILET_PAPER.get() ||
               item == ModItems.BLACK_TOILET_PAPER.get();
    }
}
