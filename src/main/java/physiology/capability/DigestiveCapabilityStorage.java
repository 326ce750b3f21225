/*
 * Holds the same digestion countdown as DigestiveCapability and adds saving and loading through a
 * CompoundTag. The countdown, the digesting flag and the last feed time therefore survive between
 * sessions. serializeNBT writes the three fields under fixed keys, and deserializeNBT reads them
 * back under the same keys.
 */
package physiology.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * NBT serialization for digestive capability
 */
public class DigestiveCapabilityStorage implements IDigestiveCapability, INBTSerializable<CompoundTag> {

    private boolean isDigesting = true;
    private int remainingTicks = 0;
    private long lastFeedTime = System.currentTimeMillis();

    @Override
    public boolean isDigesting() {
        return isDigesting;
    }

    @Override
    public int getRemainingTicks() {
        return remainingTicks;
    }

    @Override
    public void startDigesting(int duration) {
        this.isDigesting = true;
        this.remainingTicks = duration;
        this.lastFeedTime = System.currentTimeMillis();
    }

    @Override
    public void tick() {
        // Counts down only while the value is above zero, so repeated ticks leave a finished
        // countdown at zero instead of going negative.
        if (isDigesting && remainingTicks > 0) {
            remainingTicks--;
        }
    }

    @Override
    public boolean isReady() {
        return isDigesting && remainingTicks <= 0;
    }

    @Override
    public void reset() {
        this.remainingTicks = 0;
        this.isDigesting = true;
    }

    @Override
    public long getLastFeedTime() {
        return lastFeedTime;
    }

    @Override
    public void setRemainingTicks(int ticks) {
        this.remainingTicks = ticks;
    }

    @Override
    public CompoundTag serializeNBT() {
        // The keys Digesting, RemainingTicks and LastFeedTime must match the ones read in
        // deserializeNBT, or loaded values fall back to whatever the tag returns for a missing
        // key.
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("Digesting", isDigesting);
        tag.m_128405_("RemainingTicks", remainingTicks);
        tag.m_128356_("LastFeedTime", lastFeedTime);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        isDigesting = tag.m_128471_("Digesting");
        // Loaded values are assigned directly with no range check, unlike the clamped setters in
        // PhysiologyStatsStorage.
        remainingTicks = tag.m_128451_("RemainingTicks");
        lastFeedTime = tag.m_128454_("LastFeedTime");
    }
}
