/*
 * Registers two entity types, a poop projectile and a seat, through a deferred register. Each
 * builder gets a constructor reference and MobCategory.MISC, is given two float values, and is
 * built with the string form of the ResourceLocation that Physiology.prefix makes from the
 * entity's registry name.
 */
package physiology.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;
import physiology.entity.PoopProjectile;
import physiology.entity.SeatEntity;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Physiology.MOD_ID);

    public static final RegistryObject<EntityType<PoopProjectile>> POOP_PROJECTILE = ENTITIES.register("poop_projectile", () -> EntityType.Builder.<PoopProjectile>m_20704_(PoopProjectile::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F)
            .m_20712_(Physiology.prefix("poop_projectile").toString()));

    /**
     * The seat gets 0.001F for both float values, where the projectile gets 0.25F.
     */
    public static final RegistryObject<EntityType<SeatEntity>> SEAT = ENTITIES.register("seat", () -> EntityType.Builder.<SeatEntity>m_20704_(SeatEntity::new, MobCategory.MISC)
            .m_20699_(0.001F, 0.001F)
            .m_20712_(Physiology.prefix("seat").toString()));

    /**
     * Attaches ENTITIES to the bus; without this call neither entity type is registered.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
