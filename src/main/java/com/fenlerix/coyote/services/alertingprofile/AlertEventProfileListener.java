package com.fenlerix.coyote.services.alertingprofile;

/**
 * Listener on profile changes
 */
public interface AlertEventProfileListener {
    /**
     * Callback called when profile is changed
     */
    void onProfileChanged();
}
