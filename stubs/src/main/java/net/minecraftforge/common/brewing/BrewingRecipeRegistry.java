// Stand-in for net.minecraftforge.common.brewing.BrewingRecipeRegistry: brewing recipes (input + ingredient -> output), first match wins.
package net.minecraftforge.common.brewing;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class BrewingRecipeRegistry {
    private record Recipe(Ingredient input, Ingredient ingredient, ItemStack output) {}
    /**
     * Starts empty, while Forge's list also holds the vanilla potion recipes, so vanilla brewing
     * finds nothing here.
     */
    private static final List<Recipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        return RECIPES.add(new Recipe(input, ingredient, output));
    }
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.m_41619_() || input.m_41613_() != 1 || ingredient.m_41619_()) return ItemStack.f_41583_;
        for (Recipe r : RECIPES) if (r.input.test(input) && r.ingredient.test(ingredient)) return r.output.m_41777_();
        return ItemStack.f_41583_;
    }
    public static List<?> getRecipes() { return Collections.unmodifiableList(RECIPES); }
    public static boolean isValidIngredient(ItemStack stack) {
        return !stack.m_41619_() && RECIPES.stream().anyMatch(r -> r.ingredient.test(stack));
    }
}
