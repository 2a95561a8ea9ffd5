package com.fenlerix.android.service.update;

/**
 * Tells the speed panel whether to show its "speed limit update available" prompt, and opens the
 * update dialog when the user accepts it.
 */
public interface SpeedPanelUpdateDisplayService {

    interface SpeedPanelUpdateDisplayServiceListener {
        void onVisibilityChanged(boolean visible);
    }

    void addListener(SpeedPanelUpdateDisplayServiceListener listener);

    void removeListener(SpeedPanelUpdateDisplayServiceListener listener);

    void checkForUpdates();

    void showUpdateAvailableDialog();

    /**
     * The user closed the prompt; nothing to do unless the service keeps that state.
     */
    default void onUpdateDismissed() {
    }
}
