/*
 * Contract for guidance providers: start and stop bracket updates published on routingInfo and
 * coyoteRoutingInfo.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

import androidx.car.app.navigation.model.RoutingInfo
import io.reactivex.Observable

interface GuidanceDisplayerService {

    fun start()
    fun stop()

    val routingInfo: Observable<RoutingInfo>
    val coyoteRoutingInfo: Observable<CoyoteRoutingInfo>
}
