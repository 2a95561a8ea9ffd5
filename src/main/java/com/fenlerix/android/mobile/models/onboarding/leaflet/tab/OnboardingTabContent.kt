/*
 * Gson model for one tab, made of an id, an optional bubble and a title map read from JSON
 * "title".
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.tab

import com.google.gson.annotations.SerializedName

data class OnboardingTabContent(
    val bubble: OnboardingBubble?,
    val id: Int,
    @SerializedName("title")
    val titlePerCountry: Map<String, String>)
