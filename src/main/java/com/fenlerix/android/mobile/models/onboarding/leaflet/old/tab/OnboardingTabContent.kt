/*
 * Gson model of one tab entry: an optional bubble, an integer id and a title map read from field
 * title.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.old.tab

import com.google.gson.annotations.SerializedName

data class OnboardingTabContent(
    val bubble: OnboardingBubble?,
    val id: Int,
    @SerializedName("title")
    val titlePerCountry: Map<String, String>
)
