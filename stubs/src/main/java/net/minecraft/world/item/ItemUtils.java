// Stand-in for net.minecraft.world.item.ItemUtils: start-using and filled-container helpers.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemUtils {
    public static InteractionResultHolder<ItemStack> m_150959_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }
    /** Spends one of empty and hands back filled: as the stack when it ran out, else into the inventory (dropped if full); creative keeps empty. */
    public static ItemStack m_41813_(ItemStack empty, Player player, ItemStack filled) {
        boolean creative = player.m_7500_();
        if (!creative) empty.m_41774_(1);
        if (!creative && empty.m_41619_()) return filled;
        if (!player.m_150109_().m_36054_(filled)) player.m_36176_(filled, false);
        return empty;
    }
    /** Drinking: spends one unless creative and returns the container when the stack ran out, else gives it to the player. */
    static ItemStack consume(ItemStack stack, LivingEntity entity, ItemStack container) {
        Player p = entity instanceof Player pl ? pl : null;
        if (p != null && p.m_7500_()) return stack;
        stack.m_41774_(1);
        if (stack.m_41619_()) return container;
        if (p != null && !p.m_150109_().m_36054_(container)) p.m_36176_(container, false);
        return stack;
    }
}
