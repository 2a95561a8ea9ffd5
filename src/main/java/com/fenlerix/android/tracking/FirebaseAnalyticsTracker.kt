/*
 * Sends tracking events and user properties to Firebase Analytics. Events first pass through
 * eventFilter, and only those it rejects are logged. Events without parameters are logged with an
 * empty bundle. Sign-in info becomes three user properties, each set through setApplicationInfo,
 * which clears the property when its key is disabled.
 */
package com.fenlerix.android.tracking

import android.content.Context
import android.os.Bundle
import com.fenlerix.library.common.model.settings.B2BPartner
import com.fenlerix.library.common.model.settings.SigninInfo
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(private val eventFilter: (TrackingEventEnum) -> Boolean, context: Context) : NoOpTrackingService() {


    companion object {
        @JvmStatic
        fun setAnalyticsEnabled(tracker: FirebaseAnalyticsTracker, enabled: Boolean) {
            tracker.analytics.setAnalyticsCollectionEnabled(enabled)
        }
    }

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    // events accepted by the filter are not sent
    private fun logFilteredEvent(tee: TrackingEventEnum, bundle: Bundle) {
        if (!eventFilter(tee)) {
            analytics.logEvent(tee.key, bundle)
        }
    }

    override fun setSigninInfo(signinInfo: SigninInfo) {

        val countryCode = signinInfo.userCountry
        setApplicationInfo(TrackingApplicationInfoEnum.COUNTRY_ACCOUNT, countryCode)

        // Any partner other than the three listed, including whatever B2BPartner.get returns for
        // an unmatched code, is recorded as "NONE".
        val b2bKey: String = when (B2BPartner.get(signinInfo.b2bPartner)) {
            B2BPartner.ORANGE -> "ORANGE_BE"
            B2BPartner.ORANGE_LU -> "ORANGE_LU"
            B2BPartner.SFR -> "SFR"
            else -> "NONE"
        }
        setApplicationInfo(TrackingApplicationInfoEnum.B2B, b2bKey)

        val idCnt = signinInfo.loginInfo.customerId
        setApplicationInfo(TrackingApplicationInfoEnum.ID_CNT, idCnt)
    }

    override fun setApplicationInfo(trackAppInfo: TrackingApplicationInfoEnum, value: Any) {
        if (trackAppInfo.isEnabled) {
            // Any value is stored as its string form; for example, the Long 42 becomes "42".
            analytics.setUserProperty("${trackAppInfo.key}", "$value")

        } else {
            // Setting null removes the property, so a disabled key never keeps an old value.
            analytics.setUserProperty("${trackAppInfo.key}", null)
        }
    }

    override fun trackEvent(eventEnum: TrackingEventEnum) {
        logFilteredEvent(eventEnum, Bundle())
    }

    override fun trackEventWithParams(eventEnum: TrackingEventEnum, bundle: Bundle) {
        logFilteredEvent(eventEnum, bundle)
    }

}
