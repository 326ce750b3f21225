/*
 * The liquid block of the urine fluid, placed by the pee bucket and flowing like water.
 */
package physiology.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

public class UrineFluidBlock extends LiquidBlock {

    public UrineFluidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }
}
