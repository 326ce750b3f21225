/*
 * Registers client-only visuals on the mod event bus. It adds the stats HUD overlay, drawn above
 * the vanilla experience bar, a sprite-based provider for the mod's yellow particle type, the
 * renderers of the mod's two entities and the screen of its two menus.
 */
package physiology.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import physiology.Physiology;
import physiology.client.gui.GridMenuScreen;
import physiology.client.hud.StatsHUDOverlay;
import physiology.client.particle.YellowParticle;
import physiology.init.ModEntities;
import physiology.init.ModMenuTypes;
import physiology.init.ModParticles;
import physiology.menu.BedpanMenu;
import physiology.menu.PaperBoxMenu;

/**
 * 客户端事件监听器
 * 使用EventBusSubscriber自动注册
 */
@Mod.EventBusSubscriber(modid = Physiology.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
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

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The client opens the screen registered for a menu's type when the server opens that menu.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.BEDPAN.get(), GridMenuScreen<BedpanMenu>::new);
            MenuScreens.m_96206_(ModMenuTypes.PAPER_BOX.get(), GridMenuScreen<PaperBoxMenu>::new);
        });
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The seat is never drawn; the poop projectile is drawn as its poop item.
        event.registerEntityRenderer(ModEntities.SEAT.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.POOP_PROJECTILE.get(), ThrownItemRenderer::new);
    }
}
