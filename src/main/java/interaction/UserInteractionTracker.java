package interaction;

/**
 * Told of each user interaction with a screen (every activity that dispatches user events reports
 * each touch down here).
 */
public interface UserInteractionTracker {
    void recordInteraction();
}
