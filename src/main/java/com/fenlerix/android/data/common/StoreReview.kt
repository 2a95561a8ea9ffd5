package com.fenlerix.android.data.common

import com.google.gson.annotations.SerializedName

/**
 * Data class that contains the JSON document value
 */
data class StoreReview (
    @SerializedName("display_popup_count")  val popupDisplayMaxCount: Int,
    @SerializedName("display_popup_period") val popupDisplayMaxPeriod: Int,
    @SerializedName("launch_during_days_count") val popupDaysCount: Int,
    @SerializedName("launch_required_count") val popupDisplayCount: Int,
    @SerializedName("popup_start_delay_seconds") val popupStartDisplayDuration: Int
)
