/*
 * Lets Observable.combineLatest pack the latest routing info, traffic status and time-to-maneuver
 * into one NavigationInfo, keeping the constructor's argument order.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

import app.guidance.eta.TrafficStatus
import io.reactivex.functions.Function3
import app.measure.Duration2

internal object NavigationInfoCombiner : Function3<CoyoteRoutingInfo, TrafficStatus, Duration2, NavigationManagerController.NavigationInfo>{
    override fun apply(
        t: CoyoteRoutingInfo,
        v: TrafficStatus,
        u: Duration2
    ): NavigationManagerController.NavigationInfo {
        return NavigationManagerController.NavigationInfo(t, v, u)
    }
}
