// Stand-in for net.minecraftforge.fml.ModContainer: a loaded mod's id, instance, bus, configs and extension points.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class ModContainer {
    private final String modId;
    final IEventBus bus = new EventBus();
    final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public ModContainer(String modId) { this.modId = modId; }
    public String getModId() { return modId; }
    public IEventBus getEventBus() { return bus; }
    @SuppressWarnings("unchecked")
    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(extensions.get(point)).map(s -> (T) s.get());
    }
    public void registerExtensionPoint(Class<?> point, Supplier<?> extension) { extensions.put(point, extension); }
}
