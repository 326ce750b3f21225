/*
 * Registers three potions that all apply the same MobEffects.f_19604_ effect and report one shared
 * color, differing only in duration and amplifier. As with the other registers, nothing is
 * constructed until register attaches POTIONS to the mod event bus.
 */
package physiology.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;

public class ModPotions
{
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, Physiology.MOD_ID);

    private static final int POOP_COLOR = 0x8B4513;

    /**
     * Durations are in game ticks at 20 per second. That makes 3600 three minutes here, 9600 eight
     * minutes for POOP_LONG and 1800 ninety seconds for POOP_STRONG. POOP_STRONG trades that
     * shorter time for amplifier 1, the second level, instead of 0.
     */
    public static final RegistryObject<Potion> POOP = POTIONS.register("poop", () -> new Potion(new MobEffectInstance(MobEffects.f_19604_, 3600, 0)) {
        // Each anonymous subclass repeats this override so that all three potions return
        // POOP_COLOR.
        public int getColor() { return POOP_COLOR; }
    });

    public static final RegistryObject<Potion> POOP_LONG = POTIONS.register("poop_long", () -> new Potion(new MobEffectInstance(MobEffects.f_19604_, 9600, 0)) {
        public int getColor() { return POOP_COLOR; }
    });

    public static final RegistryObject<Potion> POOP_STRONG = POTIONS.register("poop_strong", () -> new Potion(new MobEffectInstance(MobEffects.f_19604_, 1800, 1)) {
        public int getColor() { return POOP_COLOR; }
    });

    public static void register(IEventBus bus)
    {
        POTIONS.register(bus);
    }
}
