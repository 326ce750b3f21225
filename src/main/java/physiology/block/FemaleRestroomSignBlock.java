/*
 * Women's restroom sign: a thin decorative plate, shaped and placed like FemaleBlock.
 */
package physiology.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FemaleRestroomSignBlock extends FemaleBlock {

    public FemaleRestroomSignBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
