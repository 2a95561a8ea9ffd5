/*
 * Ties each activity's hardware volume keys to the stream type chosen by AudioStreamService. A
 * lifecycle listener registered in the constructor sets volumeControlStream on each activity it is
 * given. A null activity is ignored by the safe call.
 */
package com.fenlerix.android.jump.service.sound

import android.app.Activity

import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService
import com.fenlerix.audio.services.AudioStreamService
import com.fenlerix.controller.Controller

class AndroidActivityAudioStreamController(
    private val audioStreamService: AudioStreamService,
    private val lifecycleService: AndroidApplicationLifecycleService
) : Controller {

    init {
        lifecycleService.addListenerWithDelivery({ activity: Activity? ->
            applyVolumeControlStream(activity)
        }, true)

    }

    private fun applyVolumeControlStream(activity: Activity?) {
        activity?.volumeControlStream = audioStreamService.getStreamType().systemValue
    }
}
