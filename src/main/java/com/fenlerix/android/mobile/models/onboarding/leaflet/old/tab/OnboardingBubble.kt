/*
 * Holds a bubble read by Gson: background and text colors as strings, plus a text map filled from
 * the JSON field text.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.old.tab

import com.google.gson.annotations.SerializedName

data class OnboardingBubble(
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("text")
    val valuePerCountry : Map<String, String>,
    @SerializedName("text_color")
    val textColor: String
)
