// Stand-in for net.minecraft.world.item.PotionItem: a drinkable potion that applies its effects and leaves a glass bottle.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionItem extends Item {
    public PotionItem(Properties properties) { super(properties); }

    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Skips the stack's custom effects and adds instant effects like timed ones; the game
        // applies those at once.
        if (!level.f_46443_) for (MobEffectInstance e : PotionUtils.m_43579_(stack).m_43488_()) entity.m_7292_(new MobEffectInstance(e));
        return ItemUtils.consume(stack, entity, new ItemStack(Items.f_42590_));
    }
    @Override public int m_8105_(ItemStack stack) { return 32; }
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }
}
