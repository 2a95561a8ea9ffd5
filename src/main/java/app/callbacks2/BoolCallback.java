package app.callbacks2;

/**
 * Callback returning a boolean.
 */
public interface BoolCallback {
    /**
     * Takes no arguments; the caller decides what the result means.
     */
    boolean invoke();
}
