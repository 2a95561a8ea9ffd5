package com.fenlerix.android.jump.service;

/**
 * Implemented by GlobalJumpConfig, whose next isUnlockExpired call consumes the flag.
 */
public interface ForceExpirationConfigurator {
    /* flags the unlock profile for the next expiration check */
    void forceExpiration();
}
