// Stand-in for net.minecraft.world.item.crafting.Ingredient: matches stacks by item (tags are not compared, as in the game).
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;
    protected Ingredient(ItemStack[] items) { this.items = items; }
    public static Ingredient m_43927_(ItemStack... stacks) { return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).toArray(ItemStack[]::new)); }
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }
    /**
     * An ingredient with no items matches nothing here, not even an empty stack, unlike the game,
     * where an empty ingredient matches empty stacks.
     */
    @Override public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        for (ItemStack s : items) if (s.m_150930_(stack.m_41720_())) return true;
        return false;
    }
}
