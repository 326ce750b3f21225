// Stand-in for net.minecraft.world.item.alchemy.PotionUtils: the potion id kept in a stack's "Potion" tag.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = ForgeRegistries.POTIONS.getKey(potion);
        if (potion == Potions.f_43598_) { if (stack.m_41783_() != null) stack.m_41783_().m_128473_("Potion"); }
        else stack.m_41784_().m_128359_("Potion", id.toString());
        return stack;
    }
    public static Potion m_43579_(ItemStack stack) {
        String id = stack.m_41783_() == null ? "" : stack.m_41783_().m_128461_("Potion");
        Potion p = id.isEmpty() ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(id));
        return p == null ? Potions.f_43598_ : p;
    }
}
