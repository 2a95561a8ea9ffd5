package com.fenlerix.android.service

import app.audio2.BeepPlayer
import app.network3.NetworkStateMonitor
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.audio.utils.BeepEnum
import com.fenlerix.coyote.services.moto.MotoService
import com.fenlerix.controller.Controller
import log.LogDelegate
import java.util.Timer
import java.util.TimerTask

/**
 * Plays the moto beep periodically while moto mode is active.
 */
class MotoBeepService(private val motoService: MotoService,
                      private val connectivityService: NetworkStateMonitor,
                      private val gpsStateService: GpsStateService,
                      private val fileSoundService: BeepPlayer) : Controller {
    /**
     * The current Timer for moto beep.
     */
    private var beepTimer: Timer? = null

    /**
     * The listener is added before the current state is checked. startBeep's null check keeps one
     * timer if both paths start it.
     */
    init {
        // listen for moto mode changes
        motoService.addListener(object : MotoService.MotoModeListener {
            override fun onMotoModeChanged(motoModeState: MotoService.MotoModeState) {
                when (motoModeState) {
                    // on state change, handle beep start/stop
                    MotoService.MotoModeState.ACTIVATED -> startBeep()
                    MotoService.MotoModeState.DISABLED -> stopBeep()
                }
            }
        })
        // also handle the current state
        if (motoService.isMotoModeActive) {
            startBeep()
        }
    }

    /**
     * To be called when moto mode is enabled. Schedules a beep at start and every 2 minutes,
     * played while connected and with a GPS fix.
     */
    private fun startBeep() {
        // Already beeping; a second call must not create another timer.
        if (beepTimer != null) {
            return
        }
        LogDelegate.warn("startBipMoto")
        val newBeepTimer = Timer("CoyTimerMotoBeep")
        // Runs at once and then every 120000 ms (2 * 60 * 1000) at a fixed rate, on the timer's
        // own thread.
        newBeepTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // A beep is skipped, not postponed, while offline or without a GPS fix.
                if (connectivityService.isConnected && gpsStateService.gpsState == GpsStateService.GpsState.FIX) {
                    LogDelegate.warn("beep moto : PLAY BEEP")
                    fileSoundService.playBeep(BeepEnum.BEEP_MOTO, null)
                }
            }
        }, 0, 2 * 60 * 1000)
        beepTimer = newBeepTimer
    }

    /**
     * To be called when moto mode is disabled. It triggers the beep stop.
     */
    private fun stopBeep() {
        // A cancelled Timer cannot be scheduled again, so it is dropped. startBeep then builds a
        // new one.
        beepTimer?.let {
            LogDelegate.warn("stopBipMoto")
            it.cancel()
            it.purge()
        }
        beepTimer = null
    }
}
