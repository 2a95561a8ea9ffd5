package com.fenlerix.android.mobile.activity.onboarding

import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.ButtonClickTrackEvent

/**
 * Tracks the clicks of the onboarding screens as button click events: the button, its category
 * and the page it sits on.
 */
object OnboardingTracker {

    @JvmStatic
    fun track(buttonName: String, buttonCategory: String, pageName: String, trackingService: TrackingService) {
        trackingService.track(ButtonClickTrackEvent(buttonName, buttonCategory, pageName))
    }

    @JvmStatic
    fun trackAction(buttonName: String, buttonCategory: String, pageName: String, trackingService: TrackingService) {
        trackingService.track(ButtonClickTrackEvent(buttonName, buttonCategory, pageName))
    }
}
