package com.fenlerix.android.geocontent

import app.position.speed.PositionStateSource
import app.tunnel.TunnelInfo
import app.tunnel.UnknownTunnel
import com.fenlerix.android.app.speedLimitdeclaration.services.TaggedConsumerAdapter
import io.reactivex.Observable

class MixedRoadElementService(private val geoContentRoadElementService: PositionStateSource,
                              private val secondaryService: PositionStateSource) : PositionStateSource {

    /**
     * UNKNOWN until either source emits.
     */
    private var roadElement: TunnelInfo = UnknownTunnel.UNKNOWN

    init {
        // Keeps currentState at the latest element from either source.
        roadElementObservable.subscribe(TaggedConsumerAdapter({ element: TunnelInfo -> setRoadElement(element)},10))
    }

    override val currentState: TunnelInfo get() = roadElement

    /**
     * Each read builds a new merge of both sources, forwarding elements from either one as they
     * arrive.
     */
    override val roadElementObservable: Observable<TunnelInfo>
        get() = geoContentRoadElementService.roadElementObservable.mergeWith(secondaryService.roadElementObservable)

    private fun setRoadElement(roadElement: TunnelInfo) { this.roadElement = roadElement }
}
