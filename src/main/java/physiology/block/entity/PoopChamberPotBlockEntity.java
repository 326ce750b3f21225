/*
 * Keeps a single non-negative poop counter for a chamber pot and saves it under the "PoopCount"
 * tag key. Every change goes through setPoopCount, which clamps the value at zero and marks the
 * entity changed.
 */
package physiology.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import physiology.init.ModBlockEntities;

public class PoopChamberPotBlockEntity extends BlockEntity {
    private int poopCount = 0;

    public PoopChamberPotBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.POOP_CHAMBER_POT.get(), pos, state);
    }

    public int getPoopCount() {
        return this.poopCount;
    }

    public void setPoopCount(int count) {
        // Negative values clamp to 0, so count 2 followed by addPoop(-5) stores 0. There is no
        // upper bound, and a sum that overflows to a negative int also clamps to 0.
        this.poopCount = Math.max(0, count);
        this.m_6596_();
    }

    public void addPoop(int amount) {
        setPoopCount(this.poopCount + amount);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("PoopCount", this.poopCount);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without the key reads as 0.
        this.poopCount = tag.m_128451_("PoopCount");
    }

    /**
     * Writes only the counter, under the same key that m_142466_ reads, without the superclass
     * data.
     */
    public void saveToItem(CompoundTag tag) {
        tag.m_128405_("PoopCount", this.poopCount);
    }
}
