/*
 * Shows the forgotten-password screen through a data-binding layout. The layout is bound to the
 * app's map theme, a ForgottenPasswordViewModel and a list of loading animations. The view model
 * gets the account session, a request object backed by LoginService, dialogs and
 * NavigationCallbacks. It reports back through those callbacks, which either go back or finish
 * with RESULT_OK. Tracking fires one generic event per onCreate and a page view on every onResume.
 */
package com.fenlerix.android.mobile.activity.forgottenPassword

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.actions.AccountSession
import app.activityrequest.RequestDispatcher
import app.databinding.LottieAnimationBinding
import tracking.TrackingService
import app.viewmodel.forgotten.ForgottenPasswordViewModel
import alert.MapThemeResources
import analytics.GenericEvent
import analytics.PageViewEvent
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.AnimatedActivity
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordRequestImpl
import dialog.DialogHost
import onboarding.LoadingAnimations
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class ForgottenPasswordActivity : AnimatedActivity() {

    /**
     * Resolved lazily from Koin, then shared by the view model and onResume.
     */
    private val tracker: TrackingService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This resolves TrackingService directly rather than through tracker, and fires on every
        // creation, including after recreation.
        get<TrackingService>().track(GenericEvent("forgotten_password"))

        val binding = DataBindingUtil.setContentView<LottieAnimationBinding>(this, R.layout.forgotten_password_activity)

        // The cast assumes the theme view model is a MapThemeResources and throws otherwise.
        val mapTheme = (application as CoyoteApplication).getThemeViewModel() as MapThemeResources
        val accountSession = this.get<AccountSession>()

        binding.setPriceModel(mapTheme)
        binding.setBannerModel(ForgottenPasswordViewModel(
                accountSession,
                ForgottenPasswordRequestImpl(this.get<LoginService>()),
                ForgottenPasswordDialogs(resources, this.get<DialogHost>(), this.get<RequestDispatcher>()),
                NavigationCallbacks(),
                tracker
        ))

        binding.setAnimationList(LoadingAnimations.getAnimationList())
    }

    override fun onResume() {
        super.onResume()
        tracker.track(PageViewEvent("forgotten_password", "onboarding_login"))
    }

    private inner class NavigationCallbacks : ForgottenPasswordViewModel.ForgottenPasswordListener {

        override fun onPasswordRequested() {
            // This goes through the activity's back handling and sets no result, unlike
            // onBackRequested.
            onBackPressed()
        }

        override fun onBackRequested() {
            // The result is set before finish(), so a caller that started this for a result
            // receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
