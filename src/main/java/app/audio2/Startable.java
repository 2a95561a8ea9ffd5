package app.audio2;

/**
 * Implemented by objects that need an explicit start and stop call.
 */
public interface Startable {
    void start();

    void stop();
}
