package eventsinks;

/**
 * Receives events as text lines (e.g. analytics events as JSON breadcrumbs).
 */
public interface EventSink {
    void send(String event);
}
