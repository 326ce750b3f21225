/*
 * Declares a single particle type handle, yellow_particle, on a DeferredRegister under the
 * physiology namespace; its supplier runs only after PARTICLE_TYPES is attached to an event bus.
 */
package physiology.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;

public class ModParticles
{

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, Physiology.MOD_ID);

    public static final RegistryObject<SimpleParticleType> YELLOW_PARTICLE = PARTICLE_TYPES.register("yellow_particle", () -> new SimpleParticleType(true));

}
