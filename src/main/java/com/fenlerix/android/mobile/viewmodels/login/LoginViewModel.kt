/*
 * Drives the login screen through data binding. connect sends the trimmed e-mail and the password
 * to LoginRequest, and the callback records either an error and code or a phone-number flag, then
 * sets requestState to DONE. On success, DONE only comes after the leaflet fetch ends, and the
 * temporary e-mail is cleared. emitLoginResult turns the recorded outcome into an error report or
 * a LoginActivityResult on loginResults. The navigation methods track a click and push their
 * result directly, and startPartnerRegistration mutes later login results until the next connect.
 */
package com.fenlerix.android.mobile.viewmodels.login

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.ActionEvent
import analytics.ButtonClickEvent
import app.actions.AccountSession
import com.fenlerix.android.mobile.activity.login.LoginActivity.LoginActivityResult
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperations
import com.fenlerix.android.mobile.utils.RequestState
import com.fenlerix.coyote.services.permission.PermissionService
import device.sim.DualSimService
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import operator.PartnerConfig
import tracking.TrackingService

class LoginViewModel (private val simHandler: PartnerConfig,
                      private val transcientEmailManager: AccountSession,
                      private val loginRequest: LoginRequest,
                      private val galreRioService: GalreRioOperations<*, *, *>,
                      private val loginErrorHandler: LoginErrorCallback,
                      private val permissionService: PermissionService,
                      private val dualSimService: DualSimService,
                      private val trackingService: TrackingService) : BaseObservable() {

    /**
     * Set to true by connect and startPartnerRegistration, and set back to false by
     * onLoginCompleted and emitLoginResult; the error callback leaves it true.
     */
    private var loginInProgress: Boolean = false
    /**
     * Error from the last failed authenticate, kept until emitLoginResult reports it; null sends
     * emitLoginResult down the success branch, and connect resets it before each attempt.
     */
    private var loginError: LoginRequest.LoginError? = null
    /**
     * Only read alongside a non-null loginError; it is not reset on success.
     */
    private var errorCode: Int = 0
    private var askPhoneNumber: Boolean = false
    /**
     * Leaflet subscription started on login success; disposed by goToRegistration and by the
     * success branch of emitLoginResult.
     */
    private var loginDisposable: Disposable? = null
    /**
     * When false, emitLoginResult clears progress but emits nothing; startPartnerRegistration
     * clears it and connect sets it again.
     */
    private var loginResultEnabled: Boolean = true

    /**
     * BehaviorSubject replays its latest value to each new subscriber, so an observer that
     * attaches late still receives the last navigation result.
     */
    private val loginResultSubject: BehaviorSubject<LoginActivityResult> = BehaviorSubject.create()
    /**
     * Login result stream
     */
    val loginResults: BehaviorSubject<LoginActivityResult> = loginResultSubject

    private val errorCodeSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Error code stream
     */
    val errorCodes: BehaviorSubject<Int> = errorCodeSubject

    /**
     * Starts from the stored token, and every assignment, including null, is passed to
     * storeCredential before all bindings are refreshed.
     */
    var email: String? = transcientEmailManager.getToken()
        set(value) {
        field = value
        this.transcientEmailManager.storeCredential(value)
        notifyChange()
    }

    var password: String = ""
        set(value) {
        field = value
        notifyChange()
    }

    /**
     * Only this class can change it, and each change notifies just the given binding id rather
     * than every property.
     */
    var requestState: RequestState = RequestState.UNINTIALIZED
    @Bindable get() = field
    private set(value) {
        field = value
        notifyPropertyChanged(713)
    }

    fun getSimCount() = simHandler.buttonColor

    fun getSimIcon() = simHandler.icon

    fun getSimTitleResId() = simHandler.customerLabel

    /**
     * For example, enabled true and available false gives dual-SIM mode; any other pair gives
     * false.
     */
    fun isDualSimMode(): Boolean {
        return simHandler.isEnabled && !simHandler.isAvailable
    }

    /**
     * Enables the e-mail login button. Never true in dual-SIM mode. Otherwise true on a single-SIM
     * phone, or with READ_PHONE_STATE not requestable, or requestable with several active SIMs.
     */
    fun isLoginEnabled(): Boolean {
        // Example: dual SIM supported, permission requestable, one active SIM gives !false ||
        // !true || (true && true && false), which is false, so the button is disabled.
        return (!isDualSimMode() && (!dualSimService.isDualSimSupported() || !permissionService.canRequestPermission(
                PermissionService.SupportedPermission.READ_PHONE_STATE) ||
                (dualSimService.isDualSimSupported() && permissionService.canRequestPermission(
                        PermissionService.SupportedPermission.READ_PHONE_STATE) &&
                        dualSimService.hasSeveralActiveSims())))
    }

    /**
     * Shows the operator offer (the dual-SIM partner check). Never true in dual-SIM mode. Otherwise it needs
     * dual-SIM support, plus either READ_PHONE_STATE not being requestable, or being requestable with several active SIMs.
     */
    fun isOperatorOfferVisible(): Boolean {
        // Example: dual SIM supported and permission not requestable gives true whatever the SIM
        // count.
        return !isDualSimMode() && dualSimService.isDualSimSupported() && (!permissionService.canRequestPermission(
                PermissionService.SupportedPermission.READ_PHONE_STATE) || dualSimService.hasSeveralActiveSims())
    }

    /**
     * A blank e-mail such as " " passes here, although connect trims it before sending.
     */
    fun isCredentialsValid(): Boolean = !email.isNullOrEmpty() && password.isNotEmpty()

    fun isLoginInProgress() : Boolean = loginInProgress

    /**
     * Display registration fragment
     */
    fun goToRegistration() {
        /* If the user goes to registration, the login process is cancelled */
        loginDisposable?.dispose()

        trackingService.track(ButtonClickEvent("register_display",
                "login",
                "login"))

        // With the subscription disposed above, its callbacks no longer move requestState to DONE.
        this.loginResultSubject.onNext(LoginActivityResult.GO_TO_REGISTRATION)
    }

    /**
     * Ends progress without emitting any result, unlike emitLoginResult.
     */
    fun onLoginCompleted() {
        this.loginInProgress = false
        notifyPropertyChanged(379)
        requestState = RequestState.DONE
    }

    /**
     * Display retrieve password fragment
     */
    fun goToRetrievePassword() {

        trackingService.track(ButtonClickEvent("forgotten_password_display",
                "login",
                "login"))

        this.loginResultSubject.onNext(LoginActivityResult.GO_TO_RETRIEVE_PASSWORD)
    }

    fun startPartnerRegistration() {

        val event = ButtonClickEvent("login_operator",
                "login",
                "login")

        // The partner key is attached so the click can be told apart per operator.
        trackingService.track(event.addAttribute("operator", simHandler.key))

        this.loginInProgress = true
        notifyPropertyChanged(379)
        requestState = RequestState.IN_PROGRESS

        // Muted so that a pending emitLoginResult does not push a login outcome over the partner
        // flow.
        loginResultEnabled = false
        this.loginResultSubject.onNext(LoginActivityResult.START_PARTNER_REGISTRATION)
    }
    
    /**
     * Only navigates; progress and request state stay unchanged.
     */
    fun goToCheckPartnerEligibility() {
        trackingService.track(ButtonClickEvent("login_dual_sim",
                "login",
                "login"))
        this.loginResultSubject.onNext(LoginActivityResult.LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY)
    }

    /**
     * Connect the user with his credentials
     */
    fun connect() {

        trackingService.track(ButtonClickEvent("login",
                "login",
                "login"))
        this.loginInProgress = true
        this.loginResultEnabled = true
        requestState = RequestState.IN_PROGRESS
        // Cleared before the request so an error left from an earlier attempt is not reported
        // again.
        loginError = null
        notifyChange()
        // The e-mail is trimmed but the password is sent exactly as typed.
        loginRequest.authenticate(email?.trim(), password, object : LoginRequest.LoginCallback {
            override fun onLoginError(error: LoginRequest.LoginError, code: Int) {
                // Tracks the failure with its code and error name, then stores both for
                // emitLoginResult; loginInProgress stays true until that call.
                val actionEvent = ActionEvent("login", "login", false)
                actionEvent.withPageName("login")
                actionEvent.withButtonName("login")
                actionEvent.withErrorId(code.toString())
                actionEvent.withErrorName(error.name)
                trackingService.track(actionEvent)
                loginError = error
                errorCode = code
                requestState = RequestState.DONE
            }

            override fun handleLoginSuccess(askPhoneNumber: Boolean) {

                val actionEvent = ActionEvent("login", "login", true)
                actionEvent.withPageName("login")
                actionEvent.withButtonName("login")
                trackingService.track(actionEvent)

                // The qualified name is needed because the callback parameter shadows the field.
                this@LoginViewModel.askPhoneNumber = askPhoneNumber
                // Both the success and error handlers set DONE, so a failed leaflet fetch still
                // completes the login.
                loginDisposable = galreRioService.getLeaflet(false).subscribe(
                        {
                            requestState = RequestState.DONE
                        },
                        {
                            requestState = RequestState.DONE
                        }
                )

                // if user has been succesfully identified : we want to clean up the temporary email
                transcientEmailManager.clear()
            }

        })
    }

    /**
     * Emit the result of the login process, error or success
     */
    fun emitLoginResult() {
        // Progress is cleared before the gate, so the spinner stops even when the result is muted.
        loginInProgress = false
        notifyChange()

        if (!loginResultEnabled)
            return
        /* Handle errors */
        loginError?.let {
            loginErrorHandler.onError(it, errorCode)
            loginError = null
            errorCodeSubject.onNext(errorCode)
        } ?: run {
            /* Stop observation */
            loginDisposable?.dispose()

            // For example, a success callback with askPhoneNumber true emits
            // LOGIN_SUCCESS_SHOW_ASK_PHONE_NUMBER instead of LOGIN_SUCCESS.
            if (askPhoneNumber) {
                loginResultSubject.onNext(LoginActivityResult.LOGIN_SUCCESS_SHOW_ASK_PHONE_NUMBER)
            } else {
                loginResultSubject.onNext(LoginActivityResult.LOGIN_SUCCESS)
            }
        }
    }
}
