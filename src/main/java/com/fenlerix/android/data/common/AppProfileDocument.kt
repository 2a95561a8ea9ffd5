/*
 * Gson wrapper that maps the JSON "app_profiles" object to AppProfileInfo.
 */
package com.fenlerix.android.data.common

import com.google.gson.annotations.SerializedName

data class AppProfileDocument(
    @SerializedName("app_profiles") val appProfileInfo: AppProfileInfo
)
