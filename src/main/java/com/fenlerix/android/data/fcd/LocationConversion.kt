package com.fenlerix.android.data.fcd

import com.fenlerix.libraries.common.Location
import com.fenlerix.libraries.geocontent.model.LocationModel

/**
 * The FCD library's location as the alerting library's LocationModel (same fields); no location
 * gives none.
 */
fun Location?.toLocationModel(): LocationModel? =
    this?.let { LocationModel(it.latitude, it.longitude, it.course, it.speed, it.time, it.accuracy) }
