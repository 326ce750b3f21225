// Stand-in for net.minecraft.world.level.biome.Biome: only its precipitation kinds (cauldron fill predicates).
package net.minecraft.world.level.biome;

public class Biome {
    public enum Precipitation { NONE, RAIN, SNOW }
}
