/*
 * Holds a partner icon string read from the JSON "icon" field.
 */
package com.fenlerix.android.data.account

import com.google.gson.annotations.SerializedName

data class IconDisplay(
        @SerializedName("icon")
        val partnerIcon: String
)
