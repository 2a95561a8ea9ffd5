package com.fenlerix.android.icoyote.services.lifecycle;

/**
 * Visibility listener for application
 */
public interface ApplicationVisibilityListener {
    /**
     * Call each time application visibility changes
     * @param isInForeground true if application is visible by the user
     */
    void onVisibilityChanged(boolean isInForeground);
}
