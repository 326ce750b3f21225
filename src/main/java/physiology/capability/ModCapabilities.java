/*
 * Holds the Forge capability handle for IDigestiveCapability, obtained from CapabilityManager
 * through an anonymous CapabilityToken that carries the generic type.
 */
package physiology.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class ModCapabilities {

    public static final Capability<IDigestiveCapability> DIGESTION =
        CapabilityManager.get(new CapabilityToken<>() {});
}
