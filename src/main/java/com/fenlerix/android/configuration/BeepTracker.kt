package com.fenlerix.android.configuration

/**
 * Keeps the beep count of each alert for the alert sound controller.
 */
interface BeepTracker
