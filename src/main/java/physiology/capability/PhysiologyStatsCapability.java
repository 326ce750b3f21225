/*
 * Holds the Forge capability handle for IPhysiologyStats, looked up from CapabilityManager by the
 * type carried in an anonymous CapabilityToken.
 */
package physiology.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

/**
 * Capability registry for physiology stats
 * 生理数值能力注册
 */
public class PhysiologyStatsCapability {

    public static final Capability<IPhysiologyStats> STATS_CAPABILITY =
        CapabilityManager.get(new CapabilityToken<>() {});
}
