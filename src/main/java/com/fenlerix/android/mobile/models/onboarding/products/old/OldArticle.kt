/*
 * Holds one product article as parsed by Gson; the JSON keys subtitle_style and button_title map
 * to camel-case properties, and the others match by name.
 */
package com.fenlerix.android.mobile.models.onboarding.products.old

import com.fenlerix.android.mobile.models.onboarding.products.Details
import com.fenlerix.android.mobile.models.onboarding.products.Subtitle
import com.fenlerix.android.mobile.models.onboarding.products.SubtitleStyle
import com.google.gson.annotations.SerializedName

data class OldArticle(val title: String,
                      val subtitle: Subtitle,
                      @SerializedName("subtitle_style") val subtitleStyle: SubtitleStyle?,
                      var image: String,
                      @SerializedName("button_title") val buttonTitle: String,
                      val details: Details?)
