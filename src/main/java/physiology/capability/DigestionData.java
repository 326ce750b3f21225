/*
 * Keeps one holder's digestion countdown as state that survives saving: startDigesting arms the
 * counter and stamps the feed time, tick lowers it by one per call, and isReady reports when it
 * has run out. serializeNBT and deserializeNBT use matching keys, so a rename in one must be made
 * in the other.
 */
package physiology.capability;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class DigestionData implements INBTSerializable<CompoundTag> {

    private boolean digesting = true;
    private int remainingTicks = 0;
    /**
     * Wall-clock milliseconds, not game ticks, so it keeps advancing while the game is not
     * running.
     */
    private long lastFeedTime = System.currentTimeMillis();

    public boolean isDigesting() { return digesting; }
    public int getRemainingTicks() { return remainingTicks; }
    public long getLastFeedTime() { return lastFeedTime; }

    public void startDigesting(int duration) {
        this.digesting = true;
        this.remainingTicks = duration;
        this.lastFeedTime = System.currentTimeMillis();
    }

    public void tick() {
        // The counter stops at zero and never goes below it through ticking, though a negative
        // value passed to setRemainingTicks stays as it is.
        if (digesting && remainingTicks > 0) {
            remainingTicks--;
        }
    }

    /**
     * A new or reset object is ready at once, since both start at zero ticks; for example,
     * startDigesting(3) followed by three ticks gives true.
     */
    public boolean isReady() {
        return digesting && remainingTicks <= 0;
    }

    public void reset() {
        this.remainingTicks = 0;
        this.digesting = true;
    }

    public void setRemainingTicks(int ticks) {
        this.remainingTicks = ticks;
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("Digesting", digesting);
        tag.putInt("RemainingTicks", remainingTicks);
        tag.putLong("LastFeedTime", lastFeedTime);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        digesting = tag.getBoolean("Digesting");
        remainingTicks = tag.getInt("RemainingTicks");
        lastFeedTime = tag.getLong("LastFeedTime");
    }
}
