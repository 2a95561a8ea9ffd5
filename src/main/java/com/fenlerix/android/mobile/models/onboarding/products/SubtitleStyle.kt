/*
 * Gson target holding one colour Style for each of the first three subtitle parts, so a fourth
 * part has no style here.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

data class SubtitleStyle(
        @SerializedName("part_1") val part1Style: Style,
        @SerializedName("part_2") val part2Style: Style,
        @SerializedName("part_3") val part3Style: Style
) {
    /**
     * Both colours default to empty strings for constructor calls that leave them out.
     */
    data class Style(
            @SerializedName("text_color") val textColor: String = "",
            @SerializedName("background_color") val backgroundColor: String = ""
    )
}
