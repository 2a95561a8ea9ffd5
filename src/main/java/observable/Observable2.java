package observable;

/**
 * Accepts listeners and reports whether it is in the foreground and ready.
 */
public interface Observable2<T> {

    boolean isInForeground();

    void addListener(Listener<T> listener);

    boolean isReady();
}
