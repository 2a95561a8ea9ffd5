/*
 * Tab list and selected value, bound by Gson through the property names themselves.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.tab

data class OnboardingTabs(val content: List<OnboardingTabContent>,
                          val selected: Int)
