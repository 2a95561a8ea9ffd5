/*
 * Holds the state of a registration form and turns it into a login request. Data-binding setters
 * store the email, password, country and terms choice and notify observers. submit validates them,
 * builds an optional phone number from the shared PhoneRegistrationViewModel and calls
 * loginRequest.login with the inner callback. That callback stores the error or the verification
 * flag and moves requestState to DONE; on success this happens only after the leaflet fetch ends.
 * onLoginFinished then reads the stored result and routes to the navigator, and dispose releases
 * the subscription, the navigator and the listeners.
 */
package app.lifecycle4

import android.annotation.SuppressLint
import analytics.ActionEvent
import analytics.ButtonClickEvent
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import app.activityrequest.RequestDispatcher
import app.route.RouteController
import com.fenlerix.android.R
import com.fenlerix.android.mobile.activity.login.CountryInfo
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperations
import com.fenlerix.android.mobile.utils.PhoneHelper
import com.fenlerix.android.mobile.utils.RequestState
import com.fenlerix.android.mobile.viewmodels.login.LoginErrorCallback
import com.fenlerix.android.mobile.viewmodels.login.LoginRequest
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel
import com.fenlerix.androidCommons.services.dialog.DialogType
import dialog.DialogHost
import io.reactivex.disposables.Disposable
import tracking.TrackingService

class LoginViewModel2 constructor(
    private val loginRequest: LoginRequest,
    private val loginService: LoginErrorCallback,
    private val navigationHandler: ScreenLifecycle,
    private var navigator: LoginNavigator?,
    telephonyIdProvider: RouteController,
    private val galreRioService: GalreRioOperations<*, *, *>,
    private val phoneRegistrationViewModel: PhoneRegistrationViewModel,
    private val stayLoggedIn: Boolean,
    private val analyticsTracker: TrackingService,
    private val dialogService: DialogHost,
    private val asyncActivityOperationService: RequestDispatcher) : BaseObservable() {

    var termsAccepted: Boolean = false
        private set
    var passwordVisible: Boolean = false
        private set
    /**
     * Null when the last attempt succeeded or none has finished yet; set by the callback and read
     * by onLoginFinished together with errorCode.
     */
    private var loginError: LoginRequest.LoginError? = null
    private var errorCode: Int = 0
    /**
     * Saved on success so that onLoginFinished can pass it to the navigator once the leaflet fetch
     * is over.
     */
    private var requiresVerification: Boolean = false

    private val loginCallback: LoginRequestCallback = LoginRequestCallback()

    var inProgress = false
        private set

    val countryNames: ObservableArrayList<String>
    /**
     * Leaflet subscription opened after a successful login; kept so that dispose can cancel it and
     * stop the consumers from writing requestState afterwards.
     */
    private var loginSubscription: Disposable? = null

    /**
     * Moves from UNINTIALIZED to IN_PROGRESS in submit, then to DONE from the error callback or
     * from either leaflet consumer.
     */
    var requestState: RequestState = RequestState.UNINTIALIZED
        set(requestState) {
            field = requestState
            // Notifies only the observers of this one property id, unlike the notifyChange calls
            // elsewhere, which refresh every binding.
            notifyPropertyChanged(713)
        }

    var countryName: String = ""
        private set
    var email = ""
        private set
    var password = ""
        private set

    init {
        countryNames = ObservableArrayList()

        // Add all country
        for (country in CountryInfo.values()) {
            countryNames.add(country.countryName)
        }
        // Get default selected country from telephone id
        val countryFromTelephoneId = CountryInfo.getCountryNameForCountryCode(telephonyIdProvider.getEndName())
        // Falls back to FR_FR when the end name maps to no country, so the country starts
        // non-empty and isFormValid at first depends only on the other fields.
        countryName = if (countryFromTelephoneId.isNotEmpty()) countryFromTelephoneId else CountryInfo.FR_FR.countryName
    }

    fun showCgu() {
        analyticsTracker.track(ButtonClickEvent("cgu_display", "cgu_policy", "register"))
        // The navigator takes a country code, so the stored display name is converted back; after
        // dispose the navigator is null and the call does nothing.
        navigator?.navigateToCgu(CountryInfo.getCountryCodeForCountryName(countryName))
    }

    fun showLogin() {
        analyticsTracker.track(ButtonClickEvent("login_display", "login", "register"))
        navigator?.navigateToLogin()
    }

    fun showPolicy() {
        analyticsTracker.track(ButtonClickEvent("policy_display", "cgu_policy", "register"))
        navigator?.navigateToPolicy(CountryInfo.getCountryCodeForCountryName(countryName))
    }

    fun isFormValid(): Boolean {
        // All four must hold; blank means empty or whitespace only, so an email of three spaces
        // fails here.
        return email.isNotBlank() && password.isNotBlank() && countryName.isNotBlank() && termsAccepted
    }

    fun dispose() {
        loginSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Clearing the navigator turns later navigation calls, including those from a login result
        // that arrives late, into no-ops.
        this.navigator = null
        this.navigationHandler.onDestroy()
        this.phoneRegistrationViewModel.detachListener()
    }

    fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        notifyChange()
    }

    fun submit() {
        // There are three outcomes: an incomplete form calls hide, a malformed email calls show,
        // and only a complete form with a well-formed address reaches the login call.
        if (!isFormValid()) {
            navigationHandler.hide()
        } else if (!(email.isNotBlank() && Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+").matches(email))) {
            navigationHandler.show()
        } else {
            // Stays empty when no phone was typed, so the login is sent without one.
            var phoneNumber = ""
            if(phoneRegistrationViewModel.phoneNumber.isNotEmpty() && phoneRegistrationViewModel.isPhoneNumberValid()) {
                // A number without a leading + gets the selected dialing code applied; a number
                // already in international form passes through unchanged.
                if (!phoneRegistrationViewModel.phoneNumber.startsWith("+")) {
                    val dialingCode = phoneRegistrationViewModel.getSelectedDialingCode()!!.dialingCode
                    phoneNumber = PhoneHelper.applyDialingCode(dialingCode, phoneRegistrationViewModel.phoneNumber)
                } else {
                    phoneNumber = phoneRegistrationViewModel.phoneNumber
                }
            } else if (phoneRegistrationViewModel.phoneNumber.isNotEmpty() && !phoneRegistrationViewModel.isPhoneNumberValid()) {
                // A typed but invalid phone blocks the login: an error dialog is queued and the
                // method returns before any tracking or state change.
                val dialogBuilder = dialogService.getDialogBuilder()
                dialogBuilder
                        .setType(DialogType.ERROR)
                        .setMessageResource(R.string.phone_number_is_not_valid)
                        .setTitle(R.string.ok)
                        .create()
                asyncActivityOperationService.enqueueDialog(dialogBuilder.create())
                return
            }

            analyticsTracker.track(ButtonClickEvent("register", "register", "register")
                    .addAttribute("phone_number", phoneRegistrationViewModel.isPhoneNumberValid().toString()))
            // The in-progress flags are set before the request so that a callback arriving during
            // login still overwrites them with DONE, not the reverse.
            inProgress = true
            notifyPropertyChanged(379)
            // Cleared so that an error from an earlier attempt is not reported by onLoginFinished
            // after this attempt succeeds.
            loginError = null
            requestState = RequestState.IN_PROGRESS
            // The email loses leading and trailing spaces and control characters; the password is
            // sent exactly as typed.
            loginRequest.login(email.trim { it <= ' ' }, password, CountryInfo.getCountryLanguageCodesForCountryName(countryName), stayLoggedIn, phoneNumber, loginCallback)
        }
    }


    fun setCountryName(countryName: String?) {
        countryName?.let {
            this.countryName = countryName
        }
        passwordVisible = !passwordVisible
        notifyChange()
    }

    fun setPassword(password: String?) {
        password?.let {
            this.password = password
            notifyChange()
        }
    }

    fun selectCountry(countryName: String?) {
        countryName?.let {
            this.countryName = countryName
            // Unlike setCountryName, this also selects the matching dialing code in the phone view
            // model, so the phone field follows the chosen country.
            phoneRegistrationViewModel.selectDialingCode(phoneRegistrationViewModel.findDialingCode(CountryInfo.getCountryCodeForCountryName(countryName)))
            notifyChange()
        }
    }

    fun setEmail(email: String?) {
        email?.let {
            this.email = email
            notifyChange()
        }
    }

    fun toggleTermsAccepted() {
        this.termsAccepted = !termsAccepted
        notifyChange()
    }

    /**
     * A null loginError means success, reported with the requiresVerification flag saved in
     * handleLoginSuccess.
     */
    fun onLoginFinished() {
        // inProgress is reset for both outcomes before the result is routed.
        inProgress = false
        notifyChange()

        loginError?.let {
            // A failure goes both to loginService and to the navigator, with the same errorCode.
            loginService.onError(it, errorCode)
            navigator?.onLoginError(errorCode)
        } ?: run {
            navigator?.onLoginSucceeded(requiresVerification)
        }
    }

    /**
     * Result handler passed to loginRequest.login. It only stores the outcome and changes
     * requestState, leaving navigation to onLoginFinished.
     */
    private inner class LoginRequestCallback : LoginRequest.LoginCallback {
        override fun onLoginError(loginError: LoginRequest.LoginError, errorCode: Int) {
            val event = ActionEvent("register", "register", false)
            event.withPageName("register")
            event.withButtonName("register")
            event.withErrorName(loginError.name)
            event.withErrorId(errorCode.toString())
            analyticsTracker.track(event)
            // Stored on the outer view model, where onLoginFinished reads them.
            this@LoginViewModel2.loginError = loginError
            this@LoginViewModel2.errorCode = errorCode
            requestState = RequestState.DONE
        }

        @SuppressLint("CheckResult")
        override fun handleLoginSuccess(requiresVerification: Boolean) {
            val event = ActionEvent("register", "register", true)
            event.withPageName("register")
            event.withButtonName("register")
            analyticsTracker.track(event)
            this@LoginViewModel2.requiresVerification = requiresVerification
            // requestState becomes DONE only once the leaflet fetch ends; both consumers set DONE,
            // so a failed fetch still completes the login.
            loginSubscription = galreRioService.getLeaflet(true)
                    .subscribe(
                            LoginDoneConsumer(this@LoginViewModel2),
                            LoginDoneRetryConsumer(this@LoginViewModel2)
                    )
        }
    }

    interface LoginNavigator {
        fun navigateToLogin()
        fun onLoginSucceeded(requiresVerification: Boolean)
        fun onLoginError(errorCode: Int)
        fun navigateToPolicy(country: String)
        fun navigateToCgu(country: String)
    }
}
