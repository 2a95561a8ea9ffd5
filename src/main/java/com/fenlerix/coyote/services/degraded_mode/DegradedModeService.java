package com.fenlerix.coyote.services.degraded_mode;

/**
 * Tells registered listeners when degraded mode disables or re-enables one of its actions.
 */
public interface DegradedModeService {

    /**
     * Register the argument listener to receive the information that an action has been disabled or re-enabled due to degraded mode
     * @param listener listener which will be triggered when the degraded mode changes one of its actions
     */
    void addListener(DegradedModeListener listener);

    /**
     * Unregister a {@link DegradedModeListener}
     */
    void removeListener(DegradedModeListener listener);

}
