/*
 * Gson model of the app profile flags, each read from an underscore-prefixed key inside
 * "app_profiles".
 */
package com.fenlerix.android.data.common

import com.google.gson.annotations.SerializedName

data class AppProfileInfo(
    @SerializedName("_fcd_polling_delay_ms") private val fcdPollingDelayMs: Long,
    @SerializedName("_alerting_v2_enabled") val alertingV2Enabled: Boolean,
    @SerializedName("_alerting_v2_lot1_confirmation_enabled") val alertingV2ConfirmationEnabled: Boolean,
    @SerializedName("_alerting_v2_lot1_declaration_enabled") val alertingV2DeclarationEnabled: Boolean,
    @SerializedName("_alerting_v2_lot1_fcd_enabled") val alertingV2FCDEnabled: Boolean,
    @SerializedName("_android_auto_available_forced") val isAndroidAutoAvailableForced: Boolean)
