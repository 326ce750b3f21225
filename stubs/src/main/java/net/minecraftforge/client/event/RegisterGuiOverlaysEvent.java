// Stand-in for net.minecraftforge.client.event.RegisterGuiOverlaysEvent: mods insert HUD layers relative to others.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
    /** the layer is named <active mod id>:id and drawn just after other */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id);
        ForgeGui.ORDER.add(ForgeGui.ORDER.indexOf(other) + 1, key);
        ForgeGui.OVERLAYS.put(key, overlay);
    }
}
