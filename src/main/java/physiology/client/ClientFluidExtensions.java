/*
 * Supplies client-only rendering for the urine fluid type: still and flowing textures from the
 * mod's namespace, plus a tint. The handler runs on the mod bus during client extension
 * registration and binds one shared extension object to the fluid type held by ModFluids.
 */
package physiology.client;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import physiology.Physiology;
import physiology.init.ModFluids;

@EventBusSubscriber(modid = Physiology.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ClientFluidExtensions {

    private static final IClientFluidTypeExtensions URINE = new IClientFluidTypeExtensions() {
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
            // ARGB = 0xCCFFFFFF：约 80% 不透明的白色，保留贴图原色
            return 0xCCFFFFFF;
        }
    };

    @SubscribeEvent
    public static void onRegisterClientExtensions(RegisterClientExtensionsEvent evt) {
        // get() resolves the deferred fluid type here, so URINE_TYPE must already be registered
        // when this client event fires.
        evt.registerFluidType(URINE, ModFluids.URINE_TYPE.get());
    }
}
