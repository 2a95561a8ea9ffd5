/*
 * Holds a list of onboarding messages; covariance lets subtype lists substitute.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet

interface Leaflet<out O: IOnboardingMessageModel> {
    val onboardingMessages: List<O>
}
