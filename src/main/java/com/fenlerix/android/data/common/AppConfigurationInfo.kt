package com.fenlerix.android.data.common

import com.fenlerix.android.data.fcd.FcdConfigModel
import com.fenlerix.android.geocontent.model.GeoContent
import com.fenlerix.android.speedlimit.model.SpeedLimitGeoContent
import com.google.gson.annotations.SerializedName

/**
 * Data class that contains the JSON document value
 */
data class AppConfigurationInfo (
    @SerializedName("store_review") val storeReview: StoreReview ,
    @SerializedName("freemium_blocking") val freemiumBlocking: FreemiumBlocking,
    @SerializedName("geo_content") val geoContent: GeoContent?,
    @SerializedName("speed_limit_geocontent")val speedLimitGeoContent: SpeedLimitGeoContent?,
    @SerializedName("fcd")  val fcdConfig: FcdConfigModel?
)
