/*
 * Gson model for the FCD timing settings, in milliseconds, read from the two JSON keys shown.
 */
package com.fenlerix.android.data.fcd

import com.google.gson.annotations.SerializedName

data class FcdConfigModel(
    @SerializedName("batch_update_frequency_ms")        val batchUpdateFrequency: Int,
    @SerializedName("recording_frequency_ms")           val recordingFrequency: Int
)
