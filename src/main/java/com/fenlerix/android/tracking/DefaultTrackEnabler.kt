/*
 * Switches analytics collection on or off from the minor version of each position emitted by the
 * position store. Each change is posted to the Android main thread, where the Firebase tracker
 * applies it.
 */
package com.fenlerix.android.tracking

import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import map.position.PositionStore
import org.apache.commons.lang3.BooleanUtils

@SuppressLint("CheckResult")
class DefaultTrackEnabler(
        consentRepository: PositionStore,
        private val firebaseEventTracker: FirebaseAnalyticsTracker

) : TrackingToggle {

    init {
        // The subscription result is discarded, so it lasts as long as the store's stream. Any
        // non-zero minor, not only 1, enables tracking.
        consentRepository.getPositionStream().subscribe {
            // The consent's minor flag is Firebase's (ConsentState); BooleanUtils.toBoolean turns
            // 0 (refused) into false.
            setEnabled(BooleanUtils.toBoolean(it.version.minor))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        AndroidSchedulers.mainThread().scheduleDirect {
            FirebaseAnalyticsTracker.setAnalyticsEnabled(firebaseEventTracker, enabled)
        }
    }
}
