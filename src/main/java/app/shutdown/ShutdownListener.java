package app.shutdown;

/**
 * Ends the application: at once, or after the engine has disconnected, optionally restarting it.
 */
public interface ShutdownListener {
    /**
     * Stops the sounds and exits at once.
     */
    void stopAndExit();

    /**
     * Disconnects the engine, then exits and starts the application again.
     */
    void requestReboot();

    /**
     * Disconnects the engine, then exits.
     */
    void requestShutdown();

    /**
     * Allows a new request after one has been made.
     */
    void reset();
}
