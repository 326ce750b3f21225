/*
 * Registers four mob effects under the mod id. Each one is created by its effect class's
 * no-argument constructor, which runs only after register attaches the deferred register to a bus
 * and the registry event fires.
 */
package physiology.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;
import physiology.effect.DiarrheaEffect;
import physiology.effect.FecalIncontinenceEffect;
import physiology.effect.IncontinenceEffect;
import physiology.effect.StenchEffect;

public class ModEffects {

    /**
     * Deferred register for the MOB_EFFECTS registry. The RegistryObject handles below stay empty
     * until registration has happened.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, Physiology.MOD_ID);

    public static final RegistryObject<MobEffect> INCONTINENCE = EFFECTS.register("incontinence", IncontinenceEffect::new);
    public static final RegistryObject<MobEffect> FECAL_INCONTINENCE = EFFECTS.register("fecal_incontinence", FecalIncontinenceEffect::new);
    public static final RegistryObject<MobEffect> STENCH = EFFECTS.register("stench", StenchEffect::new);
    public static final RegistryObject<MobEffect> DIARRHEA = EFFECTS.register("diarrhea", DiarrheaEffect::new);

    /**
     * Must be called with the bus that delivers registry events; without this call none of the
     * four effects exist.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
