/*
 * Keeps this app's audio focus as one state value and streams its changes. requestFocus asks the
 * provider's controller for focus, choosing the stream, gain type and speakerphone from the
 * probe's flags, and abandonFocus resets the state to NONE. The inner listener turns system focus
 * changes into GAIN, DUCK or LOSS. Only changes made through setCurrentFocus reach observeFocus
 * subscribers.
 */
package app.audio2

import android.media.AudioManager
import com.fenlerix.android.settings.model.SoundSettings
import com.fenlerix.audio.app.AudioFocusController
import com.fenlerix.audio.app.AudioFocusProvider
import com.fenlerix.audio.services.AudioFocusService
import com.fenlerix.audio.services.AudioFocusService.AudioFocus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class AudioFocusManager(
    private val audioManagerAccessor : AudioFocusProvider,
    private val soundSettings: SoundSettings,
    private val bluetoothAudioService: AudioStateProbe
): AudioFocusService {
    private val focusListener: FocusChangeListener = FocusChangeListener()

    /**
     * Starts empty, so subscribers get nothing until the listener first emits a state.
     */
    private val focusSubject : BehaviorSubject<AudioFocus> = BehaviorSubject.create()
    private var currentFocus: AudioFocus = AudioFocus.NONE

    init{
        audioManagerAccessor.getAudioFocusController().release()
    }

    override fun abandonFocus() {
        synchronized(currentFocus) {
            // Does nothing in NONE or LOSS. Any other state sets the focus listener on the
            // controller again and becomes NONE.
            if (currentFocus != AudioFocus.NONE && currentFocus != AudioFocus.LOSS){
                audioManagerAccessor.getAudioFocusController().setFocusListener(focusListener)
                // observers are not notified here
                currentFocus = AudioFocus.NONE
            }
        }
    }

    override fun requestFocus(): Boolean {
        synchronized(currentFocus){
            // GAIN or DUCK counts as already held, so the method returns true without asking the
            // system again.
            if (currentFocus != AudioFocus.GAIN && currentFocus != AudioFocus.DUCK){
                // Duck mode needs the probe to be active, paused and ducking all at once. It
                // switches the request to the voice-call stream with a plain transient gain,
                // instead of music with may-duck.
                val duckBluetooth = this.bluetoothAudioService.isActive
                        && this.bluetoothAudioService.isPaused
                        && this.bluetoothAudioService.isDucking

                val audioController = audioManagerAccessor.getAudioFocusController()
                val musicMuted = this.bluetoothAudioService.isMuted
                // Speakerphone goes on when paused, muted, unfocused and SCO is active. It goes
                // off when not paused or not muted while focused. Otherwise it stays as it is.
                if(this.bluetoothAudioService.isPaused && musicMuted && !audioController.isFocused && audioController.isScoActive){
                    audioController.setSpeakerphoneOn(true)
                }
                else if(!this.bluetoothAudioService.isPaused || !musicMuted){
                    if(audioController.isFocused){
                        audioController.setSpeakerphoneOn(false)
                    }
                }
                val audioFocusAcquired = audioController.requestFocus(
                    focusListener,
                    if (duckBluetooth) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC,
                    if (duckBluetooth) AudioManager.AUDIOFOCUS_GAIN_TRANSIENT else AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
                )
                // A granted request moves the state to GAIN without notifying observers.
                if ( audioFocusAcquired == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                    || soundSettings.soundsDuringCall.coerce(true)){
                    // when no focus is granted but the setting forces sounds, focus is taken anyway
                    currentFocus = AudioFocus.GAIN
                    return true
                }
            }
            else {
                return true
            }
        }
        // Reached when the request is refused and sounds are not forced; the state keeps its
        // previous value.
        return false
    }

    override val observeFocus: Observable<AudioFocus>
        get() = this.focusSubject

    /**
     * Abandon focus of own listener
     */
    private fun abandonFocusListener() {
        audioManagerAccessor.getAudioFocusController().setFocusListener(focusListener)
    }

    private fun setCurrentFocus(audioFocus: AudioFocus) {
        currentFocus = audioFocus
        focusSubject.onNext(currentFocus)
    }

    inner class FocusChangeListener : AudioFocusController.AudioFocusListener {
        /**
         * Maps system focus changes onto the current focus state.
         */
        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                // Ducking applies only from GAIN; a duck request while in NONE, LOSS or DUCK is
                // ignored.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (
                    this@AudioFocusManager.currentFocus == AudioFocus.GAIN) {
                    // if we a licence to duck we have to lower sounds
                    setCurrentFocus(AudioFocus.DUCK)
                }

                AudioManager.AUDIOFOCUS_LOSS,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    // Ignored while the setting forces sounds, or when the state is already LOSS.
                    if (this@AudioFocusManager.currentFocus != AudioFocus.LOSS
                            && !this@AudioFocusManager.soundSettings.soundsDuringCall.coerce(true)) {
                        // handle transient focus loss like real one, and restore itself later onGain
                        // unregister manager listener
                        abandonFocusListener()
                        setCurrentFocus(AudioFocus.LOSS)
                    }
                }
                AudioManager.AUDIOFOCUS_GAIN,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> {
                    // Any gain ends in GAIN, but only a return from LOSS is emitted. From DUCK or
                    // NONE the change is silent, so observers may still hold DUCK.
                    if (this@AudioFocusManager.currentFocus == AudioFocus.LOSS) {
                        // we can start sounds again
                        setCurrentFocus(AudioFocus.GAIN)
                    }
                    else {
                        // we can start sounds again
                        this@AudioFocusManager.currentFocus = AudioFocus.GAIN
                    }
                }
            }
        }
    }
}
