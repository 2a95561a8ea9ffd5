/*
 * Forwards tracking events to Firebase Analytics and logs each approved event under a name made of
 * the specifier's prefix followed by the event key. All three public track methods go through one
 * private helper. The helper first asks the injected approver and drops the event when the
 * approver returns false.
 */
package com.fenlerix.android.mobile.app.tracking.firebase

import android.os.Bundle
import com.fenlerix.android.tracking.ICoyoteTrackerAdapter
import com.fenlerix.android.tracking.TrackingEventEnum
import com.fenlerix.android.tracking.TrackingEventSpecifier
import com.fenlerix.android.tracking.TrackingJobEnum
import com.google.firebase.analytics.FirebaseAnalytics

class PrefixedFirebaseEventTracker(trackerApprover: (TrackingEventEnum) -> (Boolean),
                                   private val specifier: TrackingEventSpecifier,
                                   private val analytics: FirebaseAnalytics) : ICoyoteTrackerAdapter() {

    private val approver = trackerApprover

    private fun trackPrefixed(tee: TrackingEventEnum, bundle: Bundle) {
        if (approver.invoke(tee)) {
            // Example: a prefix "m_" and key "login" are logged as "m_login".
            analytics.logEvent(specifier.eventSpecifier.prefix + tee.key, bundle)
        }
    }

    override fun trackEvent(event: TrackingEventEnum) {
        trackPrefixed(event, Bundle())
    }

    override fun trackJobEvent(job: TrackingJobEnum, event: TrackingEventEnum, bundle: Bundle?) {
        // The job is not used; a null bundle becomes an empty one, so logEvent always receives a
        // Bundle.
        trackPrefixed(event, bundle ?: Bundle())
    }

    override fun trackEventWithBundle(event: TrackingEventEnum, bundle: Bundle) {
        trackPrefixed(event, bundle)
    }
}
