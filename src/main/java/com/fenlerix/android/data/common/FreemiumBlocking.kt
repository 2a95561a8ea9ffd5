package com.fenlerix.android.data.common

import com.google.gson.annotations.SerializedName

/**
 * Data class that contains the JSON document value
 */
data class FreemiumBlocking (
    @SerializedName("feature_enabled") val featureEnabled: Boolean
)
