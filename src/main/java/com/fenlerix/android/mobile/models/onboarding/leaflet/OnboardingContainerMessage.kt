/*
 * Wraps the JSON onboarding_messages array of rule entries, which may be null.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet

import com.google.gson.annotations.SerializedName

data class OnboardingContainerMessage(
        @SerializedName("onboarding_messages")
        val rulesMessages : List<OnboardingRulesMessage>?
)
