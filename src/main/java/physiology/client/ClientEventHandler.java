/*
 * Registers client-only visuals on the mod event bus. It adds the stats HUD overlay, drawn above
 * the vanilla experience bar, and a sprite-based provider for the mod's yellow particle type.
 */
package physiology.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import physiology.client.hud.StatsHUDOverlay;
import physiology.client.particle.YellowParticle;
import physiology.init.ModParticles;

/**
 * 客户端事件监听器
 * 使用EventBusSubscriber自动注册
 */
@Mod.EventBusSubscriber(modid = "physiology", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEventHandler {

    /**
     * 注册HUD覆盖层
     */
    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        // Register HUD above the experience bar
        event.registerAbove(VanillaGuiOverlay.EXPERIENCE_BAR.id(), "stats_hud", new StatsHUDOverlay());
    }

    /**
     * 注册粒子工厂
     */
    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // This must run during the registration event so that the particle type from ModParticles
        // has a provider before any such particle is spawned. YellowParticle.Provider is built
        // from the sprite set that the event supplies.
        event.registerSpriteSet(ModParticles.YELLOW_PARTICLE.get(), YellowParticle.Provider::new);
    }
}
