/*
 * Gson target for a highlighted article label, holding its text plus background and text colours,
 * all read as raw strings.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

data class HighlightedArticle(
        @SerializedName("text") val text: String,
        @SerializedName("bg_color") val backgroundColor: String,
        @SerializedName("text_color") val textColor: String
)
