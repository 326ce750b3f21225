/*
 * Mod entry point. The constructor registers the COMMON config, a client-only config screen hook,
 * two mod-bus listeners, eleven registration classes and two Forge-bus handlers. commonSetup then
 * queues the work that needs the registries already filled: the network channel, cauldron
 * interactions, two DispenserBlock behaviours, poop-block setup in ModEvents, and seven brewing
 * recipes built from ModPotions entries. registerCapabilities declares the two capability
 * interfaces. prefix builds ResourceLocations in this mod's namespace.
 */
package physiology;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import physiology.block.UrineCauldronBlock;
import physiology.capability.IDigestiveCapability;
import physiology.capability.IPhysiologyStats;
import physiology.client.ClientConfigScreen;
import physiology.config.PhysiologyConfig;
import physiology.event.ModEvents;
import physiology.event.WaterCleaningHandler;
import physiology.init.ModBlockEntities;
import physiology.init.ModBlocks;
import physiology.init.ModCreativeTabs;
import physiology.init.ModEffects;
import physiology.init.ModEntities;
import physiology.init.ModFluids;
import physiology.init.ModItems;
import physiology.init.ModMenuTypes;
import physiology.init.ModParticles;
import physiology.init.ModPotions;
import physiology.init.ModSounds;
import physiology.item.PeeBucketDispenseBehavior;
import physiology.item.PoopItemDispenseBehavior;
import physiology.network.NetworkHandler;

@Mod(Physiology.MOD_ID)
public class Physiology {

    public static final String MOD_ID = "physiology";

    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public Physiology() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PhysiologyConfig.COMMON_SPEC);

        // DistExecutor.unsafeRunWhenOn runs only on the client distribution, and the nested
        // supplier keeps ClientConfigScreen from being loaded on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientConfigScreen::register);

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Both are mod lifecycle events, so they go on the mod bus and not on
        // MinecraftForge.EVENT_BUS.
        modBus.addListener(this::commonSetup);
        modBus.addListener(this::registerCapabilities);

        // Each call attaches a DeferredRegister to the mod bus; this has to happen during
        // construction so the entries are in place before any RegistryObject.get() in commonSetup.
        ModFluids.register(modBus);
        // ModParticles and ModEffects expose their DeferredRegister fields directly, while the
        // other classes wrap the call in register(modBus).
        ModParticles.PARTICLE_TYPES.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModBlocks.register(modBus);
        ModSounds.register(modBus);
        ModEntities.register(modBus);
        ModItems.register(modBus);
        ModBlockEntities.register(modBus);
        ModMenuTypes.register(modBus);
        ModCreativeTabs.register(modBus);
        ModPotions.register(modBus);

        // ModEvents is registered as an instance, so its instance @SubscribeEvent methods are
        // picked up; DirtyItemTickHandler is registered as a class, so only its static handlers
        // are.
        MinecraftForge.EVENT_BUS.register(new ModEvents());
        MinecraftForge.EVENT_BUS.register(WaterCleaningHandler.DirtyItemTickHandler.class);

        LOGGER.info("生理(Physiology)模组已加载");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup handlers may run in parallel, so enqueueWork defers the shared-registry
        // changes below to the main thread.
        event.enqueueWork(() -> {
            NetworkHandler.register();

            UrineCauldronBlock.bootstrapInteractions();

            // The same PoopItemDispenseBehavior instance is used for the POOP_ITEM block item,
            // while the pee bucket gets a fresh PeeBucketDispenseBehavior.
            var poopBehavior = new PoopItemDispenseBehavior();
            DispenserBlock.m_52672_(ModBlocks.POOP_ITEM.get(), poopBehavior);
            DispenserBlock.m_52672_(ModItems.PEE_BUCKET.get(), new PeeBucketDispenseBehavior());
            LOGGER.info("PoopItem dispense behavior registered");

            // Called only here, after ModBlocks entries exist, because it relies on registry
            // objects being resolvable.
            ModEvents.initPoopBlocks();

            // Potions share one item and differ only in NBT, so StrictNBTIngredient is needed; a
            // plain Ingredient would match any potion. This recipe turns the f_43602_ potion plus
            // a poop item into POOP.
            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(
                            new ItemStack(Items.f_42589_),
                            Potions.f_43602_
                    )),
                    Ingredient.m_43929_(ModBlocks.POOP_ITEM.get()),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.POOP.get())
            );

            // POOP plus Items.f_42451_ gives POOP_LONG, and the next recipe uses Items.f_42525_ to
            // give POOP_STRONG; both keep the input's f_42589_ item.
            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(
                            new ItemStack(Items.f_42589_),
                            ModPotions.POOP.get()
                    )),
                    Ingredient.m_43929_(Items.f_42451_),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.POOP_LONG.get())
            );

            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(
                            new ItemStack(Items.f_42589_),
                            ModPotions.POOP.get()
                    )),
                    Ingredient.m_43929_(Items.f_42525_),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.POOP_STRONG.get())
            );

            // The same two upgrades are repeated for the f_42736_ and f_42739_ item forms, each
            // output keeping its input's item. These entries only upgrade a POOP potion that is
            // already in that form.
            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(
                            new ItemStack(Items.f_42736_),
                            ModPotions.POOP.get()
                    )),
                    Ingredient.m_43929_(Items.f_42451_),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42736_), ModPotions.POOP_LONG.get())
            );

            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(
                            new ItemStack(Items.f_42736_),
                            ModPotions.POOP.get()
                    )),
                    Ingredient.m_43929_(Items.f_42525_),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42736_), ModPotions.POOP_STRONG.get())
            );

            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(
                            new ItemStack(Items.f_42739_),
                            ModPotions.POOP.get()
                    )),
                    Ingredient.m_43929_(Items.f_42451_),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42739_), ModPotions.POOP_LONG.get())
            );

            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(
                            new ItemStack(Items.f_42739_),
                            ModPotions.POOP.get()
                    )),
                    Ingredient.m_43929_(Items.f_42525_),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42739_), ModPotions.POOP_STRONG.get())
            );

            LOGGER.info("便便药水酿造配方已注册（包含喷溅/滞留的增强配方）");
        });

        // This is logged as soon as the handler returns, which can come before the queued work has
        // run.
        LOGGER.info("生理模组通用初始化完成");
    }

    /**
     * Only the interface types are declared here; attaching and providing instances happens
     * elsewhere.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(IPhysiologyStats.class);
        event.register(IDigestiveCapability.class);
    }

    public static ResourceLocation prefix(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
