/*
 * Plays a moto beep on a two-minute timer while moto mode is active. At construction it registers
 * a MotoService listener and starts the timer at once if the mode is already on. ACTIVATED starts
 * the timer and DISABLED cancels it. The timer field is the only state, and null means no beep is
 * scheduled.
 */
package com.fenlerix.android.n3.service

import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.audio.services.FileSoundService
import com.fenlerix.audio.utils.BipEnum
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.services.moto.MotoService
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService

import java.util.Timer
import java.util.TimerTask

class DefaultMotoModeManagerController(
    private val motoService: MotoService,
    private val connectivityService: ConnectivityService,
    private val gpsStateService: GpsStateService,
    private val fileSoundService: FileSoundService
) : Controller, MotoModeManager {
    /**
     * A non-null value means a beep timer is running. startMotoBeep checks it so that a repeated
     * ACTIVATED never adds a second timer.
     */
    private var timer: Timer? = null
    init {
        motoService.addListener(object : MotoService.MotoModeListener {
            override fun onMotoModeChanged(motoModeState: MotoService.MotoModeState) {
                onMotoModeChanged(motoModeState)
            }
        })

        if (motoService.isMotoModeActive) {
            startMotoBeep()
        }
    }

    private fun onMotoModeChanged(motoModeState: MotoService.MotoModeState) {
        when(motoModeState) {
            MotoService.MotoModeState.ACTIVATED -> {
                startMotoBeep()
            }
            MotoService.MotoModeState.DISABLED -> {
                // A cancelled java.util.Timer cannot schedule again, so the field is cleared. The
                // next ACTIVATED then builds a fresh Timer.
                timer?.apply {
                    cancel()
                    purge()
                }
                timer = null
            }
        }
    }

    // Beeps every two minutes while connected and the GPS has a fix
    private fun startMotoBeep() {
        if (timer != null) return
        // A zero delay runs the first check immediately, then every 120000 ms (two minutes).
        timer = Timer("CoyTimerMotoBeep").apply {  scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Both conditions are checked on every tick, and a skipped beep is not made up.
                // The beep returns on the first tick where both hold again.
                if (connectivityService.isConnected && gpsStateService.gpsState == GpsStateService.GpsState.FIX) {
                    fileSoundService.playBip(BipEnum.BIP_MOTO, null)
                }
            }
        }, 0L, 120000L) }
    }
}
