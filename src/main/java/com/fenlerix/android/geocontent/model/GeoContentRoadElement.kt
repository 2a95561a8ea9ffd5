package com.fenlerix.android.geocontent.model

import app.tunnel.TunnelInfo
import com.fenlerix.coyote.model.speed.SpeedLimit

/**
 * Road element exposing the road name and tunnel flag of a speed limit
 */
class GeoContentRoadElement(private val speedLimit : SpeedLimit): TunnelInfo{
    override fun getIdentifier(): String = ""
    /**
     * Both values are read from the wrapped speed limit on each access rather than copied at
     * construction.
     */
    val roadName : String? get() = speedLimit.roadName
    override fun isTunnel(): Boolean = speedLimit.isTunnel
}
