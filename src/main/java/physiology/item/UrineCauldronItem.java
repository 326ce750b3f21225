/*
 * Block item that places its cauldron at the fill level stored in the stack's "UrineLevel" tag,
 * kept between 1 and 3.
 */
package physiology.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;

public class UrineCauldronItem extends BlockItem {
    
    public UrineCauldronItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
    
    @Nullable
    @Override
    protected BlockState m_5965_(BlockPlaceContext context) {
        BlockState state = super.m_5965_(context);
        // A null from the parent means no placement, and it is passed straight through.
        if (state == null) return null;
        
        // Fall back to level 1 when the stored level is missing or out of range
        int level = context.m_43722_().m_41784_().m_128451_("UrineLevel");
        // A missing key reads as 0 and falls back to 1; a stored 5 also becomes 1, while 2 is
        // kept.
        if (level < 1 || level > 3) {
            level = 1;
        }
        
        return state.m_61124_(LayeredCauldronBlock.f_153514_, level);
    }
}
