package com.fenlerix.android.tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Firebase tracker:
 * - Sets the ID_CNT value as user id
 * - Stores log messages
 */
class FirebaseCrashlyticsTracker : ICoyoteTrackerAdapter() {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun setUserProperty(appInfo: TrackingApplicationInfoEnum, value: Any) {
        // Only ID_CNT is forwarded; the cast throws if its value is not a String.
        if (appInfo == TrackingApplicationInfoEnum.ID_CNT) {
            crashlytics.setUserId(value as String)
        }
    }

    fun logMessage(value: String) {
        crashlytics.log(value)
    }
}
