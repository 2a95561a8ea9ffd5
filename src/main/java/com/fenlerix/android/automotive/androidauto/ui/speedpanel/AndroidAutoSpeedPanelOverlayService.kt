/*
 * Draws a speed panel marker on the map that shows the current speed and the road's speed limit,
 * with separate icons for overspeed, no GPS and tunnel. The map lifecycle callback registered at
 * construction subscribes to the overspeed, position, tunnel and speed-limit sources when a map is
 * created, and drops them when the map is destroyed. Each source updates a flag in a shared state
 * map or the stored texts, and updateOverlay redraws the marker bitmap from that map. updateBounds
 * creates, places and removes the marker, and keeps it only while the map type is EXTERNAL.
 */
package com.fenlerix.android.automotive.androidauto.ui.speedpanel

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import androidx.annotation.DrawableRes
import app.map.core.MapLifecycleOwner
import app.map.markers2.HereMapMarker
import app.map.symbols.Alignment
import app.map.symbols.TextLabelRenderer
import app.measure.Speed2
import app.measure.TextSize
import app.overlay2.OverlayHandle
import app.overspeed.OverspeedStateSource
import app.position.speed.PositionStateSource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.positioning.listener.PositionProvider
import app.tunnel.TunnelInfo
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightState
import com.fenlerix.android.automotive.androidauto.ui.utils.AlignmentPlace
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.model.overspeed.OverspeedState
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.utils.commons.SizeType
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import io.reactivex.disposables.Disposable
import map2.MapController

/**
 * Implements the overlay handle and the listener interfaces, so one instance receives map
 * lifecycle, position and overspeed callbacks directly. All of the mutable state below is read by
 * updateOverlay.
 */
@SuppressLint("CheckResult")
class AndroidAutoSpeedPanelOverlayService(
    private val mapLifecycleDispatcherService: MapLifecycleOwner,
    private val locationService: PositionProvider,
    private val overspeedService: OverspeedStateSource,
    private val roadElementService: PositionStateSource,
    private val speedLimitService: SpeedLimitService,
    private val mapConfigurationService: MapConfigurationService,
    private val nightService: DayNightState,
    private val drawerHelper: TextLabelRenderer
) : OverlayHandle,
    MapLifecycleOwner.MapLifecycleCallback,
    PositionProvider.PositionProviderListener,
    OverspeedStateSource.OverspeedStateListener {

    private var map: MapController? = null

    private var overlay: HereMapMarker? = null

    private var roadElementSubscription: Disposable? = null

    private var speedLimitSubscription: Disposable? = null

    private var speedLimit: SpeedLimit? = null

    /**
     * Holds the limit text, not the current speed: "--" when unknown or in error, "///" for
     * unlimited, and empty when no limit is to be shown.
     */
    private var speedText = "--"

    private var currentSpeed = Speed2.ZERO

    /**
     * Declaration order is the display priority, because updateOverlay shows the active state with
     * the highest ordinal. So TUNNEL beats NO_GPS, which beats UNLIMITED, then OVERSPEED, and so
     * on. When hasText is false, only the icon is drawn, with no speed or limit numbers.
     */
    enum class SpeedPanelOverlayState(val hasText: Boolean = true) {
        ERROR,
        NO_SPEED_LIMIT_DISPLAY,
        SPEED,
        OVERSPEED,
        UNLIMITED,
        NO_GPS(hasText = false),
        TUNNEL(hasText = false)
    }

    /**
     * Holds one flag per state, all off at the start, so no bitmap is drawn until a source
     * switches one on. Insertion order here does not affect which state wins, because selection
     * compares the enum keys.
     */
    private val stateVisibility = linkedMapOf(
        SpeedPanelOverlayState.UNLIMITED to false,
        SpeedPanelOverlayState.ERROR to false,
        SpeedPanelOverlayState.NO_SPEED_LIMIT_DISPLAY to false,
        SpeedPanelOverlayState.SPEED to false,
        SpeedPanelOverlayState.OVERSPEED to false,
        SpeedPanelOverlayState.NO_GPS to false,
        SpeedPanelOverlayState.TUNNEL to false
    )

    /**
     * Stores the night mode last seen by updateBounds, so that a switch can be detected and the
     * icon redrawn.
     */
    private var nightMode = nightService.isNightMode

    init {
        mapLifecycleDispatcherService.addCallback(this)
    }

    /**
     * Ignores speed updates while in a tunnel, and redraws only when the whole km/h value changes.
     * For example, going from 50.4 to 50.9 km/h still truncates to 50, so nothing is drawn.
     */
    override fun onStatusChanged(speed: Speed2) {
        if (stateVisibility[SpeedPanelOverlayState.TUNNEL] == false && currentSpeed.truncatedKilometersPerHour != speed.truncatedKilometersPerHour) {
            currentSpeed = speed
            updateOverlay()
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // Redraws only when the flag actually changes.
        if (stateVisibility[SpeedPanelOverlayState.NO_GPS] != enabled) {
            stateVisibility[SpeedPanelOverlayState.NO_GPS] = enabled
            updateOverlay()
        }
    }

    override fun onPositionChanged(position: Position?) {}

    /**
     * Relies on OverspeedState's declaration order: every state declared at or after
     * OVERSPEED_TUTOR_ONLY counts as overspeed, and UNKNOWN does too.
     */
    override fun onOverspeedStateChanged(state: OverspeedState) {
        val isOverspeed =
            state.ordinal >= OverspeedState.OVERSPEED_TUTOR_ONLY.ordinal || state == OverspeedState.UNKNOWN
        if (stateVisibility[SpeedPanelOverlayState.OVERSPEED] != isOverspeed) {
            stateVisibility[SpeedPanelOverlayState.OVERSPEED] = isOverspeed
            updateOverlay()
        }
    }

    override fun updateBounds(drawArea: Rect) {
        // Any map type other than EXTERNAL removes the marker and returns here, so the panel
        // exists only on that map type.
        if (mapConfigurationService.getMapType() != MapConfigurationService.MapType.EXTERNAL) {
            overlay?.let {
                map?.removeMarker(it)
                overlay = null
            }
            return
        }

        // Assigns overlay before calling updateOverlay, because updateOverlay does nothing while
        // overlay is null. The bitmap is drawn before the marker is added to the map.
        if (overlay == null) {
            overlay = HereMapMarker()
            overlay!!.setZIndex(60)
            updateOverlay()
            map?.addMarker(overlay!!)
        }
        // Anchors the marker at the bottom-left corner of the draw area, converted from screen
        // pixels to a map position.
        overlay?.setPosition(map?.toPosition(PointF(drawArea.left.toFloat(), drawArea.bottom.toFloat())))

        // updateOverlay reads the night flag itself, so storing the new value after the redraw is
        // enough to catch the next switch.
        if (nightMode != nightService.isNightMode) {
            updateOverlay()
            nightMode = nightService.isNightMode
        }
    }

    /**
     * Unregisters from the lifecycle first so that no later onMapCreated can resubscribe, then
     * runs the same teardown as a map destruction.
     */
    override fun destroy() {
        mapLifecycleDispatcherService.removeCallback(this)
        onMapDestroyed()
    }

    override fun onMapCreated(map: MapController?) {
        // Catch events
        overspeedService.addListener(this)
        locationService.addListener(this)
        // Only the tunnel stream is moved to the main thread; speed limits are handled on whatever
        // thread the service emits on.
        roadElementSubscription = roadElementService.stateStream.observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRoadElementUpdated)
        speedLimitSubscription = speedLimitService.observeSpeedLimits().subscribe(this::onSpeedLimitChanged)

        this.map = map
    }

    override fun onMapDestroyed() {
        overlay?.let { map?.removeMarker(it) }
        // remove listeners
        overspeedService.removeListener(this)
        locationService.removeListener(this)
        speedLimitSubscription?.dispose()
        speedLimitSubscription= null

        roadElementSubscription?.dispose()
        roadElementSubscription = null

        map = null
        overlay = null
        // Clearing the stored limit makes the first limit after a new map creation count as a
        // change, which triggers a redraw. The state flags, limit text and current speed are kept.
        speedLimit = null
    }

    override fun onAvailabilityChanged(isAvailable: Boolean) {}

    private fun onRoadElementUpdated(tunnelInfo: TunnelInfo) {
        // Sets the TUNNEL flag, which outranks every other state and also freezes current-speed
        // updates in onStatusChanged.
        if (stateVisibility[SpeedPanelOverlayState.TUNNEL] != tunnelInfo.isTunnel) {
            stateVisibility[SpeedPanelOverlayState.TUNNEL] = tunnelInfo.isTunnel
            updateOverlay()
        }
    }

    private fun onSpeedLimitChanged(speedLimit: SpeedLimit?) {
        // Skips a limit equal to the stored one. A null limit is stored but leaves the flags and
        // text as they were, and causes no redraw.
        if (this.speedLimit != speedLimit) {
            this.speedLimit = speedLimit
            if (speedLimit != null) {
                when (speedLimit.state) {
                    // SPEED is not cleared here, but UNLIMITED has a higher ordinal, so UNLIMITED
                    // is the state shown.
                    SpeedLimit.State.UNLIMITED -> {
                        stateVisibility[SpeedPanelOverlayState.UNLIMITED] = true
                        stateVisibility[SpeedPanelOverlayState.NO_SPEED_LIMIT_DISPLAY] = false
                        stateVisibility[SpeedPanelOverlayState.ERROR] = false
                        speedText = "///"
                    }
                    SpeedLimit.State.KNOWN -> {
                        stateVisibility[SpeedPanelOverlayState.SPEED] = true
                        stateVisibility[SpeedPanelOverlayState.UNLIMITED] = false
                        stateVisibility[SpeedPanelOverlayState.NO_SPEED_LIMIT_DISPLAY] = false
                        stateVisibility[SpeedPanelOverlayState.ERROR] = false
                        // For example, a 90 km/h limit gives the text "90".
                        speedText = speedLimit.value.truncatedKilometersPerHour.toString()
                    }
                    SpeedLimit.State.NO_DISPLAY -> {
                        stateVisibility[SpeedPanelOverlayState.SPEED] = false
                        stateVisibility[SpeedPanelOverlayState.UNLIMITED] = false
                        stateVisibility[SpeedPanelOverlayState.NO_SPEED_LIMIT_DISPLAY] = true
                        stateVisibility[SpeedPanelOverlayState.ERROR] = false
                        speedText = ""
                    }
                    else -> {
                        stateVisibility[SpeedPanelOverlayState.SPEED] = false
                        stateVisibility[SpeedPanelOverlayState.ERROR] = true
                        stateVisibility[SpeedPanelOverlayState.UNLIMITED] = false
                        stateVisibility[SpeedPanelOverlayState.NO_SPEED_LIMIT_DISPLAY] = false
                        speedText = "--"
                    }
                }
                updateOverlay()
            }
        }
    }

    private fun updateOverlay() {
        overlay?.run {
            // Among the active states, the one declared last in the enum is shown
            val pair = stateVisibility.entries.filter { it.value == true }.maxByOrNull { it.key } ?: return
            // The return above leaves the marker's bitmap unchanged when no flag is on. The four
            // text states share the plain panel icon, while the other states each have their own;
            // every icon has a day and a night variant.
            val icon = when (pair.key) {
                SpeedPanelOverlayState.ERROR,
                SpeedPanelOverlayState.UNLIMITED,
                SpeedPanelOverlayState.NO_SPEED_LIMIT_DISPLAY,
                SpeedPanelOverlayState.SPEED -> if (nightService.isNightMode) R.drawable.ic_speedpanel_night else R.drawable.ic_speedpanel
                SpeedPanelOverlayState.OVERSPEED -> if (nightService.isNightMode) R.drawable.ic_speedpanel_overspeed_night else R.drawable.ic_speedpanel_overspeed
                SpeedPanelOverlayState.NO_GPS -> if (nightService.isNightMode) R.drawable.ic_speedpanel_nogps_night else R.drawable.ic_speedpanel_nogps
                SpeedPanelOverlayState.TUNNEL -> if (nightService.isNightMode) R.drawable.ic_speedpanel_tunnel_night else R.drawable.ic_speedpanel_tunnel
            }
            // A limit text of "-1", which a KNOWN limit with a truncated value of -1 would
            // produce, is shown as "--".
            val speedTextLimit = when (speedText) {
                "-1" -> "--"
                else -> speedText
            }
            // Shadows the speedText field: this value is the current speed, and a negative speed
            // is shown as "--".
            val speedText = when {
                currentSpeed.truncatedKilometersPerHour < 0 -> "--"
                else -> currentSpeed.truncatedKilometersPerHour.toString()
            }
            val speedLimitConfig = SpeedLimitConfig(icon, speedText, speedTextLimit)
            // Draws onto the bitmap returned for the chosen icon. The current speed is drawn at
            // 34dp and the limit at 24dp, both centered and bold.
            val bitmap = drawerHelper.getIconBitmap(speedLimitConfig.res)
            val canvas = Canvas(bitmap)
            // For example, with SPEED and OVERSPEED both on, OVERSPEED wins, so the overspeed icon
            // gets both numbers. NO_GPS and TUNNEL show only their icon.
            if (pair.key.hasText) {
                drawerHelper.drawText(
                    speedLimitConfig.speed,
                    R.color.carSpeedColor,
                    TextSize(34f, SizeType.DP),
                    Typeface.DEFAULT_BOLD,
                    canvas,
                    Alignment(AlignmentPlace.CENTER, 0f),
                    0.72f
                )

                drawerHelper.drawText(
                    speedLimitConfig.speedLimit,
                    R.color.carSpeedLimitColor,
                    TextSize(24f, SizeType.DP),
                    Typeface.DEFAULT_BOLD,
                    canvas,
                    Alignment(AlignmentPlace.CENTER, 0f),
                    1.34f
                )
            }
            setIconBitmap(bitmap)
        }

    }

    /**
     * Bundles the chosen drawable with the current speed text and the limit text for one redraw.
     */
    private data class SpeedLimitConfig(@DrawableRes val res: Int, val speed: String, val speedLimit: String)
}
