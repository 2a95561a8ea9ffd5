/*
 * Gson model of one onboarding offer group, with its title and optional Android secondary title
 * each keyed by a country string.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup

import com.google.gson.annotations.SerializedName

data class OnboardingOfferGroup(
        val id: Int,
        @SerializedName("title")
        val titlePerCountry: Map<String, String>,
        @SerializedName("secondary_title_android")
        val secondaryTitlePerCountry: Map<String, String>? = null
)
