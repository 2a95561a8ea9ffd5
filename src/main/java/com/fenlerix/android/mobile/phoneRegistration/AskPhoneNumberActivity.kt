/*
 * Shows the onboarding phone number screen and reports back to its caller through an activity
 * result. onCreate reads the try-and-buy flag, loads stored settings for sign-in info, builds the
 * view model with a flow listener and binds it to the layout. Accepting or skipping the number
 * tracks analytics and then goes through onBackPressed. Every exit therefore either closes the
 * country list or finishes with RESULT_OK.
 */
package com.fenlerix.android.mobile.phoneRegistration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import analytics.PageViewEvent
import app.account2.PhoneNumberRegistration
import app.databinding.PhoneRegistrationBinding
import app.dialing.DialingCodeProvider
import app.dialing.DialingCodeSelectionSubmitter
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.AnimatedActivity
import alert.MapThemeResources
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import com.fenlerix.library.common.model.settings.SigninInfo
import org.koin.android.ext.android.inject
import app.scope.KoinComponent
import org.koin.core.component.get
import tracking.TrackingService
import analytics.GenericEvent
import analytics.ButtonClickEvent

class AskPhoneNumberActivity : AnimatedActivity(), KoinComponent {

    private val analytics: TrackingService by inject()

    private var viewModel: PhoneRegistrationViewModel? = null
    /**
     * Copied from the key_show_try_and_buy extra in onCreate, defaulting to false; it picks which
     * enum value a finishing back press reports.
     */
    private var showGalreRio: Boolean = false

    /**
     * Callers get the ordinal, not the name, so FINISH_ASK_PHONE_NUMBER is 0 and the try-and-buy
     * variant is 1; reordering these changes the result values.
     */
    enum class AskPhoneNumberActivityResult {
        FINISH_ASK_PHONE_NUMBER,
        FINISH_ASK_PHONE_NUMBER_SHOW_TRY_AND_BUY_SHOW
    }

    private fun finishWithResult(result: AskPhoneNumberActivityResult) {
        val returnIntent = Intent()
        returnIntent.putExtra("AskPhoneNumberResult", result.ordinal)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Does not call super, so the system back action never runs here; with a null view model back
     * does nothing, and while the country list is open the first back only hides it.
     */
    override fun onBackPressed() {
        viewModel?.run {
            when {
                isCountryListVisible -> isCountryListVisible = false
                else -> if (showGalreRio) {
                    finishWithResult(AskPhoneNumberActivityResult.FINISH_ASK_PHONE_NUMBER_SHOW_TRY_AND_BUY_SHOW)
                } else {
                    finishWithResult(AskPhoneNumberActivityResult.FINISH_ASK_PHONE_NUMBER)
                }
            }
        }
    }

    private inner class PhoneNumberFlowListener: PhoneRegistrationViewModel.PhoneRegistrationCallback {
        override fun onPhoneNumberAccepted() {
            analytics.track(GenericEvent("phone_complete"))
            analytics.track(ButtonClickEvent("finish", "phone_number", "phone_number"))
            // Routing through onBackPressed means that if the country list is open at this moment,
            // the list closes and the activity stays.
            this@AskPhoneNumberActivity.onBackPressed()
        }

        override fun onNextStep() {
            analytics.track(GenericEvent("phone_skip"))
            analytics.track(ButtonClickEvent("skip", "phone_number", "phone_number"))
            this@AskPhoneNumberActivity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.apply {
            showGalreRio = getBooleanExtra("key_show_try_and_buy", false)
        }

        val coyoteApplication = application as CoyoteApplication

        val phoneNumberRegistration = PhoneNumberRegistration()
        coyoteApplication.createValriLin()

        val dialingCodeProvider: DialingCodeProvider = get()

        val settingsConfig = SettingsConfiguration()
        // A result of 0 means the stored settings were loaded successfully
        val signinInfo: SigninInfo? = if (coyoteApplication.getValriLin().settingsConfigurationBegin(settingsConfig) == 0) {
            settingsConfig.signinInfo
        } else {
            null
        }

        val dialingCodeSelectionSubmitter = DialingCodeSelectionSubmitter(phoneNumberRegistration, signinInfo, "5009")

        // Assigned before binding so the layout and DialingCodeBinding get the same instance, and
        // the !! below cannot fail.
        viewModel = PhoneRegistrationViewModel(PhoneNumberFlowListener(), dialingCodeProvider, dialingCodeSelectionSubmitter, get(), get())
        val binding : PhoneRegistrationBinding = DataBindingUtil.setContentView(this, R.layout.ask_phone_number_activity)
        binding.setPhoneRegistrationViewModel(viewModel)

        // The cast throws ClassCastException if the theme view model is not a MapThemeResources.
        binding.setSettings(coyoteApplication.getThemeViewModel() as MapThemeResources)
        binding.setPhoneRegistrationState(DialingCodeBinding(coyoteApplication.getThemeViewModel(), viewModel!!))

    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including returns from other activities.
        analytics.track(PageViewEvent("phone_number", "onboarding_login"))
    }
}
