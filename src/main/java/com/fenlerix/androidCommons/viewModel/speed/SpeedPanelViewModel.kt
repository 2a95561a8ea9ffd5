/*
 * Drives a data-bound speed panel from four services: overspeed state, GPS fix and speed, the
 * tunnel flag of the current road element, and the speed limit stream. Each callback updates
 * private state and then calls notifyPropertyChanged, so the UI re-queries the bindable getters.
 * Those getters derive text and visibility from gpsFixLost, tunnelMode and speedLimitActive
 * instead of storing them. All listeners are registered in init, so callbacks can arrive as soon
 * as construction ends.
 */
package com.fenlerix.androidCommons.viewModel.speed

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.fenlerix.coyote.model.overspeed.OverspeedState
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.positioning.CurrentRoadElementListener
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.model.RoadElement
import com.fenlerix.coyote.services.location.LocationService
import com.fenlerix.coyote.services.overspeed.OverspeedService
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import com.fenlerix.tracklytics.events.TrackEvent
import com.fenlerix.utils.commons.Speed

import org.slf4j.LoggerFactory

open class SpeedPanelViewModel(locationService: LocationService, positioningService: PositioningService, overspeedService: OverspeedService, speedLimitService: SpeedLimitService) : BaseObservable(), LocationService.LocationServiceListener {
    private val logger = LoggerFactory.getLogger(SpeedPanelViewModel::class.java)

    private var speed: Speed = Speed.ZERO
    /**
     * Holds the limit text. A stored "-1" reads back as "--", so a VALID limit of -1 also displays
     * "--".
     */
    @get:Bindable
    var speedLimitText = "--"
        get() {
            return if (field == "-1") "--" else field
        }
        private set
    private var overspeedState: OverspeedState = OverspeedState.UNKNOWN
    private var tunnelMode: Boolean = false
    private var speedLimitActive: Boolean = false
    private var userLimitActive: Boolean = false

    init {
        overspeedService.addListener(object : OverspeedService.OverspeedServiceListener {
            override fun onOverspeedStateChanged(state: OverspeedState) {
                overspeedState = state
                notifyPropertyChanged(667)
            }
        })
        locationService.addListener(this)
        positioningService.addCurrentRoadElementListener(object : CurrentRoadElementListener {
            override fun onCurrentRoadElementChanged(element: RoadElement) {
                val isTunnel = element.isTunnel
                // Notifications fire only when the tunnel flag actually flips, so consecutive road
                // elements of the same kind cause no rebinding.
                val hasChanged = tunnelMode != isTunnel
                if (hasChanged) {
                    tunnelMode = isTunnel
                    logger.debug("tunnelModeChanged = $tunnelMode")
                    notifyPropertyChanged(1025)
                    notifyPropertyChanged(638)
                    notifyPropertyChanged(914)
                }
            }
        })
        speedLimitService.observeSpeedLimit().subscribe { speedLimit -> onSpeedLimitChanged(speedLimit)}
    }

    @Bindable
    fun getSpeedVisible(): Boolean {
        // This reduces to speedLimitActive && gpsFixLost. With the fix lost, both other terms are
        // true. With a fix, !isTunnelActive needs tunnelMode false while !isNormalMode needs it
        // true, so the result is false.
        return speedLimitActive && !isTunnelActive() && !isNormalMode()
    }

    @Bindable
    fun getSpeedText(): String {
        // Negative speeds show "--": -1 gives "--", and 50 gives "50".
        val value = speed.value
        if (value < 0) {
            return "--"
        }
        return value.toString()
    }

    @Bindable
    fun isNormalMode(): Boolean = !gpsFixLost && !tunnelMode

    private var gpsFixLost = false

    @Bindable
    fun getOverspeedDisplayed(): Boolean {
        // True for UNKNOWN or for any state at ordinal 3 or later, so the result depends on the
        // declaration order of OverspeedState.
        return overspeedState.ordinal >= 3 || overspeedState == OverspeedState.UNKNOWN
    }

    @Bindable
    fun isTunnelActive(): Boolean = tunnelMode && !gpsFixLost

    override fun onSpeedChanged(speed: Speed) {
        // The speed is stored and notified only while the GPS fix is lost and the value differs.
        // While a fix is held, speed updates are ignored.
        if (gpsFixLost && this.speed.value != speed.value) {
            this.speed = speed
            notifyPropertyChanged(941)
        }
    }

    override fun onGpsFixChanged(fixAvailable: Boolean) {
        // The fix feeds isNormalMode, isTunnelActive and getSpeedVisible, so several bindings are
        // refreshed on every report, even when the value is unchanged.
        gpsFixLost = !fixAvailable
        logger.debug("gpsFixChanged = $gpsFixLost")
        notifyPropertyChanged(1025)
        notifyPropertyChanged(323)
        notifyPropertyChanged(638)
        notifyPropertyChanged(914)
    }

    override fun onPositionChanged(position: Position) {
        // unused
    }

    override fun onLocationStatusChanged(enabled: Boolean) {
        // unused
    }

    private fun onSpeedLimitChanged(speedLimit: SpeedLimit?) {
        // A null limit changes nothing and sends no notifications.
        if (speedLimit != null) {
            when (speedLimit.state) {
                SpeedLimit.State.VALID -> {
                    speedLimitText = speedLimit.speed.value.toString()
                    speedLimitActive = true

                }
                // A VALID limit of 90 shows "90". BEYOND_CAPACITY keeps the limit active but shows
                // "///".
                SpeedLimit.State.BEYOND_CAPACITY -> {
                    speedLimitText = "///"
                    speedLimitActive = true
                }
                SpeedLimit.State.UNSUPPORTED -> {
                    speedLimitText = "--"
                    speedLimitActive = false
                }
                else -> {
                    speedLimitText = "--"
                    speedLimitActive = true
                }
            }
            userLimitActive = speedLimit.type == SpeedLimit.Type.USER
            // The tracking method runs for every user-type limit emitted, not only when the type
            // first switches to USER.
            if(userLimitActive) {
                trackSpeedLimitFromUserCrossed()
            }
            notifyPropertyChanged(942)
            notifyPropertyChanged(1033)
            notifyPropertyChanged(914)
            notifyPropertyChanged(943)
        }
    }

    @TrackEvent("SL_Modification_crossed")
    fun trackSpeedLimitFromUserCrossed() {
        // the event is sent by the tracking aspect woven around this method
    }
}
