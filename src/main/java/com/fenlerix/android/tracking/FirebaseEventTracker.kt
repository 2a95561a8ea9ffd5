/*
 * Forwards tracking events and user properties to Firebase Analytics. Both event entry points pass
 * through logEvent, which sends an event under its key only when the injected filter returns true;
 * trackEvent sends an empty bundle. setSigninInfo maps sign-in data onto three user properties.
 */
package com.fenlerix.android.tracking

import android.content.Context
import android.os.Bundle
import com.fenlerix.library.common.model.settings.B2BPartner
import com.fenlerix.library.common.model.settings.SigninInfo
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventTracker(private val eventFilter: (TrackingEventEnum) -> Boolean,
                           context: Context) : ICoyoteTrackerAdapter() {

    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(eventEnum: TrackingEventEnum) {
        logEvent(eventEnum, Bundle())
    }

    override fun trackEventWithParams(eventEnum: TrackingEventEnum, bundle: Bundle) {
        logEvent(eventEnum, bundle)
    }

    override fun setUserProperty(key: TrackingApplicationInfoEnum, value: Any) {
        // Any value is stored as its toString text under the key's name.
        analytics.setUserProperty(key.get(), value.toString())
    }

    override fun setSigninInfo(signinInfo: SigninInfo) {
        setUserProperty(TrackingApplicationInfoEnum.COUNTRY_ACCOUNT, signinInfo.userCountry)
        // Only the three partners listed get their own label; every other result of B2BPartner.get
        // is reported as "NONE".
        setUserProperty(TrackingApplicationInfoEnum.B2B, when (B2BPartner.get(signinInfo.b2bPartner)) {
            B2BPartner.ORANGE -> "ORANGE_BE"
            B2BPartner.ORANGE_LU -> "ORANGE_LU"
            B2BPartner.SFR -> "SFR"
            else -> "NONE"
        })
        setUserProperty(TrackingApplicationInfoEnum.ID_CNT, signinInfo.loginInfo.customerId)
    }

    private fun logEvent(tee: TrackingEventEnum, bundle: Bundle) {
        if (eventFilter(tee)) {
            analytics.logEvent(tee.getKey(), bundle)
        }
    }
}
