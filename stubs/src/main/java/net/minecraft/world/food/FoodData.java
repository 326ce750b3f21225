// Stand-in for net.minecraft.world.food.FoodData: a player's food level (0-20).
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class FoodData {
    private int foodLevel = 20;

    public int m_38702_() { return foodLevel; }
    public void m_38705_(int level) { foodLevel = level; }
    public boolean m_38721_() { return foodLevel < 20; }
    public void m_38707_(int nutrition, float saturationModifier) {
        // The saturation modifier is ignored, whereas the game also raises saturation.
        foodLevel = Math.min(nutrition + foodLevel, 20);
    }
    public void eat(ItemStack stack, LivingEntity entity) {
        FoodProperties f = stack.m_41720_().getFoodProperties(stack, entity);
        if (f != null) m_38707_(f.m_38744_(), f.m_38745_());
    }
}
