/*
 * Listens for client tick events on the client side only. With no bus given, the annotation uses
 * the game-wide Forge bus instead of the mod bus.
 */
package physiology.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import physiology.Physiology;

@Mod.EventBusSubscriber(modid = Physiology.MOD_ID, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
    }
}
