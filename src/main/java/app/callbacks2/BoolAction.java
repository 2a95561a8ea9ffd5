package app.callbacks2;

/**
 * Action returning a boolean result.
 */
public interface BoolAction {
    /**
     * Takes no arguments; the caller decides what the result means.
     */
    boolean invoke();
}
