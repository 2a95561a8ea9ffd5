package com.fenlerix.android.mobile.activity.onboarding

import analytics.ButtonClickEvent
import tracking.TrackingService

/**
 * Tracks the clicks of the onboarding screens as button click events: the button, its category
 * and the page it sits on.
 */
object OnboardingTracker {

    @JvmStatic
    fun track(buttonName: String, buttonCategory: String, pageName: String?, trackingService: TrackingService) {
        trackingService.track(ButtonClickEvent(buttonName, buttonCategory, pageName))
    }

    @JvmStatic
    fun trackAction(buttonName: String, buttonCategory: String, pageName: String?, trackingService: TrackingService) {
        trackingService.track(ButtonClickEvent(buttonName, buttonCategory, pageName))
    }
}
