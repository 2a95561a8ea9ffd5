/*
 * Gson model of a banner holding title and subtitle strings from matching JSON fields.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

data class Banner (
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String
)
