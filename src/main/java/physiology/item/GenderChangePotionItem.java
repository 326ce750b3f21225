/*
 * Drinkable item that, on the server, sets a ServerPlayer's gender to the one fixed at
 * construction when the common config allows it, and always gives back an empty glass bottle. It
 * is built as food with zero nutrition and saturation so the drinking flow applies, and it uses
 * the drink animation with the same sound for drinking and eating.
 */
package physiology.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import physiology.capability.Gender;
import physiology.config.PhysiologyConfig;
import physiology.event.ModEvents;
import physiology.util.AdvancementHelper;

public class GenderChangePotionItem extends Item {
    
    /**
     * Gender applied on every drink; it is the same for every stack of this item instance.
     */
    private final Gender targetGender;
    
    public GenderChangePotionItem(Properties properties, Gender targetGender) {
        super(properties.m_41489_(new FoodProperties.Builder()
                .m_38765_()
                .m_38760_(0)
                .m_38758_(0.0f)
                .m_38767_()));
        this.targetGender = targetGender;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11911_;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            // With the option off, the potion is still consumed and the bottle still returned, but
            // gender and advancement stay unchanged.
            if (PhysiologyConfig.COMMON.genderChangePotionEnabled.get()) {
                ModEvents.setGender(player, targetGender);
                AdvancementHelper.grantAdvancement(player, "gender_change");
            }
        }

        ItemStack result = super.m_5922_(stack, level, entity);
        // Hand back the empty bottle
        if (result.m_41619_()) {
            return new ItemStack(Items.f_42590_);
        }
        // When potions remain in the stack, the bottle goes to the inventory, or is dropped if the
        // inventory is full.
        if (entity instanceof Player playerEntity) {
            if (!playerEntity.m_150109_().m_36054_(new ItemStack(Items.f_42590_))) {
                playerEntity.m_36176_(new ItemStack(Items.f_42590_), false);
            }
        }
        return result;
    }
}
