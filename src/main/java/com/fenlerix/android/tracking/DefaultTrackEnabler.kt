package com.fenlerix.android.tracking

import android.annotation.SuppressLint
import consent.ConsentRepository
import org.apache.commons.lang3.BooleanUtils

@SuppressLint("CheckResult")
class DefaultTrackEnabler(
        consentRepository: ConsentRepository,
        private val firebaseEventTracker: FirebaseAnalyticsTracker

) : TrackingToggle {

    init {
        consentRepository.observeConsent().subscribe {
            // BooleanUtils.toBoolean turns null into false, so tracking stays off without a
            // consent value.
            setEnabled(BooleanUtils.toBoolean(it.trackingConsent.value))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // The tracker is always updated through this scheduler, never on the consent stream's
        // thread.
        lr.a_2.a().scheduleDirect {
            firebaseEventTracker.setAnalyticsEnabled(enabled)
        }
    }
}
