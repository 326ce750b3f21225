// Stand-in for net.minecraft.world.item.alchemy.Potions: the vanilla potions the code names, in the potion registry.
package net.minecraft.world.item.alchemy;

import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    public static final Potion f_43598_ = reg("empty"), f_43599_ = reg("water"), f_43602_ = reg("awkward");
    private static Potion reg(String id) { Potion p = new Potion(); ForgeRegistries.POTIONS.register(id, p); return p; }
}
