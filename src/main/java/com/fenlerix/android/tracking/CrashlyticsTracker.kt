/*
 * Sends only ID_CNT to Crashlytics as the user ID and ignores every other key. A value that is not
 * a String makes the cast throw.
 */
package com.fenlerix.android.tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsTracker: NoOpTrackingService() {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun setApplicationInfo(key: TrackingApplicationInfoEnum, value: Any) {
        when (key) {
            TrackingApplicationInfoEnum.ID_CNT -> crashlytics.setUserId(value as String)
            else -> { }
        }
    }
}
