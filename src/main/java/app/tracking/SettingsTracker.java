package app.tracking;

/**
 * Tracks the settings screen while it is shown: started when the screen has been built and
 * filtered, stopped when it goes away.
 */
public interface SettingsTracker {

    void start();

    void stop();
}
