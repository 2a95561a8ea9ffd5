package app.focus;

/**
 * Interface implemented by objects who can tell application focus.
 */
public interface FocusSource {
    /**
     * Add a focus listener to get foreground/background status.
     * @param focusChangeListener a listener which will be informed of any focus change.
     */
    void addListener(FocusChangeListener focusChangeListener);
}
