/*
 * Drives voice search for data binding: a request checks the audio permission and either starts
 * recognition or routes the permission result. Recognized text, partial or final, becomes the
 * search presenter's query. Subscribing marks listening and opens the dialog with a stop action;
 * any end of the stream calls stopListening, which resets the flag, stops the controller and
 * clears the subscriptions.
 */
package com.fenlerix.android.mobile.viewmodels.search

import android.annotation.SuppressLint

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.recognition.domain.SpeechToTextService

import log.LogDelegate

import io.reactivex.disposables.CompositeDisposable

import asset.copy.Command

import app.models.SearchPresenter

class VoiceRecognitionViewModel(
        private val searchViewModel: SearchPresenter,
        private val speechToTextService: SpeechToTextService,
        private val recognitionController: VoiceRecognitionDialogController,
        private val permissionService: PermissionService,
        private val permissionDeniedAction: Command) : BaseObservable() {

    private var listening = false
    private val disposables = CompositeDisposable()

    /**
     * REFUSED is ignored; any result other than the three listed throws IllegalStateException.
     */
    private fun handlePermissionResult(permissionRequestResult: PermissionService.PermissionRequestResult) {
        when(permissionRequestResult) {
            PermissionService.PermissionRequestResult.ALL_GRANTED -> startSpeechRecognition()
            PermissionService.PermissionRequestResult.REQUEST_NOT_ALLOWED -> permissionDeniedAction.execute()
            PermissionService.PermissionRequestResult.REFUSED -> { /* do nothing */ }
            else -> throw IllegalStateException("Unknown permission result : $permissionRequestResult")
        }
    }

    /**
     * Stop listening, clean resources
     */
    internal fun stopListening() {
        // Guards a second call: a stop from the dialog clears the disposables, which fires
        // doFinally and calls this again, now as a no-op.
        if (listening) {
            listening = false
            notifyPropertyChanged(649)

            recognitionController.stopVoiceRecognition()
            // clear, unlike dispose, leaves the container usable for the next recognition.
            disposables.clear()
        }
    }

    private fun startSpeechRecognition() {
        // Repeated requests while a recognition is running are ignored.
        if (!listening) {
            val recognition = speechToTextService.getRecognition()
                    .doOnSubscribe {
                        markListeningStarted()
                        recognitionController.showQuestionDialog(
                                StopListeningAction(
                                        this
                                )
                        )
                    }
                    .doFinally { stopListening() }

            recognition
                    .subscribe({ value ->
                        when(value) {
                            is SpeechToTextService.RecognitionResult.PartialResult -> searchViewModel.onQueryChanged(value.result)
                            is SpeechToTextService.RecognitionResult.Result -> searchViewModel.onQueryChanged(value.result)
                        }
                    }, { err ->
                        // handle error
                        LogDelegate.logWarning(err.message ?: "null", err)
                    })
                    .let { disposables.add(it) }
        }
    }

    @SuppressLint("CheckResult")
    fun onSearchVoiceRequired() {
        val permission = PermissionService.SupportedPermission.RECORD_AUDIO
        // Recognition starts directly when canRequestPermission returns true; otherwise the
        // permission is requested first.
        if (permissionService.canRequestPermission(permission)) {
            startSpeechRecognition()
        }
        else {
            permissionService.requestPermissions(listOf(permission)).subscribe { result, _ ->
                handlePermissionResult(result)
            }
        }
    }

    /**
     * Notifies binding with the same property id that stopListening uses.
     */
    fun markListeningStarted() {
        listening = true
        notifyPropertyChanged(649)
    }

    @Bindable
    fun isListening(): Boolean = listening
}
