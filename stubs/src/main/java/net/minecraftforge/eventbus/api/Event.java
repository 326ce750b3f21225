// Stand-in for net.minecraftforge.eventbus.api.Event: base event keeping cancel state, result and phase.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }
    private boolean canceled;
    private Result result = Result.DEFAULT;
    private EventPriority phase;

    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) if (c.isAnnotationPresent(Cancelable.class)) return true;
        return false;
    }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Not cancelable: " + getClass().getName());
        canceled = cancel;
    }
    public Result getResult() { return result; }
    public void setResult(Result value) { result = value; }
    public EventPriority getPhase() { return phase; }
    /**
     * This stub accepts any phase, while Forge's Event throws if the phase moves back to a higher
     * priority.
     */
    public void setPhase(EventPriority value) { phase = value; }
}
