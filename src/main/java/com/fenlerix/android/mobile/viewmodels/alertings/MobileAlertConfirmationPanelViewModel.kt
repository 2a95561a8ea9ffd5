/*
 * Runs a data-bound alert confirmation panel. When an alert is shown, it starts a 20-second
 * countdown, loads an icon and refreshes the bound properties. Answers come from tactile buttons,
 * from a vocal answer stream, or back from the display service. Tactile answers are sent to the
 * confirmation service. Voice answers reported back are parked as dismissable actions, and other
 * answers go straight to the listener, which decides when the panel closes. The current timer
 * marks whether an alert is on screen, and closing clears it and restarts the display service.
 */
package com.fenlerix.android.mobile.viewmodels.alertings

import alert2.AlertTypeProvider
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ImageRequest
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel
import com.fenlerix.androidCommons.viewModel.alerting.AlertDismissable
import com.fenlerix.androidCommons.viewModel.alerting.AlertTimerViewModel
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.AlertConfirmationService
import livedata2.DrawableLiveData
import livedata2.NonNullDrawableLiveData
import log.LogDelegate
import app.concurrent.scheduling.TaskScheduler
import app.answers.Answer
import tasks.TaskRunner
import app.measure.Duration2
import analytics.ButtonClickEvent
import tracking.TrackingService

/**
 * The subscribe result in init is discarded, and this annotation silences the lint check that
 * flags that.
 */
@SuppressLint("CheckResult")
class MobileAlertConfirmationPanelViewModel(
        private val alertingConfirmationService: AlertingConfirmationService,
        private val alertConfirmationDisplayService: AlertConfirmationDisplayService,
        vocalAlertConfirmationService: AlertConfirmationService,
        private val delayedTaskService: TaskScheduler,
        private val imageLoader: ImageLoader,
        private val trackingService: TrackingService
) : BaseObservable(), AlertConfirmationDisplayService.AlertConfirmationListener, AlertConfirmationViewModel {

    /**
     * Set through setListener; while it is null, answers and cancellations close the panel at once
     * instead of waiting on a completion callback.
     */
    private var listener: AlertConfirmationViewModel.Listener? = null

    /**
     * Non-null exactly while an alert is shown; the text getters, isMicrophoneActive and the
     * button handlers all read it.
     */
    private var timer: AlertTimerViewModel? = null
    /**
     * Kept so that a newer alert or dispose can cancel a load that is still running.
     */
    private var imageRequest: ImageRequest? = null

    private val microphoneState : MutableLiveData<AlertingConfirmationService.AlertMicroPhoneState> = MutableLiveData()
    private val icon = NonNullDrawableLiveData()

    /**
     * Each slot holds the deferred action for one kind of voice answer; the view dismisses it to
     * deliver that answer to the listener.
     */
    private val confirmedDismissable = MutableLiveData<AlertDismissable>()
    private val obsoleteDismissable = MutableLiveData<AlertDismissable>()
    private val unknownDismissable = MutableLiveData<AlertDismissable>()

    init {
        // Subscribed for the object's whole lifetime; an error is only logged, and an errored
        // stream delivers no further answers.
        vocalAlertConfirmationService.observeAnswers()
                .subscribe(
                        { result -> handleResult(result) },
                        { error -> LogDelegate.logWarning("Error while subscribing on vocalAlertConfirmationObservable", error) }
                )
    }

    override fun getAlertText(): String? {
        // With no alert shown, the code -1 is passed, leaving the text for that case to the
        // display service.
        val code: Int = this.timer?.alertType?.code ?: -1
        return alertConfirmationDisplayService.getLabelText(code)
    }

    override fun getQuestionLabel(): String? {
        val code: Int = this.timer?.alertType?.code ?: -1
        return alertConfirmationDisplayService.getMessageText(code)
    }

    override fun isMicrophoneActive(): Boolean = timer != null

    /**
     * Each button handler first moves the microphone state to CONFIRMED, then sends its answer for
     * the current alert, then logs a click event: OBSOLETE as "no", CONFIRMED as "yes", UNKNOWN as
     * "uncertain".
     */
    override fun startListening() {
        answerTactile(AlertingConfirmationService.AlertConfirmationAnswer.OBSOLETE)
        trackAnswer("no")
    }

    override fun acceptAnswer() {
        answerTactile(AlertingConfirmationService.AlertConfirmationAnswer.CONFIRMED)
        trackAnswer("yes")
    }

    override fun cancelAnswer() {
        answerTactile(AlertingConfirmationService.AlertConfirmationAnswer.UNKNOWN)
        trackAnswer("uncertain")
    }

    override fun getStatus(): LiveData<AlertDismissable> {
        return confirmedDismissable
    }

    override fun getAnswerOptions(): LiveData<AlertDismissable> {
        return obsoleteDismissable
    }

    override fun getCancelOptions(): LiveData<AlertDismissable> {
        return unknownDismissable
    }

    override fun getMicrophoneState(): LiveData<AlertingConfirmationService.AlertMicroPhoneState> = microphoneState

    override fun setListener(listener: AlertConfirmationViewModel.Listener?) {
        this.listener = listener
    }

    override fun onConfirmationAnswered(alert: AlertTypeProvider, alertConfirmationAnswer: AlertingConfirmationService.AlertConfirmationAnswer, alertConfirmationType: AlertingConfirmationService.AlertConfirmationType) {
        // VOICE answers are deferred until the view dismisses the matching slot; every other
        // confirmation type reaches the listener immediately.
        if (AlertingConfirmationService.AlertConfirmationType.VOICE == alertConfirmationType) {
            // Register answer on specified dismissable, the listener will be called when the dismissable will be dismissed.
            val dismissable = AlertDismissable { answerAlert(alert, alertConfirmationAnswer) }
            // Any other answer value is dropped without creating an action.
            when (alertConfirmationAnswer) {
                AlertingConfirmationService.AlertConfirmationAnswer.CONFIRMED -> confirmedDismissable.setValue(dismissable)
                AlertingConfirmationService.AlertConfirmationAnswer.OBSOLETE -> obsoleteDismissable.setValue(dismissable)
                AlertingConfirmationService.AlertConfirmationAnswer.UNKNOWN -> unknownDismissable.setValue(dismissable)
                else -> {}
            }
        } else {
            answerViaListener(alert, alertConfirmationAnswer)
        }
    }

    /**
     * Called when the dismissable registered for a voice answer is dismissed.
     */
    private fun answerAlert(alert: AlertTypeProvider?, answer: AlertingConfirmationService.AlertConfirmationAnswer) {
        answerViaListener(alert, answer)
    }

    override fun onConfirmationShown(alert: AlertTypeProvider) {
        // Stops the previous alert's countdown before the timer is replaced, so the old one cannot
        // keep running and fire cancelAlert later.
        stopTimer()
        timer = AlertTimerViewModel(alert, delayedTaskService, Duration2.ofSeconds(20))
        timer!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Any change the timer reports with this binding id cancels the shown alert; other
                // ids are ignored.
                if (propertyId == 130) {
                    cancelAlert()
                }
            }
        })


        // The detail text serves as the image source; the `!!` relies on the timer assigned just
        // above.
        val imageSrc = alertConfirmationDisplayService.getDetailText(timer?.alertType!!.code)
        // Cancelling first keeps a slower, older load from overwriting the new alert's icon.
        imageRequest?.cancel()
        imageRequest = imageLoader.load(imageSrc)
        imageRequest?.addCallback { image: Drawable -> icon.updateDrawable(image) }
        stopTimer()
        timer?.startCountdown()
        // data binding property ids
        notifyPropertyChanged(129)
        notifyPropertyChanged(141)
        notifyPropertyChanged(25)
        notifyPropertyChanged(687)
        notifyPropertyChanged(47)
    }

    override fun onConfirmationCancelled(request: AlertTypeProvider, alertConfirmationCancelReason: AlertingConfirmationService.AlertConfirmationCancelReason) {
        // With a listener, the countdown stops and closing waits for the listener's completion
        // callback; without one, the panel closes immediately.
        listener?.let {
            stopTimer()
            listener?.onCancel(request, alertConfirmationCancelReason) {
                closeAlert()
            }
        } ?: closeAlert()
    }

    private fun answerViaListener(alert: AlertTypeProvider?, answer: AlertingConfirmationService.AlertConfirmationAnswer) {
        listener?.let {
            // The flag makes the completion callback close the panel at most once per answer;
            // later invocations do nothing until the next answer sets it again.
            hidePending = true
            stopTimer()
            listener?.onAnswer(alert, answer) {
                if (hidePending) {
                    closeAlert()
                    hidePending = false
                }
            }
        } ?: closeAlert()
    }

    /**
     * Yes maps to STARTED, No to LISTENING, and Pending to CONFIRMED through scheduleHide; any
     * other answer is ignored. Every update is posted through TaskRunner rather than set on the
     * emitting thread.
     */
    private fun handleResult(answer: Answer) {
        if (answer == Answer.Decided.Yes) {
            TaskRunner.getInstance().post { microphoneState.setValue(AlertingConfirmationService.AlertMicroPhoneState.STARTED) }
        } else if (answer == Answer.Decided.No) {
            TaskRunner.getInstance().post { microphoneState.setValue(AlertingConfirmationService.AlertMicroPhoneState.LISTENING) }
        } else if (answer is Answer.Pending) {
            scheduleHide()
        }
    }

    private var hidePending = false

    /**
     * Clears the timer before notifying, so bindings that re-read isMicrophoneActive or the texts
     * see no alert; the display service is restarted last.
     */
    private fun closeAlert() {
        stopTimer()
        timer = null
        notifyPropertyChanged(141)
        notifyPropertyChanged(129)
        alertConfirmationDisplayService.start()
    }

    private fun answerTactile(answer: AlertingConfirmationService.AlertConfirmationAnswer) {

        scheduleHide()

        // With no alert shown, a button press only changes the microphone state.
        timer?.let {
            alertingConfirmationService.answerConfirmation(it.alert, answer, AlertingConfirmationService.AlertConfirmationType.TACTILE)
        }
    }

    private fun trackAnswer(answer: String) {
        trackingService.trackEventInternal(ButtonClickEvent("answer_confirmation", "alerting", "confirmation").addAttribute("value", answer), true)
    }

    /**
     * Does not hide anything itself; it posts the CONFIRMED microphone state for the view to react
     * to.
     */
    private fun scheduleHide() {
        TaskRunner.getInstance().post { microphoneState.setValue(AlertingConfirmationService.AlertMicroPhoneState.CONFIRMED) }
    }

    private fun stopTimer() {
        timer?.stopCountdown()
    }

    override fun dispose() {
        // Only the image load is cancelled here.
        imageRequest?.cancel()
    }

    override fun getIcon(): DrawableLiveData {
        return icon
    }

    /**
     * Does nothing when no alert is shown. Otherwise it tells the service, stops the countdown and
     * posts CONFIRMED, but leaves the timer in place until the panel closes.
     */
    fun cancelAlert() {
        if (timer != null) {
            timer?.let { alertingConfirmationService.cancelConfirmation(it.alert) }
            stopTimer()

            scheduleHide()
        }
    }

    fun register() {
        // The panel receives shown, answered and cancelled callbacks only after this call hands it
        // to the display service.
        alertConfirmationDisplayService.registerListener(this, true)
    }
}
