/*
 * Drives the forgotten-password screen. It starts from the email held by the transient email
 * manager and tracks each button and request result. onNewPasswordClicked marks the request
 * pending and in progress, and the request callback stores any error and moves the state to DONE.
 * onDialogClosed reads that stored outcome: it clears the pending flag, then either shows the
 * error or saves the email and asks the displayer to confirm, calling onOk once confirmed.
 */
package com.fenlerix.android.mobile.viewmodels.forgottenPassword

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenlerix.android.mobile.activity.onboarding.OnboardingTracker
import com.fenlerix.android.mobile.services.login.TranscientEmailManager
import com.fenlerix.android.mobile.utils.RequestState
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.ActionResultTrackEvent
import com.fenlerix.utils.StringUtils

class ForgottenPasswordViewModel(private val transcientEmailManager: TranscientEmailManager,
                                 private val forgottenPasswordRequest: ForgottenPasswordRequest,
                                 private val requestPasswordDialogDisplayer: ForgottenPasswordDialogDisplayer,
                                 private val listener: ForgottenPasswordViewModelListener,
                                 private val trackingService: TrackingService) : BaseObservable() {

    /**
     * Outcome of the last request; null means success or no request yet.
     */
    private var error: ForgottenPasswordRequest.ForgottenPasswordError? = null
    private var requestPending: Boolean = false
    @Bindable
    fun isRequestPending(): Boolean {
        return requestPending
    }
    /**
     * Code from the last failed request, passed to showError together with error.
     */
    private var errorCode: Int = 0

    private var _email: String? = null
    @Bindable
    fun getEmail(): String? {
        return _email
    }
    fun setEmail(value: String?) {
        this._email = value
        // notifyChange refreshes every bindable, so isEmailValid, which depends on the email, is
        // re-evaluated too.
        notifyChange()
    }

    @Bindable
    fun isEmailValid() : Boolean {
        // Both null and empty email count as invalid.
        return !StringUtils.isNullOrEmpty(_email)
    }

    init {
        // Assigned directly during construction, before any binding can observe this object, so no
        // notification is sent.
        this._email = transcientEmailManager.email
    }

    interface ForgottenPasswordViewModelListener {
        fun onCancel()
        fun onOk()
    }

    fun onCancelClicked() {
        OnboardingTracker.trackAction("cancel", "login",
            "forgotten_password", trackingService)
        listener.onCancel()
    }

    fun onNewPasswordClicked() {
        OnboardingTracker.trackAction("new_password_demand", "login",
            "forgotten_password", trackingService)
        requestPending = true
        // Data binding id of the pending flag
        notifyPropertyChanged(382)
        // Cleared before each request so an error from an earlier attempt does not reach
        // onDialogClosed.
        error = null
        requestState = RequestState.IN_PROGRESS
        // Data binding id of the request state
        notifyPropertyChanged(706)
        forgottenPasswordRequest.requestPassword(_email, object : ForgottenPasswordRequest.Callback {
            override fun onError(forgottenPasswordError: ForgottenPasswordRequest.ForgottenPasswordError, errorCode: Int) {
                val event = ActionResultTrackEvent("new_password_demand","login", false)
                event.withPageName("forgotten_password")
                event.withButtonName("new_password_demand")
                event.withErrorName(forgottenPasswordError.name)
                event.withErrorId(errorCode.toString())
                trackingService.track(event)
                error = forgottenPasswordError
                this@ForgottenPasswordViewModel.errorCode = errorCode
                markRequestDone()
            }

            override fun onSuccess() {
                val event = ActionResultTrackEvent("new_password_demand","login", true)
                event.withPageName("forgotten_password")
                event.withButtonName("new_password_demand")
                trackingService.track(event)
                markRequestDone()
            }
        })
    }

    @get:Bindable
    var requestState : RequestState = RequestState.UNINTIALIZED
        private set

    private fun markRequestDone() {
        requestState = RequestState.DONE
        notifyPropertyChanged(706)
    }

    fun onDialogClosed() {
        requestPending = false
        notifyPropertyChanged(382)
        if (error != null) {
            requestPasswordDialogDisplayer.showError(error!!, errorCode)
        } else {
            // On success the current email is written back to the same transient store that init
            // reads from.
            transcientEmailManager.email = _email
            requestPasswordDialogDisplayer.onConfirm {
                OnboardingTracker.trackAction("ok", "login",
                    "forgotten_password_popup", trackingService)
                listener.onOk()
            }
        }
    }
}
