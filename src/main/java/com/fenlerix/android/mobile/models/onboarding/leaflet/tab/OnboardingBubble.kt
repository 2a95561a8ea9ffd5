/*
 * Gson model for one bubble, read from snake_case JSON names, with colors kept as raw strings and
 * a keyed text map.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.tab

import com.google.gson.annotations.SerializedName

data class OnboardingBubble(
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("text")
    val valuePerCountry: Map<String, String>,
    @SerializedName("text_color")
    val textColor: String)
