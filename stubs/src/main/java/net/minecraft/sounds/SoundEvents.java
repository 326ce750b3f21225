// Stand-in for net.minecraft.sounds.SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11769_ = s("item.bottle.empty"), f_11770_ = s("item.bottle.fill"), f_11778_ = s("item.bucket.empty"),
        f_11781_ = s("item.bucket.fill"), f_11852_ = s("block.end_portal_frame.fill"), f_11911_ = s("entity.generic.drink"), f_11912_ = s("entity.generic.eat"),
        f_11917_ = s("entity.generic.splash"), f_12011_ = s("block.iron_trapdoor.close"), f_12012_ = s("block.iron_trapdoor.open"),
        f_12031_ = s("block.lava.extinguish"), f_12392_ = s("item.shovel.flatten"), f_12540_ = s("entity.player.splash"),
        f_144074_ = s("item.bone_meal.use");
    /**
     * Not registered, unlike Minecraft, which adds each to the sound event registry.
     */
    private static SoundEvent s(String id) { return SoundEvent.m_262824_(new ResourceLocation(id)); }
}
