package com.fenlerix.debuglytics;

/**
 * Create this to enable the debug logging methods.
 * Once {@link #create(DebugLogSubscriber)} is called then the {@link DebugLog}'ged methods
 * are routed to the given subscriber.
 *
 * Example usage (to route the output to a logger such as slf4j):
 *
 * Logger log = ... your log instance ...
 *
 * Debuglytics debuglytics = Debuglytics.create(new DebugLogSubscriber() {
 *      @Override
 *      public void log(String message) {
 *          log.debug(message);
 *      }
 * });
 */
public class Debuglytics implements AspectListener {

    private final DebugLogSubscriber subscriber;

    /**
     * Private, so instances only come from create, which also wires the aspect.
     */
    private Debuglytics(DebugLogSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Creates new instance of {@link Debuglytics} and sets it's listener in {@link DebuglyticsAspect}.
     *
     * @param subscriber the subscriber that should receive {@link DebugLog}'ged events.
     * @return new instance of {@link Debuglytics} which will route all {@link DebugLog}'ged events to provided subscriber.
     */
    public static Debuglytics create(DebugLogSubscriber subscriber) {
        Debuglytics debuglytics = new Debuglytics(subscriber);
        // Replaces any listener set by an earlier create, because the aspect keeps one static
        // listener.
        DebuglyticsAspect.setListener(debuglytics);
        return debuglytics;
    }

    @Override
    public void log(String message) {
        // Forwards unchanged; a null subscriber would make each logged call throw after it has
        // run.
        subscriber.log(message);
    }
}
