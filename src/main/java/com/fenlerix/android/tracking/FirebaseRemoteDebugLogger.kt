/*
 * Sends remote debug logging to Crashlytics by passing each message to the Crashlytics tracker's
 * logMessage.
 */
package com.fenlerix.android.tracking

import com.fenlerix.androidCommons.tracking.RemoteDebugLogger

class FirebaseRemoteDebugLogger(private val firebaseCrashlyticsTracker: FirebaseCrashlyticsTracker): RemoteDebugLogger {
    override fun log(value: String) {
        firebaseCrashlyticsTracker.logMessage(value)
    }
}
