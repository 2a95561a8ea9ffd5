package observable;

/**
 * Accepts listeners and reports whether it is active and ready.
 */
public interface Observable2<T> {

    boolean isActive();

    void addListener(Listener<T> listener);

    boolean isReady();
}
