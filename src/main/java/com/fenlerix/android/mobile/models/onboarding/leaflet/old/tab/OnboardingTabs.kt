/*
 * Holds the list of tab entries and a selected value; Gson matches both by property name.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.old.tab

data class OnboardingTabs(
    val content: List<OnboardingTabContent>,
    val selected: Int
)
