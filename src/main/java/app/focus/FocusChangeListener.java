package app.focus;

/**
 * Told when the application goes to the foreground or to the background.
 */
public interface FocusChangeListener {
    void onFocusChanged(boolean foreground);
}
