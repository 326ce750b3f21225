// Stand-in for net.minecraftforge.common.capabilities.CapabilityManager: one Capability per type name.
package net.minecraftforge.common.capabilities;

import java.util.*;

public enum CapabilityManager {
    INSTANCE;
    private final Map<String, Capability<?>> caps = new HashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> type) { return INSTANCE.get(type.getType()); }
    @SuppressWarnings("unchecked")
    <T> Capability<T> get(String name) { return (Capability<T>) caps.computeIfAbsent(name, Capability::new); }
}
