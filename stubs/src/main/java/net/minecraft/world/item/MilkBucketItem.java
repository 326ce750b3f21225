// Stand-in for net.minecraft.world.item.MilkBucketItem: drinking clears all effects and leaves a bucket.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MilkBucketItem extends Item {
    public MilkBucketItem(Properties properties) { super(properties); }

    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Clears every effect, where Forge cures only effects that list milk as a cure.
        if (!level.f_46443_) entity.m_21219_();
        return ItemUtils.consume(stack, entity, new ItemStack(Items.f_42446_));
    }
    @Override public int m_8105_(ItemStack stack) { return 32; }
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }
}
