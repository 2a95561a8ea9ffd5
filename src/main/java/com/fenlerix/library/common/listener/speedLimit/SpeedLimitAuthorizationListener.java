package com.fenlerix.library.common.listener.speedLimit;

/**
 * Registered with the engine for speed limit authorization changes.
 */
public interface SpeedLimitAuthorizationListener {
}
