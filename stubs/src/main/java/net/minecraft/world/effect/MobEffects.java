// Stand-in for net.minecraft.world.effect.MobEffects: the vanilla effects the code names, in the effect registry.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    /**
     * Unlike Minecraft, no attribute modifiers are added, so speed, slowness and weakness change
     * nothing.
     */
    public static final MobEffect f_19596_ = reg("speed", MobEffectCategory.BENEFICIAL, 0x33EBFF);
    public static final MobEffect f_19597_ = reg("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0);
    public static final MobEffect f_19604_ = reg("nausea", MobEffectCategory.HARMFUL, 0x551D4A);
    public static final MobEffect f_19612_ = reg("hunger", MobEffectCategory.HARMFUL, 0x587653);
    public static final MobEffect f_19613_ = reg("weakness", MobEffectCategory.HARMFUL, 0x484D48);
    public static final MobEffect f_19614_ = reg("poison", MobEffectCategory.HARMFUL, 0x87A363);

    private static MobEffect reg(String id, MobEffectCategory c, int color) {
        MobEffect e = new MobEffect(c, color);
        ForgeRegistries.MOB_EFFECTS.register(id, e);
        return e;
    }
}
