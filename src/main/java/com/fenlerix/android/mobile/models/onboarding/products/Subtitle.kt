/*
 * Gson target for a subtitle split into four text parts, where parts one and two are required and
 * parts three and four may be null.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

data class Subtitle(
        @SerializedName("part_1") val part1: String,
        @SerializedName("part_2") val part2: String,
        @SerializedName("part_3") val part3: String?,
        @SerializedName("part_4") val part4: String?
)
