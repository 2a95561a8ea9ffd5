/*
 * Rating attributes (star count, device model, brand and OS version), all held as strings and
 * mapped by Gson to snake_case keys.
 */
package com.fenlerix.android.mobile.models.rating

import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("nb_stars") val nbStars: String,
    @SerializedName("device_model") val deviceModel: String,
    @SerializedName("device_brand") val deviceBrand: String,
    @SerializedName("device_os_version") val deviceOsVersion: String

)
