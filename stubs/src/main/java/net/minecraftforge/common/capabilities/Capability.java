// Stand-in for net.minecraftforge.common.capabilities.Capability: a named capability handle, registered by RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;
    boolean registered;

    Capability(String name) { this.name = name; }
    public String getName() { return name; }
    public boolean isRegistered() { return registered; }
}
