package com.fenlerix.android.jump.service;

/**
 * Interface definition for a callback implemented by ProfileConfigManager
 */
public interface UnlockExpiryListener {

    /**
     * Makes the next unlock expiry check be skipped.
     */
    void markUnlockExpired();
}
