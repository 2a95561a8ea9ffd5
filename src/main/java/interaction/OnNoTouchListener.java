package interaction;

/**
 * Told when the user has stopped touching the screen. The app's Koin module binds such a listener
 * as its UserInteractionTracker; as a tracker it keeps no record of the touches themselves.
 */
public interface OnNoTouchListener extends UserInteractionTracker {
    void onNoTouch();

    @Override
    default void recordInteraction() {
    }
}
