package app.startable;

/**
 * An interface for classes that can be started.
 */
public interface Startable {

    /**
     * Start this instance.
     */
    void start();
}
