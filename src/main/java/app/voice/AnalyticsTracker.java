package app.voice;

/**
 * Plays the short feedback sounds of the user interface.
 */
public interface AnalyticsTracker {
    /**
     * Plays the click beep of a touched control.
     */
    void playClick();

    /**
     * Plays the beep of a reached destination.
     */
    void playArrivedAtDestination();
}
