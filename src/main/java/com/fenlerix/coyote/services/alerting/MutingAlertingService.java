package com.fenlerix.coyote.services.alerting;

/**
 * <p>A service whose alert diffusion can be muted.</p>
 */
public interface MutingAlertingService {

    /**
     * <p>Allow alerting service to be muted</p>
     * @param muted if true will mute the alert, will unmute otherwise
     */
    void setMuted(boolean muted);

    /**
     * <p>{@code true} if alerting service is muted, {@code false} otherwise</p>
     * @return muting state
     */
    boolean isMuted();

    /**
     * Add a listener to receive event about muting service state
     * @param listener  the listener to add
     */
    void addListener(MutingAlertingService.MutingAlertingServiceListener listener);

    /**
     * Remove a previously added listener
     * @param listener  the listener to remove
     */
    void removeListener(MutingAlertingService.MutingAlertingServiceListener listener);

    /**
     * Receives the muting state as a boolean, where true means alerts are muted, as isMuted()
     * reports. Registered through addListener and removed through removeListener.
     */
    interface MutingAlertingServiceListener {
        void onMutingChanged(boolean isMuted);
    }

}
