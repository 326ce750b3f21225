/*
 * Registers two sound events, fart and toilet_flushing, on a DeferredRegister. Each supplier
 * builds its SoundEvent from Physiology.prefix applied to the same path as its registry name.
 */
package physiology.init;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;

public class ModSounds 
{

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, Physiology.MOD_ID);

    /**
     * Both rows use one string for the registry name and for Physiology.prefix; a new sound
     * follows the same pairing.
     */
    public static final RegistryObject<SoundEvent> FART = SOUNDS.register("fart", () -> SoundEvent.m_262824_(Physiology.prefix("fart")));
    public static final RegistryObject<SoundEvent> TOILET_FLUSHING = SOUNDS.register("toilet_flushing", () -> SoundEvent.m_262824_(Physiology.prefix("toilet_flushing")));

    public static void register(IEventBus eventBus) 
    {
        SOUNDS.register(eventBus);
    }  
}
