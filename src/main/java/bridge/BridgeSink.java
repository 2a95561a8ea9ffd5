package bridge;

/**
 * Takes the latest data a producer hands to the bridge.
 */
public interface BridgeSink {
    void receive(Object data);
}
