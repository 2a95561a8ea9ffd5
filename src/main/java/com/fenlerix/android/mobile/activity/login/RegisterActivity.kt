/*
 * Hosts the registration screen. onCreate resolves services from Koin, builds a phone-number view
 * model and a registration view model that takes it, and binds both to the data-binding layout.
 * Outcomes reach the activity through RegisterNavigator, which records tracking events, opens
 * policy or terms pages in a web view, or ends the activity with a RegisterActivityResult. Both
 * lateinit view models are assigned only in onCreate, so onBackPressed and onDestroy depend on
 * onCreate having run first.
 */
package com.fenlerix.android.mobile.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.activityrequest.RequestDispatcher
import app.dialing.DialingCodeProvider
import app.dialing.DialingCodeSelectionListener
import org.koin.android.ext.android.getKoin
import app.route.RouteController
import statemachine2.StateMachine
import tracking.TrackingService
import app.window.HelpUrlProvider
import app.resources4.StringResources
import app.databinding.PhoneRegistrationFormBinding
import onboarding.LoadingAnimations
import analytics.GenericEvent
import analytics.PageViewEvent
import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.AnimatedActivity
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel
import com.fenlerix.android.mobile.viewmodels.login.LoginRequestImpl
import com.fenlerix.android.mobile.viewmodels.login.LoginRequestRetryWrapper
import com.fenlerix.android.mobile.viewmodels.login.CountryItemBinder
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperationsProvider
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeBinding
import com.fenlerix.android.settings.repository.SettingsRepositories
import alert.MapThemeResources
import dialog.DialogHost
import app.shutdown.ShutdownDialog
import app.lifecycle4.LoginViewModel2

class RegisterActivity : AnimatedActivity() {

    private lateinit var registerViewModel: LoginViewModel2
    private lateinit var askPhoneNumberViewModel: PhoneRegistrationViewModel

    /**
     * The caller gets the enum's ordinal, not its name, under the "RegisterResult" extra, always
     * with RESULT_OK.
     */
    private fun finishWithResult(result: RegisterActivityResult) {
        val intent = Intent()
        intent.putExtra("RegisterResult", result.ordinal)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // This hides an open country list but does not return, so the same press still shows the
        // quit confirmation.
        if (askPhoneNumberViewModel.isCountryListVisible) {
            askPhoneNumberViewModel.isCountryListVisible = false
        }
        val koin = getKoin()
        // super.onBackPressed is never called, so back does not finish the activity here; the
        // lambda given to the dialog only applies the fade-out transition.
        koin.get<ShutdownDialog>().showQuitConfirmation {
            overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coyoteApplication =
            application as CoyoteApplication
        val koin = getKoin()
        val tracking = koin.get<TrackingService>()
        tracking.track(GenericEvent("register_display"))
        // Stays false when there is no intent or the isB2B extra is absent.
        var isB2B = false
        if (intent != null) {
            isB2B = intent.getBooleanExtra("isB2B", false)
        }
        val resources = resources
        // Built first because LoginViewModel2 takes it as a constructor argument.
        this.askPhoneNumberViewModel = PhoneRegistrationViewModel(
            AskPhoneNumberCallback(),
            koin.get<DialingCodeProvider>(),
            DialingCodeSelectionListener { _, _ -> },
            koin.get<DialogHost>(),
            koin.get<RequestDispatcher>()
        )
        val operationsProvider =
            koin.get<GalreRioOperationsProvider>()
        val stateMachine = koin.get<StateMachine>()
        val registerRequest =
            LoginRequestImpl(stateMachine)
        // LoginViewModel2 receives this wrapper, not the bare request. Both share the same
        // StateMachine instance.
        val wrappedRegisterRequest =
            LoginRequestRetryWrapper(stateMachine, registerRequest)
        val onboardingFormErrorHandler = OnboardingFormErrorHandler(this)
        val registerNavigator =
            RegisterNavigator()
        val routeController = koin.get<RouteController>()
        // The RegisterNavigator built above is how this view model reports success, errors and
        // navigation back to the activity.
        this.registerViewModel = LoginViewModel2(
            wrappedRegisterRequest,
            LoginErrorDialogHandler(
                resources,
                koin.get<DialogHost>(),
                koin.get<RequestDispatcher>()
            ),
            onboardingFormErrorHandler,
            registerNavigator,
            routeController,
            operationsProvider.getOperations(),
            askPhoneNumberViewModel,
            isB2B,
            tracking,
            koin.get<DialogHost>(),
            koin.get<RequestDispatcher>()
        )

        // The layout is inflated as a generic ViewDataBinding and then cast;
        // register_activity_mobile must produce a PhoneRegistrationFormBinding or this throws.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.register_activity_mobile
        ) as PhoneRegistrationFormBinding
        binding.setRegionModel(registerViewModel)
        binding.setPhoneRegistrationViewModel(askPhoneNumberViewModel)
        // The application's theme view model must be a MapThemeResources, or this cast throws.
        binding.setDownloaderModel(coyoteApplication.themeViewModel as MapThemeResources)
        // CountryItemBinder and DialingCodeBinding each pair the application theme view model with
        // one of the two view models.
        binding.setLoginViewModel(CountryItemBinder(coyoteApplication.themeViewModel, registerViewModel))
        binding.setPhoneRegistrationState(DialingCodeBinding(coyoteApplication.themeViewModel, askPhoneNumberViewModel))
        binding.setAnimationDescriptors(LoadingAnimations.getAnimationList())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the registration view model's resources; if onCreate never ran, this lateinit
        // access throws.
        registerViewModel.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The page view is logged on every resume, so coming back from the policy or terms pages
        // logs it again.
        this.getKoin().get<TrackingService>()
            .track(PageViewEvent("register", "onboarding_register"))
    }

    /**
     * Order matters because finishWithResult sends the ordinal: G0_TO_LOGIN is 0, REGISTER_SUCCESS
     * 1, REGISTER_SUCCESS_SHOW_ASK_PHONE_NUMBER 2.
     */
    enum class RegisterActivityResult {
        G0_TO_LOGIN,
        REGISTER_SUCCESS,
        REGISTER_SUCCESS_SHOW_ASK_PHONE_NUMBER
    }

    /**
     * Success and navigateToLogin end the activity; errors only record tracking, and the policy
     * and terms calls open another activity on top of this one.
     */
    private inner class RegisterNavigator : LoginViewModel2.LoginNavigator {
        override fun onLoginSucceeded(navigateToKyc: Boolean) {
            val trackingService = this@RegisterActivity.getKoin().get<TrackingService>()
            trackingService.track(GenericEvent("register_success"))
            val userSettingsRepository = this@RegisterActivity.getKoin()
                .get<SettingsRepositories>().userSettingsRepository
            val loginCountSetting = userSettingsRepository.settings.loginSuccessCount
            // Adds one to the stored login success count read through coerce(0); a read of 4
            // stores 5.
            loginCountSetting.set(loginCountSetting.coerce(0) + 1)
            // navigateToKyc true gives REGISTER_SUCCESS_SHOW_ASK_PHONE_NUMBER (ordinal 2); false
            // gives REGISTER_SUCCESS (ordinal 1).
            val result = if (navigateToKyc) RegisterActivityResult.REGISTER_SUCCESS_SHOW_ASK_PHONE_NUMBER else RegisterActivityResult.REGISTER_SUCCESS
            finishWithResult(result)
        }

        override fun onLoginError(errorType: Int) {
            // The numeric error type is sent as a string attribute, so 3 becomes "3" under
            // errorId; the activity stays open.
            this@RegisterActivity.getKoin().get<TrackingService>().track(GenericEvent("register_error")
                .addAttribute("errorId", errorType.toString()))
        }

        override fun navigateToPolicy(countryCode: String) {
            val context: Context = this@RegisterActivity
            val intent = Intent(context, ICoyoteWebViewActivity::class.java)
            // The URL depends on the country code passed in; policy and terms use the same
            // web-view activity with different URL and title extras.
            intent.putExtra("url_to_load", HelpUrlProvider.privacyUrlForCountry(countryCode))
            intent.putExtra("title", StringResources.account_general_conditions_privacy)
            context.startActivity(intent)
        }

        override fun navigateToCgu(countryCode: String) {
            val context: Context = this@RegisterActivity
            val intent = Intent(context, ICoyoteWebViewActivity::class.java)
            intent.putExtra("url_to_load", HelpUrlProvider.cguUrlForCountry(countryCode))
            intent.putExtra("title", StringResources.account_general_conditions_terms)
            context.startActivity(intent)
        }

        override fun navigateToLogin() {
            finishWithResult(RegisterActivityResult.G0_TO_LOGIN)
        }
    }

    /**
     * Both methods are empty, so phone-number acceptance and next-step calls from
     * PhoneRegistrationViewModel trigger nothing in this activity.
     */
    private inner class AskPhoneNumberCallback internal constructor() :
        PhoneRegistrationViewModel.PhoneRegistrationCallback {
        override fun onPhoneNumberAccepted() {

        }

        override fun onNextStep() {}
    }

    companion object
}
