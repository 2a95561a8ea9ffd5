package com.fenlerix.android.viewmodels.speed

import com.fenlerix.android.mobile.viewmodels.galrerio.SwitchedConsumerPredicate
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.android.viewmodels.profile.FunctionConsumer
import com.fenlerix.coyote.model.overspeed.OverspeedState
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.logger.LogCategory
import app.helpers.SharedUtils
import analytics.GenericEvent
import io.reactivex.disposables.CompositeDisposable
import log.LogDelegate
import app.measure.Speed2
import app.overspeed.OverspeedStateSource
import app.position.speed.PositionStateSource
import app.positioning.listener.PositionProvider
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import tracking.TrackingService
import app.tunnel.TunnelInfo
import viewmodel2.ObservableViewModel

/**
 * Exposes speed, speed limit and GPS or tunnel status. Listeners and streams are attached in
 * resume and detached in pause or onCleared.
 */
class SpeedPanelViewModel(private val locationService: PositionProvider,
                          private val roadElementService: PositionStateSource,
                          private val overspeedService: OverspeedStateSource,
                          private val speedLimitService: SpeedLimitService,
                          private val trackingService: TrackingService,
                          generalSettingsRepository: GeneralSettingsRepository)
    : ObservableViewModel() {
    private var currentSpeed = Speed2.ZERO
    private var tunnelMode = false
    /**
     * Starts false, so speed updates are ignored until the first enabled callback.
     */
    private var gpsAvailable = false
    private var overspeedState = OverspeedState.UNKNOWN
    private val compositeDisposable = CompositeDisposable()
    /**
     * Shows "--" and stays hidden until the first speed limit arrives.
     */
    private var rawSpeedLimitText = "--"
    private var hasSpeedLimit = false

    private val locationListener = object : PositionProvider.PositionProviderListener {
        override fun onPositionChanged(position: Position) {}

        override fun onAvailabilityChanged(available: Boolean) {}

        override fun onEnabledChanged(enabled: Boolean) {
            gpsAvailable = !enabled
            LogDelegate.warn("gpsFixChanged = " + gpsAvailable)
            notifyPropertyChanged(992)
            notifyPropertyChanged(315)
            notifyPropertyChanged(622)
            notifyPropertyChanged(897)
        }

        override fun onStatusChanged(speed: Speed2) {
            val logParams = mapOf(
                    "oldSpeed" to SharedUtils.toDisplayString(currentSpeed.truncatedKilometersPerHour),
                    "newSpeed" to SharedUtils.toDisplayString(speed.truncatedKilometersPerHour),
                    "gpsAvailable" to SharedUtils.toDisplayString(gpsAvailable)
            )
            LogDelegate.logWithParams(LogCategory.GPS,"onSpeedChanged", logParams)
            // Compares truncated km/h, so a change from 87.2 to 87.8 neither stores the speed nor
            // notifies.
            if (gpsAvailable && currentSpeed.truncatedKilometersPerHour != speed.truncatedKilometersPerHour) {
                currentSpeed = speed
                notifyPropertyChanged(929)
            }

        }
    }

    private val overspeedListener = object : OverspeedStateSource.OverspeedStateListener {
        override fun onOverspeedStateChanged(state: OverspeedState) {
                overspeedState = state
            notifyPropertyChanged(653)
        }
    }

    /**
     * Removes the listeners again in case pause was never called before clearing.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        overspeedService.removeListener(overspeedListener)
        locationService.removeListener(locationListener)
    }

    /**
     * The listeners are removed so that a later resume can add them again.
     */
    fun pause() {
        compositeDisposable.clear()
        overspeedService.removeListener(overspeedListener)
        locationService.removeListener(locationListener)
    }

    fun resume() {
        overspeedService.addListener(overspeedListener)
        locationService.addListener(locationListener)

        val roadElementDisposable =
                roadElementService.stateStream
                        .filter(SwitchedConsumerPredicate({ it -> tunnelMode != (it as TunnelInfo).isTunnel }, 11))
                        .subscribe(FunctionConsumer({
                            this@SpeedPanelViewModel.tunnelMode = (it as TunnelInfo).isTunnel
                            LogDelegate.warn("tunnelModeChanged = " + tunnelMode)
                            notifyPropertyChanged(992)
                            notifyPropertyChanged(622)
                            notifyPropertyChanged(897)
                        }, 1))
        compositeDisposable.add(roadElementDisposable)

        val speedLimitDisposable =
                speedLimitService.observeSpeedLimits()
                        .subscribe(FunctionConsumer(
                                fun(v: Any?) {
                                    // A null speed limit is skipped, and the previous text and
                                    // visibility stay.
                                    val it = v as SpeedLimit?
                                    if (it != null) {
                                        when (it.state) {
                                            SpeedLimit.State.UNLIMITED -> {
                                                // An unlimited section still counts as having a
                                                // limit, shown as "///".
                                                rawSpeedLimitText = "///"
                                                hasSpeedLimit = true
                                            }
                                            SpeedLimit.State.KNOWN -> {
                                                rawSpeedLimitText = it.value.truncatedKilometersPerHour.toString()
                                                hasSpeedLimit = true
                                            }
                                            // NO_DISPLAY is the only state that clears
                                            // hasSpeedLimit.
                                            SpeedLimit.State.NO_DISPLAY -> {
                                                hasSpeedLimit = false
                                                rawSpeedLimitText = "--"
                                            }
                                            SpeedLimit.State.ERROR, SpeedLimit.State.INVALID -> {
                                                hasSpeedLimit = true
                                                rawSpeedLimitText = "--"
                                            }
                                            else -> {
                                                hasSpeedLimit = true
                                                rawSpeedLimitText = "--"
                                            }
                                        }

                                        // Sent on every emission of a USER limit, not just the
                                        // first.
                                        if (it.type == SpeedLimit.Type.USER) {
                                            trackingService.track(GenericEvent("SL_Modification_crossed"))
                                        }
                                        notifyPropertyChanged(930)
                                        notifyPropertyChanged(1000)
                                        notifyPropertyChanged(897)
                                        notifyPropertyChanged(941)
                                    }
                                }, 2))
        compositeDisposable.add(speedLimitDisposable)
    }

    val isGpsLost: Boolean
        get() = !gpsAvailable && !tunnelMode

    /**
     * Never true together with isGpsLost. Both are false when GPS is available.
     */
    val isInTunnelWithoutGps: Boolean
        get() = tunnelMode && !gpsAvailable

    val speedText: String
        get() {
        // A negative speed shows "--". For example, -1 shows "--" and 87 shows "87".
        return if (currentSpeed.truncatedKilometersPerHour < 0) "--" else currentSpeed.truncatedKilometersPerHour.toString()
    }

    val speedLimitText: String
        get() {
            // A KNOWN limit whose truncated value is -1 is stored as "-1" and shown as "--".
            return if (rawSpeedLimitText == "-1") "--" else rawSpeedLimitText
        }

    val isSpeedLimitVisible: Boolean
        get() {
            // Because the two status flags cover every no-GPS case, this equals hasSpeedLimit &&
            // gpsAvailable.
            return hasSpeedLimit && !isInTunnelWithoutGps && !isGpsLost
        }

    fun shouldShowOverspeedTutor(): Boolean {
        // Depends on the enum's declaration order, so reordering OverspeedState changes which
        // states show the tutor.
        return overspeedState.ordinal >= OverspeedState.OVERSPEED_TUTOR_ONLY.ordinal || overspeedState == OverspeedState.UNKNOWN
    }
}
