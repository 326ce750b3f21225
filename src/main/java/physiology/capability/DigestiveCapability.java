/*
 * Tracks a digestion countdown in ticks. startDigesting loads a duration and records the feed
 * time. Each tick call lowers the count by one until it reaches zero, and isReady then reports
 * true. isDigesting starts true and no method here ever sets it false.
 */
package physiology.capability;

/**
 * Digestive system capability implementation
 */
public class DigestiveCapability implements IDigestiveCapability {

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
        // A negative duration is kept as it is, so isReady is true at once and tick never changes
        // the count.
        this.remainingTicks = duration;
        this.lastFeedTime = System.currentTimeMillis();
    }

    @Override
    public void tick() {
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
}
