/*
 * Concrete onboarding message deserialized from JSON by Gson, implementing the shared message
 * contract and adding tabs, offer groups, a description map, a highlighted button and an icon.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet

import com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.OnboardingOfferGroup
import com.fenlerix.android.mobile.models.onboarding.leaflet.tab.OnboardingTabs
import com.google.gson.annotations.SerializedName

/**
 * Only canvas and titlePerCountry lack defaults; offersGroup defaults to an empty list, other
 * optional fields to null.
 */
data class OnboardingMessageModel(
        override val button: OnboardingButton? = null,
        override val canvas: Int,
        @SerializedName("title")
        override val titlePerCountry: Map<String, String>,
        @SerializedName("subtitle")
        override val subtitlePerCountry: Map<String, String>? = null,
        val tabs: OnboardingTabs? = null,
        @SerializedName("offers_group")
        val offersGroup: List<OnboardingOfferGroup>? = emptyList(),
        @SerializedName("description")
        val description: Map<String, String>? = null,
        @SerializedName("highlighted_button")
        val highlightedButton: OnboardingButton? = null,
        val icon : String? = null
): IOnboardingMessageModel
