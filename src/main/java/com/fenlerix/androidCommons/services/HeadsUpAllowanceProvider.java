package com.fenlerix.androidCommons.services;

/**
 * Tells AndroidNotificationService whether its notifications may pop up as heads-up (with sound
 * and vibration defaults).
 */
public interface HeadsUpAllowanceProvider {
    boolean isHeadsUpAllowed();
}
