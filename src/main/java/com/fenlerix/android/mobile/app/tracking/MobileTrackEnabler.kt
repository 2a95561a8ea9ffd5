package com.fenlerix.android.mobile.app.tracking

import android.annotation.SuppressLint
import com.fenlerix.android.tracking.TrackingToggle
import map.position.PositionStore
import org.apache.commons.lang3.BooleanUtils

/**
 * Follows the user's tracking consent: each consent emitted switches each tracker by its own flag
 * (minor: Firebase analytics through the default enabler, major: AppsFlyer, build: Adobe; 0 is
 * refused).
 */
@SuppressLint("CheckResult")
class MobileTrackEnabler(
    private val defaultTrackEnabler: TrackingToggle,
    private val appsFlyerTracker: AppsFlyerTracker,
    private val adobePushTracker: AdobePushTracker,
    consentRepository: PositionStore
) {

    init {
        consentRepository.positionStream.subscribe { consent ->
            val flags = consent.version
            defaultTrackEnabler.setEnabled(BooleanUtils.toBoolean(flags.minor))
            appsFlyerTracker.setTrackingEnabled(BooleanUtils.toBoolean(flags.major))
            adobePushTracker.setTrackingEnabled(BooleanUtils.toBoolean(flags.build))
        }
    }
}
