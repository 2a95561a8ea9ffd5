package com.fenlerix.android.mobile.controllers.confirmation

import android.annotation.SuppressLint
import alert2.AlertTypeProvider
import app.answers.Answer
import app.audio2.AudioStateProbe
import app.audio2.BeepPlayer
import app.audio2.PriorityPlayer
import app.settings.group.SettingsGroupProvider
import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.android.bluetooth.sco.ScoBluetoothManager
import com.fenlerix.android.settings.model.SettingsState
import com.fenlerix.audio.services.AudioFocusService
import com.fenlerix.audio.players.SoundPlayer.SoundPriority
import com.fenlerix.audio.utils.BeepEnum
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService.ConfirmationOrigin
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.AlertConfirmationService
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.fenlerix.controller.Controller
import log.LogDelegate
import schedulers.BackgroundExecutor
import java.util.concurrent.TimeUnit

/**
 * A Controller designed to start voice recognition for alert confirmations
 * when vocal confirmation is enabled.
 */
@SuppressLint("CheckResult")
class VocalConfirmationController(private val alertingConfirmationService: AlertingConfirmationService,
                                  private val alertConfirmationDisplayService: AlertConfirmationDisplayService,
                                  private val ttsSoundService: PriorityPlayer,
                                  private val vocalAlertConfirmationService: AlertConfirmationService,
                                  voiceAssistantSettings: SettingsState,
                                  private val authorizationProfileRepository: SettingsGroupProvider,
                                  private val alertGroupSettings: AlertGroupSettings,
                                  private val audioManagerAccessor: AudioFocusService,
                                  private val fileSoundService: BeepPlayer,
                                  private val btscoService: ScoBluetoothManager,
                                  private val bluetoothAudioService: AudioStateProbe)
    : Controller, AlertConfirmationDisplayService.AlertConfirmationListener, ScoBluetoothManager.ScoListener {
    private var enabled = false

    // currently opened confirmation
    private var currentRequest: AlertTypeProvider? = null

    // state watcher
    private var confirmationSubscription: Disposable? = null

    // timeout before stopping the vocal confirmation
    private var timeoutSubscription: Disposable? = null

    // delay before releasing the audio focus
    private var audioReleaseTimer: Disposable? = null

    // set once the vocal confirmation has been stopped
    private var stopped: Boolean = false

    // set while a SCO channel opened by this controller may still be open
    private var scoStarted: Boolean = false

    init {
        // An unset flag counts as disabled.
        enabled = voiceAssistantSettings.getFirstFlag().coerce(false)

        if (enabled) {
            alertConfirmationDisplayService.registerListener(this, false)
        }

        val settingsObservable = voiceAssistantSettings.getFirstFlag().observeChanges()
        settingsObservable
            .subscribe(Consumer { isEnabled: Boolean ->
                enabled = isEnabled
                if (enabled) {
                    alertConfirmationDisplayService.registerListener(this, false)
                } else {
                    alertConfirmationDisplayService.addListener(this)
                }
            }, Consumer { throwable: Throwable -> LogDelegate.debug("Error while getting speechReco settings observable") })
    }

    /**
     * Called when a confirmation request has been fired.
     * Pause the vocal confirmation service, and start the vocal confirmation.
     *
     * @param request the confirmation request
     */
    override fun onConfirmationShown(request: AlertTypeProvider) {
        // While disabled, confirmations are ignored. Later changes to the flag update enabled
        // through the subscription below.
        if (enabled) {
            // automatically shown confirmations are not handled vocally
            if (alertConfirmationDisplayService.confirmationOrigin !== ConfirmationOrigin.AUTO) {
                vocalAlertConfirmationService.accept()
                // Reset before the beep starts, so that a stop arriving during the TTS or the beep
                // turns the end-of-beep callback into a focus release instead of a recognition
                // start.
                stopped = false
                currentRequest = request
                // After 20 seconds the confirmation is stopped whatever its state, which also sets
                // stopped so a beep still pending only releases the audio focus.
                timeoutSubscription = BackgroundExecutor.getInstance().schedule({ stopVocalConfirmation() }, 20, TimeUnit.SECONDS)
                val alertTypeId = request.getAlertType().getCode()
                val settingsGroup: SettingsGroup = authorizationProfileRepository.getGroup(alertTypeId).getSettingsGroup()
                val soundType = alertGroupSettings.getSoundType(settingsGroup)
                var formattedDescription: String? = null
                // play sound or tts message
                if (soundType == 3) {
                    formattedDescription = alertConfirmationDisplayService.getTitleText(request.getAlertType().getCode())
                }
                // A null or empty title, or any sound type other than 3, plays only the start
                // beep.
                if (formattedDescription == null || formattedDescription.isEmpty()) {
                    // Sound
                    fileSoundService.playBeep(BeepEnum.BEEP_SPEECH_START) { startVocalIfNeeded() }
                } else {
                    // TTS, then sound
                    ttsSoundService.playSound(SoundPriority.RECOGNITION, formattedDescription) {
                        // The start beep always comes last, so recognition begins only after the
                        // spoken title has finished.
                        fileSoundService.playBeep(BeepEnum.BEEP_SPEECH_START) { startVocalIfNeeded() }
                    }
                }
            }
        }
    }

    /**
     * Called when a confirmation request has been cancelled.
     * Stop any vocal confirmations.
     *
     * @param request the confirmation request
     */
    override fun onConfirmationCancelled(request: AlertTypeProvider, alertConfirmationCancelReason: AlertingConfirmationService.AlertConfirmationCancelReason) {
        stopVocalConfirmation()
    }

    // Recognition starts once the SCO link is up, and also when it could not be kept (then on the
    // current audio route).
    override fun onScoConnected() {
        startVocalConfirmation()
    }

    override fun onScoDisconnected() {
        startVocalConfirmation()
    }

    /**
     * Called when a confirmation request has been answered.
     * Stop any vocal confirmations.
     *
     * @param request the confirmation request
     */
    override fun onConfirmationAnswered(request: AlertTypeProvider, alertConfirmationAnswer: AlertingConfirmationService.AlertConfirmationAnswer, alertConfirmationType: AlertingConfirmationService.AlertConfirmationType) {
        stopVocalConfirmation()
    }

    /**
     * Answer a vocal confirmation request with the given answer.
     *
     * @param answer the decided answer
     */
    private fun sendAnswer(answer: AlertingConfirmationService.AlertConfirmationAnswer) {
        // Without an open request there is nothing to answer, and the state is dropped.
        if (currentRequest != null) {
            alertingConfirmationService.answerConfirmation(currentRequest!!, answer, AlertingConfirmationService.AlertConfirmationType.VOICE)
        }
    }

    /**
     * Return whether vocal confirmation is available or not.
     * Conditions on the bluetooth audio state.
     *
     * @return true if conditions are met, false otherwise
     */
    private fun isVocalAvailable() = bluetoothAudioService.isPaused() && bluetoothAudioService.isDucking() && !bluetoothAudioService.isMuted()

    /**
     * Try to establish a SCO channel with the device.
     * Start the speech reco if not possible.
     */
    private fun startVocalIfNeeded() {
        if (!stopped) {
            // SCO is opened only when Bluetooth audio is paused, ducking and not muted, and no SCO
            // channel is already active. In every other case recognition starts directly on the
            // current audio route.
            if (isVocalAvailable() && !btscoService.isActive()) {
                scoStarted = true
                btscoService.start(this)
            } else {
                // no SCO channel to establish: starting the confirmation service
                startVocalConfirmation()
            }
        } else {
            // Recognition was stopped while the sound was playing, so nothing else will release
            // the focus.
            audioManagerAccessor.abandonFocus()
        }
    }

    /**
     * Sets a subscription to handle the confirmation workflow.
     */
    @SuppressLint("CheckResult")
    private fun startVocalConfirmation() {
        // applying an observer on the confirmation state
        confirmationSubscription?.dispose()
        confirmationSubscription = vocalAlertConfirmationService.observeAnswers()
            .subscribe(Consumer { confirmationState: Answer ->
                if (confirmationState == Answer.Pending.Unknown) {
                    sendAnswer(AlertingConfirmationService.AlertConfirmationAnswer.CONFIRMED)
                } else if (confirmationState == Answer.Pending.Skipped) {
                    sendAnswer(AlertingConfirmationService.AlertConfirmationAnswer.OBSOLETE)
                } else if (confirmationState == Answer.Pending.Deferred) {
                    sendAnswer(AlertingConfirmationService.AlertConfirmationAnswer.UNKNOWN)
                } else if (confirmationState == Answer.Decided.Maybe) {
                    // release the audio focus after a short delay
                    if (confirmationSubscription != null) confirmationSubscription!!.dispose()
                    confirmationSubscription = null
                    // The timer clears its own reference once it fires, so a later No only
                    // disposes a timer that is still pending.
                    audioReleaseTimer = BackgroundExecutor.getInstance().schedule({
                        audioManagerAccessor.abandonFocus()
                        audioReleaseTimer = null
                    }, 1, TimeUnit.SECONDS)
                } else if (confirmationState == Answer.Decided.No) {
                    // Cancelling a pending release keeps the focus held instead of dropping it one
                    // second after a Maybe.
                    if (audioReleaseTimer != null) audioReleaseTimer!!.dispose()
                    audioReleaseTimer = null
                    audioManagerAccessor.requestFocus()
                }
            }, Consumer { error: Throwable -> LogDelegate.logWarning("Error while subscribing on vocalAlertConfirmationState", error) })
        // The observer is attached before the service starts, so states emitted from start onward
        // reach it.
        vocalAlertConfirmationService.start()
    }

    /**
     * Stop a vocal confirmation SCO connection and speech reco.
     */
    private fun stopVocalConfirmation() {
        stopped = true
        // SCO is only closed when this controller opened it.
        if (scoStarted && btscoService.isActive()) {
            btscoService.stop()
        }
        scoStarted = false
        LogDelegate.warn("stopVocalConfirmation")
        if (timeoutSubscription != null) {
            timeoutSubscription!!.dispose()
        }
        timeoutSubscription = null
        // Only RECOGNITION-priority speech is cut, so other sounds keep playing.
        ttsSoundService.stopByPriority(SoundPriority.RECOGNITION)
        vocalAlertConfirmationService.reset()
        // Disposed only after reset, so the Maybe it publishes still schedules the focus release.
        confirmationSubscription?.dispose()
        confirmationSubscription = null
    }
}
