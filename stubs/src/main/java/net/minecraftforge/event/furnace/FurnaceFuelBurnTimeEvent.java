// Stand-in for net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent: asks listeners for an item's furnace burn time.
package net.minecraftforge.event.furnace;

import javax.annotation.Nullable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event {
    private final ItemStack itemStack;
    private int burnTime;

    /**
     * In this stub recipeType is ignored, while Forge keeps it for getRecipeType.
     */
    public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime, @Nullable RecipeType<?> recipeType) {
        this.itemStack = itemStack;
        this.burnTime = burnTime;
    }
    public ItemStack getItemStack() { return itemStack; }
    public int getBurnTime() { return burnTime; }
    public void setBurnTime(int burnTime) {
        if (burnTime >= 0) { this.burnTime = burnTime; setCanceled(true); }
    }
}
