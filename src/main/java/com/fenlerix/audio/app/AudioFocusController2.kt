/*
 * Wraps AudioManager and NotificationManager to request and release audio focus per listener, and
 * to lower and later restore the notification stream volume. requestFocus stores an adapter and,
 * on API levels above O, an AudioFocusRequest in maps keyed by the caller's listener.
 * setFocusListener looks both up again to abandon that focus, so it must get the same listener
 * instance. stopSco saves the current notification volume in savedVolume before lowering it, and
 * abandonFocus writes it back, so stopSco has to run first. The remaining overrides read or set
 * AudioManager state directly.
 */
package com.fenlerix.audio.app

import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import java.util.Locale

/**
 * Cette classe contrôle l'accès au canal audio et le volume des notifications.
 */
class AudioFocusController2(private val audioManager: AudioManager,
                           private val notificationManager : NotificationManager) : AudioFocusController {
    /**
     * Notification volume captured by stopSco; 0 means nothing has been saved yet. It is not reset
     * after abandonFocus restores it.
     */
    private var savedVolume = 0

    /**
     * One adapter per caller listener, kept so the legacy abandonAudioFocus call gets the same
     * listener object that requested focus.
     */
    private val listeners = HashMap<AudioFocusController.AudioFocusListener, AudioFocusListenerAdapter>()

    // AudioFocusRequest, used on API levels above 26
    private var focusRequest: AudioFocusRequest? = null

    // AudioFocusRequest per listener, so each listener releases its own request
    private val focusRequests = HashMap<AudioFocusController.AudioFocusListener, AudioFocusRequest>()

    /**
     * The volume is only written while the interruption filter is INTERRUPTION_FILTER_ALL; under
     * any other filter the call does nothing. Flag 0 means no volume UI is shown.
     */
    fun setNotificationVolume(volume: Int) {
        when(notificationManager.getCurrentInterruptionFilter()) {
            NotificationManager.INTERRUPTION_FILTER_ALL -> {
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, volume, 0)
            }
        }
    }

    override fun setFocusListener(listener: AudioFocusController.AudioFocusListener) {
        // A listener that never requested focus, or was already removed, is ignored.
        if (!listeners.containsKey(listener))
            return
        val adapter = listeners[listener]
        listeners.remove(listener)
        // This is the same API split as requestFocus: on API 27 and up the listener's stored
        // request is abandoned, and on 26 and below its adapter is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            focusRequests.remove(listener)?.let { audioManager.abandonAudioFocusRequest(it) }
        }
        else {
            audioManager.abandonAudioFocus(adapter)
        }
    }

    override fun stopSco() {

        val currentGPSVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        // A muted stream leaves savedVolume unchanged, so an earlier saved value survives repeated
        // calls.
        if (currentGPSVolume > 0) {
            savedVolume = currentGPSVolume
             // Xiaomi devices get volume 1 instead of 0
             if (Build.BRAND.lowercase(Locale.ROOT).contains("Xiaomi".lowercase(Locale.ROOT))) {
                 setNotificationVolume(1)
             }
             else {
                 setNotificationVolume(0)
             }
        }
    }

    override fun requestFocus(listener: AudioFocusController.AudioFocusListener, streamType: Int, durationHint: Int): Int {
        val adapter = AudioFocusListenerAdapter(listener)
        listeners[listener] = adapter
        // On API 27 and up, streamType is ignored and the speech/navigation attributes take its
        // place.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {

            val playbackAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                .build()


            // focusRequest only holds the latest request, while focusRequests keeps one per
            // listener so each can be abandoned separately.
            focusRequest = AudioFocusRequest.Builder(durationHint)
                .setAudioAttributes(playbackAttributes)
                .setOnAudioFocusChangeListener(adapter)
                .build()
            
            focusRequest?.let {
                focusRequests[listener] = it
                return audioManager.requestAudioFocus(it)
            }
        }

        // Legacy stream-based request, reached on API 26 and below.
        return audioManager.requestAudioFocus(adapter, streamType, durationHint)
    }

    override fun abandonFocus() {
        // Example: stopSco saw volume 5 and set it to 0, and this sets it back to 5.
        if (savedVolume > 0) {
            setNotificationVolume(savedVolume)
        }
    }

    override fun isFocused(): Boolean {
        return audioManager.isSpeakerphoneOn
    }

    override fun isScoActive(): Boolean {
        return audioManager.mode == AudioManager.MODE_NORMAL
    }

    override fun release() {
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    override fun getStreamVolume(streamType: Int): Int {
        return audioManager.getStreamVolume(streamType)
    }

    override fun getStreamMaxVolume(streamType: Int): Int {
        return audioManager.getStreamMaxVolume(streamType)
    }

    override fun setSpeakerphoneOn(on: Boolean) {
        return audioManager.setSpeakerphoneOn(on)
    }

    override fun isMusicActive(): Boolean {
        return audioManager.isBluetoothScoAvailableOffCall
    }

    private class AudioFocusListenerAdapter(private val listener: AudioFocusController.AudioFocusListener) : AudioManager.OnAudioFocusChangeListener {
        /**
         * Focus change codes are passed on unchanged.
         */
        override fun onAudioFocusChange(focusChange: Int) {
            listener.onAudioFocusChange(focusChange)
        }
    }

}
