// Stand-in for net.minecraftforge.common.crafting.StrictNBTIngredient: matches a stack of the same item with the same tag (damage included).
package net.minecraftforge.common.crafting;

import javax.annotation.Nullable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class StrictNBTIngredient extends Ingredient {
    private final ItemStack stack;
    protected StrictNBTIngredient(ItemStack stack) { super(new ItemStack[] {stack}); this.stack = stack; }
    public static StrictNBTIngredient of(ItemStack stack) { return new StrictNBTIngredient(stack); }
    @Override public boolean test(@Nullable ItemStack input) { return input != null && ItemStack.m_150942_(stack, input); }
}
