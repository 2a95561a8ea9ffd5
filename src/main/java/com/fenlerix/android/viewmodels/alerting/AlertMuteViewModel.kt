/*
 * Holds the alert mute state for data binding and feeds the audio core's alerting status into
 * LiveData. The constructor subscribes to the volume service's alerting-status stream and hands
 * each value to muted through j, and g0 disposes that subscription. stateActual is a separate
 * flag: toggleMute flips it, and visibility callbacks set it between registerListener and
 * unregisterListener.
 */
package com.fenlerix.android.viewmodels.alerting

import androidx.lifecycle.LiveData
import androidx.lifecycle.u_2
import alertmodel.VigilanceVisibilityController
import analytics.MuteEvent
import app.audio2.AlertingCore
import io.reactivex.disposables.Disposable
import tracking.TrackingService
import viewmodel2.ObservableViewModel

class AlertMuteViewModel (volumeService: AlertingCore,
                          private val mutingAlertingService: VigilanceVisibilityController,
                          private val trackingService: TrackingService
) : ObservableViewModel(),
    VigilanceVisibilityController.VisibilityListener {

    private var stateActual = false

    // LiveData
    private val muted = u_2<Boolean>()
    val mutedLiveData: LiveData<Boolean> = muted



    // Rx
    private var observeAudioAlerting: Disposable?

    init {
        observeAudioAlerting = volumeService.observeAlertingStatus().subscribe { isMuted -> muted.j(isMuted) }
    }

    fun toggleMute(): Unit {
        // The new state goes to setEnabled and is tracked as "mute" when true and "unmute" when
        // false.
        stateActual = !stateActual
        mutingAlertingService.setEnabled(stateActual)
        // binding id of the mute state
        notifyPropertyChanged(63)
        val mutedState = if (stateActual) "mute" else "unmute"
        trackingService.track(MuteEvent(mutedState, "alert"))
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        stateActual = isVisible
        notifyPropertyChanged(63)
    }

    fun getMutedState(): Boolean {
        return this.stateActual
    }

    override fun g0() {
        observeAudioAlerting?.dispose()
        observeAudioAlerting = null
    }

    fun registerListener() {
        mutingAlertingService.addListener(this)
    }

    fun unregisterListener() {
        mutingAlertingService.removeListener(this)
    }
}
