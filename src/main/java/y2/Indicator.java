package y2;

/**
 * The current position shown on an animation gauge.
 */
public interface Indicator {
    int getValue();
}
