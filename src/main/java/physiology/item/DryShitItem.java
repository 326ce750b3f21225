/*
 * Food item that, when a ServerPlayer finishes eating it on the server, rolls three independent
 * chances of a status effect and then grants an advancement.
 */
package physiology.item;

import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import physiology.util.AdvancementHelper;

public class DryShitItem extends Item {
    
    /**
     * One generator shared by all stacks; each roll takes its own draw.
     */
    private static final Random RANDOM = new Random();
    
    public DryShitItem(Properties properties) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38760_(4)
                .m_38758_(0.25f)
                .m_38765_()
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            // The rolls are independent at 80%, 30% and 20%, so an eater may get none, some or all
            // three. Durations are 300, 600 and 100 ticks, and the second effect uses amplifier 1.
            if (RANDOM.nextFloat() < 0.8f) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 0));
            }
            if (RANDOM.nextFloat() < 0.3f) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 600, 1));
            }
            if (RANDOM.nextFloat() < 0.2f) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
            }
            AdvancementHelper.grantAdvancement(player, "eat_dry_shit");
        }

        // The parent applies the food and consumes the stack, whether or not any effect was
        // rolled.
        return super.m_5922_(stack, level, entity);
    }
}
