/*
 * Men's restroom sign: a thin decorative plate, shaped and placed like MaleBlock.
 */
package physiology.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class MaleRestroomSignBlock extends MaleBlock {

    public MaleRestroomSignBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
