// Stand-in for net.minecraft.world.item.crafting.RecipeType: a kind of recipe (named only).
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
    RecipeType<?> f_44108_ = new RecipeType<>() { @Override public String toString() { return "smelting"; } };
}
