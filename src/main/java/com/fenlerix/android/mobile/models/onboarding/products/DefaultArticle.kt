/*
 * Gson model of an article: a subtitle object, button title and description strings, and an
 * optional highlighted article from field highlight.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

data class DefaultArticle(
    val subtitle: Subtitle,
    @SerializedName("button_title")
    val buttonTitle: String,
    @SerializedName("button_description")
    val buttonDescription: String,
    @SerializedName("highlight")
    val highlight: HighlightedArticle?
)
