/*
 * Dispenser behavior that places a urine block in the empty space the dispenser faces and puts an
 * empty bucket back in its slot; when that space is occupied, the bucket is ejected like an
 * ordinary item.
 */
package physiology.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DispenserBlock;

import physiology.init.ModBlocks;

public class PeeBucketDispenseBehavior extends DefaultDispenseItemBehavior {
    
    @Override
    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        ServerLevel level = source.m_7727_();
        Direction direction = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        // Target position is the block next to the dispenser in its facing direction.
        BlockPos pos = source.m_7961_().m_121945_(direction);
        
        // Only place urine into empty space; otherwise dispense the bucket as an item
        if (!level.m_46859_(pos)) {
            return super.m_7498_(source, stack);
        }

        level.m_46597_(pos, ModBlocks.URINE_BLOCK.get().m_49966_());
        level.m_46796_(2001, pos, Block.m_49956_(ModBlocks.URINE_BLOCK.get().m_49966_()));
        // The returned stack replaces the dispensed one, so the full bucket becomes an empty
        // bucket.
        return new ItemStack(Items.f_42446_);
    }
}
