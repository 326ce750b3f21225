/*
 * Declares the digestion countdown operations that DigestiveCapability and
 * DigestiveCapabilityStorage both implement.
 */
package physiology.capability;

public interface IDigestiveCapability {

    boolean isDigesting();

    int getRemainingTicks();

    void startDigesting(int duration);

    void tick();

    boolean isReady();

    void reset();

    long getLastFeedTime();

    void setRemainingTicks(int ticks);
}
