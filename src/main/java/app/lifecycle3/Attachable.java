package app.lifecycle3;

/**
 * Attach to a {@link Listenable} lifecycle.
 *
 */
public interface Attachable {

    /**
     * Attach to a {@link Listenable} lifecycle.
     *
     * @param observer The {@link Listenable} lifecycle that will trigger events.
     */
    void attachTo(Listenable observer);

    /**
     * Detach from a {@link Listenable} lifecycle.
     *
     */
    void detach();
}
