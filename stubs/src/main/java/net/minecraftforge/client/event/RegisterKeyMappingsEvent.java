// Stand-in for net.minecraftforge.client.event.RegisterKeyMappingsEvent: makes key mappings known to the client.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    public void register(KeyMapping key) { KeyMapping.REGISTERED.add(key); }
}
