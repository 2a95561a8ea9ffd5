package eventsinks;

/**
 * Forwards what it receives to the sink it is given.
 */
public interface SinkAware {
    void setSink(EventSink sink);
}
