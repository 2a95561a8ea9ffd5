/*
 * Combines two road-element sources into one: its stream merges the streams of both sources, and
 * it keeps the latest element from either source as its current state.
 */
package com.fenlerix.android.geocontent

import app.position.speed.PositionStateSource
import app.tunnel.TunnelInfo
import app.tunnel.UnknownTunnel
import io.reactivex.Observable

class MixedRoadElementService(private val geoContentRoadElementService: PositionStateSource,
                              private val secondaryService: PositionStateSource) : PositionStateSource {

    private var roadElement: TunnelInfo = UnknownTunnel.UNKNOWN

    init {
        // Each call to getStateStream builds a fresh merge, so this subscription is separate from
        // any merge that callers subscribe to.
        getStateStream().subscribe { element: TunnelInfo -> setRoadElement(element) }
    }

    override fun getCurrentState(): TunnelInfo = roadElement

    override fun getStateStream(): Observable<TunnelInfo> =
        geoContentRoadElementService.stateStream.mergeWith(secondaryService.stateStream)

    private fun setRoadElement(roadElement: TunnelInfo) { this.roadElement = roadElement }
}
