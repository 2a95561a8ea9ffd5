package com.fenlerix.androidCommons.viewModel.settings;

/**
 * Tells whether a menu item has a notification to show. Its users only hold it.
 */
public interface MenuNotificationAvailabilityChecker {
}
