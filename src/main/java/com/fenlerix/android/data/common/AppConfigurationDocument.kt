/*
 * Gson wrapper that maps the JSON "app_configuration" object to AppConfigurationInfo.
 */
package com.fenlerix.android.data.common

import com.google.gson.annotations.SerializedName

data class AppConfigurationDocument(
    @SerializedName("app_configuration") val appConfigurationInfo: AppConfigurationInfo
)
