// Stand-in for net.minecraftforge.fluids.FluidType: a fluid's shared type (description id, physical flags).
package net.minecraftforge.fluids;

import java.util.function.Consumer;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
    private final String descriptionId;
    public FluidType(Properties p) { descriptionId = p.descriptionId; }
    public String getDescriptionId() { return descriptionId; }
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public static final class Properties {
        private String descriptionId = "block.minecraft.water";
        public static Properties create() { return new Properties(); }
        public Properties descriptionId(String id) { descriptionId = id; return this; }
        /**
         * This stub ignores density, viscosity and the flags below, while Forge's Properties
         * stores them for the FluidType.
         */
        public Properties density(int v) { return this; }
        public Properties viscosity(int v) { return this; }
        public Properties canConvertToSource(boolean v) { return this; }
        public Properties canDrown(boolean v) { return this; }
        public Properties canSwim(boolean v) { return this; }
        public Properties supportsBoating(boolean v) { return this; }
        public Properties canHydrate(boolean v) { return this; }
    }
}
