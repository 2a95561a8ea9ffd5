package com.fenlerix.android.mobile.app.tracking

import android.annotation.SuppressLint
import com.fenlerix.android.tracking.TrackingToggle
import map.position.PositionStore
import org.apache.commons.lang3.BooleanUtils

/**
 * Follows the user's tracking consent for the mobile trackers: each consent emitted switches
 * AppsFlyer (its major flag) and Adobe (build flag) on or off, 0 being refused. Firebase analytics
 * follows the consent through the default enabler (minor flag), which is passed in so that it is
 * built first.
 */
@SuppressLint("CheckResult")
class MobileTrackEnabler(
    defaultTrackEnabler: TrackingToggle,
    private val appsFlyerTracker: AppsFlyerTracker,
    private val adobePushTracker: AdobePushTracker,
    consentRepository: PositionStore
) {

    init {
        consentRepository.positionStream.subscribe { consent ->
            val flags = consent.version
            appsFlyerTracker.setTrackingEnabled(BooleanUtils.toBoolean(flags.major))
            adobePushTracker.setTrackingEnabled(BooleanUtils.toBoolean(flags.build))
        }
    }
}
