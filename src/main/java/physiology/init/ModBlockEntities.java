/*
 * Registers two block entity types under the "physiology" namespace through a Forge
 * DeferredRegister, each pairing a block entity constructor with the blocks that may host it. The
 * suppliers given to register run only when the registry event fires, so their ModBlocks lookups
 * happen after the blocks themselves exist. Nothing here takes effect until register hooks the
 * deferred register onto an event bus.
 */
package physiology.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;
import physiology.block.entity.BedpanBlockEntity;
import physiology.block.entity.PoopChamberPotBlockEntity;

public class ModBlockEntities {

    /**
     * Entries queued here are created only when the bus delivers the block entity registry event,
     * and each id is prefixed with the namespace, so "bedpan" becomes "physiology:bedpan".
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, Physiology.MOD_ID);

    /**
     * One type is shared by every bedpan variant, so a newly added bedpan block must also go into
     * this list or the type will not accept it. The supplier defers the .get() calls, which would
     * fail if run before the blocks were registered.
     */
    public static final RegistryObject<BlockEntityType<BedpanBlockEntity>> BEDPAN =
            BLOCK_ENTITIES.register("bedpan",
                    () -> BlockEntityType.Builder.m_155273_(
                            BedpanBlockEntity::new,
                            ModBlocks.OAK_BEDPAN.get(),
                            ModBlocks.SPRUCE_BEDPAN.get(),
                            ModBlocks.BIRCH_BEDPAN.get(),
                            ModBlocks.JUNGLE_BEDPAN.get(),
                            ModBlocks.ACACIA_BEDPAN.get(),
                            ModBlocks.DARK_OAK_BEDPAN.get(),
                            ModBlocks.CHERRY_BEDPAN.get(),
                            ModBlocks.CRIMSON_STEM_BEDPAN.get(),
                            ModBlocks.WARPED_STEM_BEDPAN.get(),
                            ModBlocks.STONE_BEDPAN.get(),
                            ModBlocks.STONE_BRICKS_BEDPAN.get(),
                            ModBlocks.DEEPSLATE_BEDPAN.get(),
                            ModBlocks.DEEPSLATE_TILES_BEDPAN.get(),
                            ModBlocks.QUARTZ_BEDPAN.get(),
                            ModBlocks.BLACKSTONE_BEDPAN.get(),
                            ModBlocks.COPPER_BEDPAN.get(),
                            ModBlocks.IRON_BEDPAN.get(),
                            ModBlocks.GOLD_BEDPAN.get(),
                            ModBlocks.EMERALD_BEDPAN.get(),
                            ModBlocks.DIAMOND_BEDPAN.get(),
                            ModBlocks.NETHERITE_BEDPAN.get(),

                            ModBlocks.RAINBOW_BEDPAN.get(),

                            ModBlocks.WHITE_CONCRETE_BEDPAN.get(),
                            ModBlocks.LIGHT_GRAY_CONCRETE_BEDPAN.get(),
                            ModBlocks.GRAY_CONCRETE_BEDPAN.get(),
                            ModBlocks.BLACK_CONCRETE_BEDPAN.get(),
                            ModBlocks.BROWN_CONCRETE_BEDPAN.get(),
                            ModBlocks.RED_CONCRETE_BEDPAN.get(),
                            ModBlocks.ORANGE_CONCRETE_BEDPAN.get(),
                            ModBlocks.YELLOW_CONCRETE_BEDPAN.get(),
                            ModBlocks.LIME_CONCRETE_BEDPAN.get(),
                            ModBlocks.GREEN_CONCRETE_BEDPAN.get(),
                            ModBlocks.CYAN_CONCRETE_BEDPAN.get(),
                            ModBlocks.LIGHT_BLUE_CONCRETE_BEDPAN.get(),
                            ModBlocks.BLUE_CONCRETE_BEDPAN.get(),
                            ModBlocks.PURPLE_CONCRETE_BEDPAN.get(),
                            ModBlocks.MAGENTA_CONCRETE_BEDPAN.get(),
                            ModBlocks.PINK_CONCRETE_BEDPAN.get()
                            ).m_58966_(null)
            );

    /**
     * Only the single chamber pot block hosts this type, so it is the one block given.
     */
    public static final RegistryObject<BlockEntityType<PoopChamberPotBlockEntity>> POOP_CHAMBER_POT =
            BLOCK_ENTITIES.register("poop_chamber_pot",
                    () -> BlockEntityType.Builder.m_155273_(
                            PoopChamberPotBlockEntity::new,
                            ModBlocks.POOP_CHAMBER_POT.get()
                            ).m_58966_(null)
            );

    /**
     * Call this once with the mod event bus during mod construction, before registry events fire,
     * or neither type will be created.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
