/*
 * Backs the forgotten password screen as a bindable observable. onNewPasswordRequested sends the
 * email to ForgottenPasswordRequest, and its callback tracks the outcome, stores any error and
 * code, and marks the request DONE. onRetryClicked then acts on that stored result. Views learn of
 * changes through notifyChange and the property ids 379 and 713.
 */
package app.viewmodel.forgotten

import androidx.databinding.BaseObservable
import analytics.ActionEvent
import app.actions.AccountSession
import com.fenlerix.android.mobile.utils.RequestState
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordRequest
import tracking.TrackingService

class ForgottenPasswordViewModel(
    private val emailManager: AccountSession,
    private val forgottenPasswordRequest: ForgottenPasswordRequest,
    private val navigator: com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordListener,
    private val listener: ForgottenPasswordViewModel.ForgottenPasswordListener,
    private val trackingService: TrackingService
) : BaseObservable() {

    /**
     * Holds the last failure. It is cleared when a new request starts, and onRetryClicked reads it
     * to choose between the error path and the success path.
     */
    private var error: ForgottenPasswordRequest.ForgottenPasswordError? = null


    /**
     * Holds the code reported with the last error. A new request doesn't reset it, so it only has
     * meaning while error is non-null.
     */
    private var errorCode: Int = 0


    var isLoading: Boolean = false
        private set


    var requestState: RequestState = RequestState.UNINTIALIZED
        private set


    /**
     * Starts from the AccountSession token. Each assignment calls notifyChange, which refreshes
     * every bound property, getHasEmail included.
     */
    var email: String? = emailManager.token
        set(email) {
            field = email
            notifyChange()
        }

    fun getHasEmail(): Boolean = !email.isNullOrEmpty()

    fun onCancelClicked() {
        trackingService.track(ActionEvent("cancel", "login", false).apply {
            withPageName(pageName = "forgotten_password")
        })
        listener.onPasswordRequested()
    }

    fun onRetryClicked() {
        // Loading is cleared only here, not in the request callback, so it stays true after the
        // request ends until this runs.
        isLoading = false
        notifyPropertyChanged(379)

        if (error != null) {
            navigator.onError(error!!, errorCode)
        } else {
            // Only the success path saves the email as the credential. The navigator's
            // confirmation callback tracks the popup's ok and then asks the listener to go back.
            emailManager.storeCredential(email)
            navigator.onResponse {
                trackingService.track(ActionEvent("ok", "login", false).apply {
                    withPageName(pageName = "forgotten_password_popup")
                })
                listener.onBackRequested()
            }
        }
    }

    fun onNewPasswordRequested() {
        trackingService.track(
            ActionEvent(
                actionName = "new_password_demand",
                actionCategory = "login",
                success = false
            ).apply {
                withPageName(pageName = "forgotten_password")
            }
        )
        isLoading = true
        notifyPropertyChanged(379)
        // Clearing the old error means onRetryClicked takes the success path unless this request
        // fails.
        error = null
        requestState = RequestState.IN_PROGRESS
        notifyPropertyChanged(713)
        // The email is trimmed only for the request; the stored value keeps its whitespace, and
        // null is passed on as it is.
        forgottenPasswordRequest.requestPassword(
            email?.trim(),
            object : ForgottenPasswordRequest.Callback {
                override fun onSuccess() {
                    // Success is tracked with success true, failure with false.
                    ActionEvent(
                        actionName = "new_password_demand",
                        actionCategory = "login",
                        success = true
                    ).apply {

                        withPageName(pageName = "forgotten_password")
                        withButtonName(buttonName = "new_password_demand")

                    }.also {
                        trackingService.track(it)
                    }
                    markDone()
                }

                override fun onError(
                    forgottenPasswordError: ForgottenPasswordRequest.ForgottenPasswordError,
                    i: Int
                ) {
                    ActionEvent(
                        actionName = "new_password_demand",
                        actionCategory = "login",
                        success = false
                    ).apply {
                        withPageName(pageName = "forgotten_password")
                        withButtonName(buttonName = "new_password_demand")
                        withErrorName(forgottenPasswordError.name)
                        withErrorId(i.toString() + "")
                    }.also {
                        trackingService.track(it)
                    }
                    // Error and code are stored before markDone notifies id 713, so they are
                    // already set once the state reads DONE.
                    setError(forgottenPasswordError)
                    setErrorCode(i)
                    markDone()
                }
            })
    }

    private fun markDone() {
        requestState = RequestState.DONE
        notifyPropertyChanged(713)
    }

    private fun setError(error: ForgottenPasswordRequest.ForgottenPasswordError) {
        this.error = error
    }

    private fun setErrorCode(code: Int) {
        this.errorCode = code
    }

    interface ForgottenPasswordListener {

        /**
         * Called when the user cancels the request.
         */
        fun onPasswordRequested()

        /**
         * Called when the confirmation popup is acknowledged.
         */
        fun onBackRequested()
    }
}
