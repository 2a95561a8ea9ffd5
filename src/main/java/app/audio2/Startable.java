package app.audio2;

/**
 * Implemented by objects that need an explicit start call.
 */
public interface Startable {
    void start();
}
