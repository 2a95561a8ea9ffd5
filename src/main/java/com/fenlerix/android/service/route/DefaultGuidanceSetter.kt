/*
 * Passes a guidance track to a ValriLin service that may only become available later. With no
 * service yet, pickGuidanceIndex keeps the latest list and returns 0. Once a service is set, it
 * publishes the list and returns whatever setGuidanceTrack returns. onValueReady stores the
 * service, sends any kept list to both the service and the stream, then clears it. guidanceUpdates
 * is a BehaviorSubject, so each new subscriber first gets the last published list.
 */
package com.fenlerix.android.service.route

import com.fenlerix.android.app.ValriLin
import com.fenlerix.coyote.services.valrilin.GuidanceSetter
import com.fenlerix.utils.CoyoteFuture
import com.rennorex.location.LatLon

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DefaultGuidanceSetter : GuidanceSetter<LatLon>, CoyoteFuture.CoyoteFutureListener<ValriLin>, GuidanceDispatcher {

    private var service : ValriLin? = null
    private var pendingPositions : List<LatLon>? = null
    private val guidanceSubject = BehaviorSubject.create<List<LatLon>>()
    private val guidanceStream : BehaviorSubject<List<LatLon>> = guidanceSubject

    override val guidanceUpdates: Observable<List<LatLon>>
        get() = guidanceStream

    override fun pickGuidanceIndex(latLons: List<LatLon>): Int {
        if (service == null) {
            // Only the newest list is kept, so a second call before the service arrives replaces
            // the first.
            pendingPositions = latLons
        }
        return service?.let {
            guidanceSubject.onNext(latLons)
            it.setGuidanceTrack(latLons)
        } ?: return 0
    }

    override fun onValueReady(value: ValriLin) {
        // Class.cast passes null through, so a null result is ignored; any other non-ValriLin
        // value throws.
        ValriLin::class.java.cast(value)?.let {
            service = it
            pendingPositions?.let { latLons ->
                it.setGuidanceTrack(latLons)
                guidanceSubject.onNext(latLons)
                pendingPositions = null
            }
        }
    }
}
