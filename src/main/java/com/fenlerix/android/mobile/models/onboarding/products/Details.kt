/*
 * Gson model of product details: an image string, a title for the item lists, and lists of
 * included and excluded items.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

data class Details(
    val image: String,
    @SerializedName("items_title")
    val itemsTitle: String,
    @SerializedName("included_items")
    val includedItems: List<String>,
    @SerializedName("excluded_items")
    val excludedItems: List<String>
)
