package com.fenlerix.androidCommons.services.standby;

/**
 * Handles the window background of the main activity.
 */
public interface StandByService {
}
