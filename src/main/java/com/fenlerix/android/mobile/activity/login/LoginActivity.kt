/*
 * Runs the login screen. onCreate builds a LoginViewModel from injected services, binds it to the
 * login_home layout and subscribes to its loginResults and errorCodes streams. Each result goes
 * through handleResult, which either closes the activity with a result code or, for partner
 * registration, first checks Wi-Fi and then starts a bonus-partner request. That request reports
 * back through the BonusPartnerCallback methods on this class. loginViewModel is only assigned in
 * onCreate, so the callbacks and onBackPressed must not run before it.
 */
package com.fenlerix.android.mobile.activity.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import app.activityrequest.RequestDispatcher
import app.actions.AccountSession
import app.databinding.LoginFormBinding
import app.bonus.BonusDialogView
import app.state.observe.StateWatcher
import alert.MapThemeResources
import dialog.DialogHost
import analytics.GenericEvent
import analytics.PageViewEvent
import tracking.TrackingService
import statemachine2.StateMachine
import onboarding.LoadingAnimations
import operator.OperatorSettingsFactory
import app.network3.NetworkStateMonitor
import app.shutdown.ShutdownDialog
import device.sim.DualSimService
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.AnimatedActivity
import com.fenlerix.android.mobile.activity.operators.TurnOffWifiActivity
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperationsProvider
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.android.mobile.viewmodels.login.LoginRequestImpl
import com.fenlerix.android.mobile.viewmodels.login.LoginRequestRetryWrapper
import com.fenlerix.android.mobile.viewmodels.login.LoginViewModel
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerListener
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequestImpl
import com.fenlerix.coyote.services.permission.PermissionService

import org.koin.android.ext.android.inject
import app.scope.KoinComponent
import org.koin.core.component.get

class LoginActivity : AnimatedActivity(), BonusPartnerListener.BonusPartnerCallback, KoinComponent {
    /**
     * Callers receive these values as ordinals in the "loginHomeResult" extra, so reordering or
     * inserting constants changes the integers sent back.
     */
    enum class LoginActivityResult {
        GO_TO_REGISTRATION,
        GO_TO_RETRIEVE_PASSWORD,
        START_PARTNER_REGISTRATION,
        LOGIN_SUCCESS,
        LOGIN_SUCCESS_SHOW_ASK_PHONE_NUMBER,
        LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY
    }

    /**
     * The same StateMachine instance is passed to the login request, its retry wrapper and every
     * bonus-partner object built in handleWifiResult.
     */
    private val scope: StateMachine by inject()
    private val analytics: TrackingService by inject()
    private val loginService: LoginService by inject()
    private val eligibilityStore: AccountSession by inject()
    private val permissionService: PermissionService by inject()
    private val themeService: DualSimService by inject()
    private val galreRioService: GalreRioOperationsProvider by inject()

    private lateinit var loginViewModel: LoginViewModel

    companion object {
        @JvmStatic
        fun trackLoginError(activity: LoginActivity, errorId : Int) {
            // The numeric error id is sent as a string attribute, for example errorId 3 becomes
            // "3".
            activity.analytics.track(GenericEvent("login_error").addAttribute("errorId", errorId.toString()))
        }
        @JvmStatic
        fun handleResult(activity: LoginActivity, result: LoginActivityResult) {
            // Only START_PARTNER_REGISTRATION keeps the activity open. Every other branch ends in
            // finishWithResult.
            when (result) {
                LoginActivityResult.START_PARTNER_REGISTRATION -> {
                    val networkStateMonitor = activity.get<NetworkStateMonitor>()
                    val requestDispatcher = activity.get<RequestDispatcher>()
                    // On Wi-Fi, the TurnOffWifiActivity result comes back through
                    // TurnOffWifiResultListener, which leads to handleWifiResult.
                    if (networkStateMonitor.isWifi()) {
                        requestDispatcher.startActivityClassForResult(
                            TurnOffWifiActivity::class.java,
                            TurnOffWifiResultListener(activity)
                        )
                    } else {
                        // Without Wi-Fi there is nothing to turn off, so the flow continues as if
                        // Wi-Fi had just been deactivated.
                        activity.handleWifiResult(TurnOffWifiActivity.TurnOffWifiActivityResult.WIFI_DEACTIVATED)
                    }
                }
                // Both login-success branches log "login_success" before finishing, and no other
                // branch logs it.
                LoginActivityResult.LOGIN_SUCCESS -> { activity.analytics.track(GenericEvent("login_success")); finishWithLoginSuccess(activity) }
                LoginActivityResult.GO_TO_REGISTRATION -> { activity.finishWithResult(LoginActivityResult.GO_TO_REGISTRATION) }
                LoginActivityResult.GO_TO_RETRIEVE_PASSWORD -> { activity.finishWithResult(
                    LoginActivityResult.GO_TO_RETRIEVE_PASSWORD
                )
                }
                LoginActivityResult.LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY -> { activity.finishWithResult(LoginActivityResult.LOGIN_GO_TO_CHECK_PARTNER_ELIGIBILITY)}
                LoginActivityResult.LOGIN_SUCCESS_SHOW_ASK_PHONE_NUMBER -> { activity.analytics.track(GenericEvent("login_success")); activity.finishWithResult(LoginActivityResult.LOGIN_SUCCESS_SHOW_ASK_PHONE_NUMBER); }
            }
        }
        @JvmStatic
        fun finishWithLoginSuccess(activity: LoginActivity) {
            activity.finishWithResult(
                LoginActivityResult.LOGIN_SUCCESS
            )
        }
        @JvmStatic
        fun onWifiResult(
            activity: LoginActivity,
            result: TurnOffWifiActivity.TurnOffWifiActivityResult
        ) {
            // Entry point for code that only holds the activity reference, such as the Wi-Fi
            // result listener.
            activity.handleWifiResult(result)
        }
    }

    /**
     * Error callbacks show a dialog and leave the activity open.
     */
    override fun onBonusStatusError(error: BonusPartnerRequest.BonusStatusResultError) {
        get<BonusDialogView>().showBonusErrorWithoutCallback(error)
    }

    override fun onBonusActivationError(
        error: BonusPartnerRequest.BonusStatusResultError,
        informP7User: Boolean
    ) {
        get<BonusDialogView>().showBonusErrorSilently(error, informP7User)
    }

    override fun onActivationSucceeded() {
        analytics.track(GenericEvent("login_Orange"))
        // A successful bonus activation ends the activity with START_PARTNER_REGISTRATION, so the
        // caller handles registration.
        finishWithResult(LoginActivityResult.START_PARTNER_REGISTRATION)
    }

    override fun onRenewalSkipped() {
        // The activity finishes with LOGIN_SUCCESS only from the welcome dialog's callback, not
        // straight away.
        get<BonusDialogView>().showWelcome(true) { finishWithLoginSuccess(this) }
    }

    /**
     * Cancelling the bonus flow hands control back to the view model and does not finish the
     * activity.
     */
    override fun onCancelled() {
        loginViewModel.onLoginCompleted()
    }

    private fun finishWithResult(result : LoginActivityResult) {
        val intent = Intent()
        // The ordinal is stored instead of the enum itself, so the receiver has to map the integer
        // back through LoginActivityResult.values().
        intent.putExtra("loginHomeResult", result.ordinal)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(GenericEvent("login_display"))
        val application = application as CoyoteApplication
        // The theme view model is cast to MapThemeResources both here and for the binding, and the
        // cast throws if the application returns another type.
        val operatorSettings =
            OperatorSettingsFactory.create(
                get<OperatorSettings>(),
                get<OperatorService>(),
                application.getThemeViewModel() as MapThemeResources
            )
        // ViewModel creation
        loginViewModel = LoginViewModel(
            operatorSettings,
            eligibilityStore,
            LoginRequestRetryWrapper(
                scope,
                LoginRequestImpl(scope)
            ),
            galreRioService.getOperations(),
            LoginErrorDialogHandler(
                resources,
                get<DialogHost>(),
                get<RequestDispatcher>()
            ),
            permissionService,
            themeService,
            analytics
        )
        // Data binding
        val loginDataBinding: LoginFormBinding = DataBindingUtil.setContentView(
            this,
            com.fenlerix.android.R.layout.login_home
        )
        loginDataBinding.setViewModel(loginViewModel)
        loginDataBinding.setItem(application.getThemeViewModel() as MapThemeResources)
        loginDataBinding.setAnimationList(LoadingAnimations.getAnimationList())
        // A null emission makes the !! throw a NullPointerException inside the subscriber. The
        // returned subscription is not kept, which @SuppressLint("CheckResult") silences.
        loginViewModel.loginResults.subscribe {
            handleResult(this, it!!)
        }
        // Each error code from the view model produces one "login_error" event.
        loginViewModel.errorCodes.subscribe{
            trackLoginError(this, it!!)
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from TurnOffWifiActivity or a dialog logs the
        // page view again.
        analytics.track(PageViewEvent("login", "onboarding_login"))
    }

    override fun onBackPressed() {
        // The view model is told that login is complete before either branch, whether the app then
        // shows the quit dialog or leaves the screen.
        loginViewModel.onLoginCompleted()
        // A logged-in user is asked to confirm quitting, and the fade-out transition is applied
        // only inside that confirmation's callback.
        if (loginService.isLoggedIn()) {
            get<ShutdownDialog>().showQuitConfirmation {
                overridePendingTransition(com.fenlerix.android.R.anim.no_anim, com.fenlerix.android.R.anim.fadeout)
            }
        } else {
            // Pressing back without a session returns the user to registration instead of
            // quitting.
            finishWithResult(LoginActivityResult.GO_TO_REGISTRATION)
        }
    }



    /**
     * Handles turn off wifi activity result.
     */
    private fun handleWifiResult(result: TurnOffWifiActivity.TurnOffWifiActivityResult) {
        // Skipping deactivation abandons the partner flow and returns control to the view model.
        if (result == TurnOffWifiActivity.TurnOffWifiActivityResult.SKIP_WIFI_DEACTIVATION) {
            loginViewModel.onLoginCompleted()
        } else {
            val partnerDialogView = get<BonusDialogView>()
            val operatorService = get<OperatorService>()
            val stateEventHandler =
                StateWatcher(
                    scope,
                    LoginStateEventListener
                )
            val request =
                BonusPartnerRequestImpl(scope, partnerDialogView)
            val bonusPartnerRequestHandler =
                BonusPartnerRequestHandler(scope, request)
            // The BonusPartnerListener wraps this activity, so the request's outcome comes back
            // through onActivationSucceeded, onRenewalSkipped, onCancelled or the two error
            // callbacks.
            bonusPartnerRequestHandler.start(
                BonusPartnerListener(
                    this, operatorService, analytics
                )
            )
        }
    }
}
