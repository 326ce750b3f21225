/*
 * Registers the config screen factory, so the mod list's config button opens
 * PhysiologyConfigScreen over the screen it came from.
 */
package physiology.client;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import physiology.client.gui.PhysiologyConfigScreen;

public class ClientConfigScreen {

    public static void register() {
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new PhysiologyConfigScreen(parent)));
    }
}
