/*
 * Gson model of one old-format onboarding message that implements IOnboardingMessageModel with a
 * canvas number, an optional button and per-country title and subtitle maps. It adds old-only
 * extras: tabs, a highlighted button, an icon, offer groups and a per-country description.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.old

import com.fenlerix.android.mobile.models.onboarding.leaflet.IOnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton
import com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.OnboardingOfferGroup
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.tab.OnboardingTabs
import com.google.gson.annotations.SerializedName

data class OldOnboardingMessageModel(
        override val button: OnboardingButton? = null,
        override val canvas: Int,
        @SerializedName("title")
        override val titlePerCountry: Map<String, String>,
        @SerializedName("subtitle")
        override val subtitlePerCountry: Map<String, String>?=null,
        val tabs: OnboardingTabs? = null,
        @SerializedName("highlighted_button")
        val highlightedButton: OnboardingButton? = null,
        val icon: String? = null,
        @SerializedName("offers_group")
        val offersGroup: List<OnboardingOfferGroup>? = emptyList(),
        @SerializedName("description")
        val description: Map<String, String>? = null
): IOnboardingMessageModel
