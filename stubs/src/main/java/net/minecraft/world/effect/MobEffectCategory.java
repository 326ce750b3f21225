// Stand-in for net.minecraft.world.effect.MobEffectCategory: effect category.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
