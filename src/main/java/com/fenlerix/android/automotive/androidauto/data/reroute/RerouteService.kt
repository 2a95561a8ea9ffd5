/*
 * Exposes streams of reroutes and dismissals, together with calls that accept or reject the
 * current reroute.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

import com.fenlerix.coyote.maps.services.reroute.Reroute

import io.reactivex.Observable

interface RerouteService {
    fun observeReroutes(): Observable<Reroute>
    fun acceptReroute()

    fun observeDismissals(): Observable<Unit>
    fun rejectReroute()
}
