/*
 * Defines one urine fluid as three linked registrations: a FluidType with physical and
 * client-rendering settings, and a source Fluid and a flowing Fluid that share one Properties
 * object. That Properties object ties the type, both fluids, ModBlocks.URINE_BLOCK and
 * ModItems.PEE_BUCKET together, so all of them must be registered for the fluid to work. register
 * attaches both deferred registers to the same bus.
 */
package physiology.init;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import physiology.Physiology;

public class ModFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, Physiology.MOD_ID);
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, Physiology.MOD_ID);

    /**
     * Density and viscosity are both 1000. The flags allow new sources to form, let entities drown
     * and swim in the fluid, let boats float on it, and let it hydrate.
     */
    public static final RegistryObject<FluidType> URINE_TYPE = FLUID_TYPES.register("urine", () -> new FluidType(FluidType.Properties.create()
            .descriptionId("fluid.physiology.urine")
            .density(1000)
            .viscosity(1000)
            .canConvertToSource(true)
            .canDrown(true)
            .canSwim(true)
            .supportsBoating(true)
            .canHydrate(true)) {

        @Override
        public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
            // Runs on the client and supplies the still and flowing textures from the mod's own
            // namespace.
            consumer.accept(new IClientFluidTypeExtensions() {
                @Override
                public ResourceLocation getStillTexture() {
                    return Physiology.prefix("block/urine_still");
                }

                @Override
                public ResourceLocation getFlowingTexture() {
                    return Physiology.prefix("block/urine_flow");
                }

                @Override
                public int getTintColor() {
                    // The tint is in ARGB form. Alpha 0xCC is 204 of 255, roughly 80 percent
                    // opaque, and the white RGB part leaves the texture colours unchanged.
                    return 0xCCFFFFFF;
                }
            });
        }
    });

    /**
     * These lambdas read URINE_PROPERTIES only when the registry calls them, which is after static
     * initialisation has finished. The qualified name ModFluids.URINE_PROPERTIES is what lets the
     * code refer to a field that is declared further down.
     */
    public static final RegistryObject<ForgeFlowingFluid> URINE = FLUIDS.register("urine", () -> new ForgeFlowingFluid.Source(ModFluids.URINE_PROPERTIES));
    public static final RegistryObject<ForgeFlowingFluid> FLOWING_URINE = FLUIDS.register("flowing_urine", () -> new ForgeFlowingFluid.Flowing(ModFluids.URINE_PROPERTIES));
    /**
     * This field must stay below URINE_TYPE, URINE and FLOWING_URINE. Static fields are
     * initialised in source order, so if it were placed earlier it would receive null handles.
     */
    private static final ForgeFlowingFluid.Properties URINE_PROPERTIES = new ForgeFlowingFluid.Properties(URINE_TYPE, URINE, FLOWING_URINE)
            .slopeFindDistance(4)
            .levelDecreasePerBlock(1)
            .block(() -> (LiquidBlock) ModBlocks.URINE_BLOCK.get())
            .bucket(() -> ModItems.PEE_BUCKET.get());

    public static void register(IEventBus eventBus) {
        // Both registers need the bus, since the fluids reference URINE_TYPE and neither
        // registration happens without this call.
        FLUID_TYPES.register(eventBus);
        FLUIDS.register(eventBus);
    }
}
