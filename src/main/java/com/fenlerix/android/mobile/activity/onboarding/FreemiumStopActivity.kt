/*
 * Blocks a flagged freemium user behind a page whose layout is bound to the app's theme resources
 * and a trigger view model. The page then reacts to two live data streams from that view model.
 * The primary stream opens the offer screen through the request dispatcher and closes this page,
 * passing the result back, when that screen returns OK or reports it was skipped. The secondary
 * stream opens the account screen. A back press goes through a quit confirmation, and each resume
 * logs a page view with login, freemium and profile-origin flags.
 */
package com.fenlerix.android.mobile.activity.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.MyAccountActivity
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.library.common.model.profile.UnlockProfileModel

import analytics.PageViewEvent
import alert.MapThemeResources
import app.attributes.NamedAttributes
import app.databinding.RouteDetailBaseBinding
import app.shutdown.ShutdownDialog
import app.activityrequest.RequestDispatcher
import freemium.FreemiumService
import app.activity2.ActivityResultListener
import tracking.TrackingService
import app.cytanix.getGalreRioActivityClass
import app.viewmodel2.TriggerViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.scope.KoinComponent
import org.koin.core.component.get
import analytics.ButtonClickEvent

/**
 * Activity lunched to block user while flagged freemium
 */
class FreemiumStopActivity : DispatchingUserEventsActivity(), KoinComponent {

    /**
     * Lazily created view model shared by the binding and both observers; getViewModel returns
     * this same instance.
     */
    private val freemiumViewModel: TriggerViewModel by viewModel()

    private val analyticsTracker: TrackingService by inject()
    private val loginService: LoginService by inject()
    private val unlockService: FreemiumService by inject()
    private val featureCheckerService: FeatureCheckerService by inject()

    companion object {
        const val DEFAULT_CODE = 0

        // Sends a click event with an empty second argument and a fixed page name, so each trigger
        // records two events: the more specific one tracked just before this call, and this one.
        fun trackPageButton(activity: FreemiumStopActivity, button: String) {
            activity.getTracker().track(ButtonClickEvent(button, "", "freemium_stop_page"))
        }
    }

    /**
     * Does not call super, so the default back behaviour never runs; the page finishes only from
     * the dialog's confirm callback.
     */
    override fun onBackPressed() {
        // Prevent user to quit this page without confirmation
        get<ShutdownDialog>().showQuitConfirmation { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both casts assume the application is a CoyoteApplication whose theme view model is a
        // MapThemeResources; any other type throws a ClassCastException here.
        val themeResources = (applicationContext as CoyoteApplication).getThemeViewModel() as MapThemeResources
        val binding: RouteDetailBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_freemium_stop)
        binding.setRouteDetail(themeResources)

        binding.setRouteState(getViewModel())
        // Lets the layout's live-data bindings follow this activity's lifecycle, so they update
        // while the page is active.
        binding.setLifecycleOwner(this)

        // Fetched once and captured by both observers below.
        val asyncActivityOperationService = get<RequestDispatcher>()
        val data = getViewModel().getPrimaryTriggerLiveData()
        data.observe(this) {
            getTracker().track(ButtonClickEvent("offer_display", "offer_onboarding", "freemium_blocking"))
            trackPageButton(this, "choose_offer_button")
            // Reads the strategy code from the launching intent, falling back to the DEFAULT
            // strategy's value when the extra is absent.
            val galreRioStrategyCode = DataAccessorStrategyFactory.Strategy.getStrategyFromCode(intent.getIntExtra("try_and_buy_display_strategy_code", DataAccessorStrategyFactory.Strategy.DEFAULT.value()))
            asyncActivityOperationService.startActivityWithResult(featureCheckerService.getGalreRioActivityClass(), FreemiumLaunchIntentConfigurer(galreRioStrategyCode),
                object : ActivityResultListener {
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        // Example: a RESULT_CANCELED return with try_and_buy_skipped set to true
                        // still closes the page, while a cancel without that flag leaves the user
                        // on this page.
                        if (resultCode == Activity.RESULT_OK || (data != null && data.getBooleanExtra("try_and_buy_skipped", false))) {
                            // Forward the result to the caller and close this page
                            setResult(resultCode, data)
                            finish()
                        }
                    }
                })
        }

        val data1 = getViewModel().getSecondaryTriggerLiveData()
        data1.observe(this) {
            getTracker().track(ButtonClickEvent("my_account_display", "offer_onboarding", "freemium_blocking"))
            trackPageButton(this, "myinfos_button")
            // Nothing finishes this page here, so it remains underneath and is shown again when
            // the account screen closes.
            asyncActivityOperationService.startActivityClass(MyAccountActivity::class.java, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Track page launch
        val tracker = getTracker()
        // Built on every resume, so returning from the offer or account screen logs another page
        // view.
        val pageViewEvent = PageViewEvent(
                "freemium_blocking",
                "onboarding")
                .addAttribute("login_freemium", loginService.isLoggedIn().toString()) as NamedAttributes
        // Attribute values are the string forms of booleans, "true" or "false".
        pageViewEvent.addAttribute("unlock_freemium", unlockService.isFreemium().toString())
        // "true" when the unlock profile's origin is anything other than EMBEDDED.
        pageViewEvent.addAttribute("unlock_synchronized", (get<ProfileConfigManager>().getUnlockProfile().profileOrigin != UnlockProfileModel.ProfilOriginEnum.EMBEDDED).toString())
        tracker.track(pageViewEvent)
    }

    /* Properties helper */
    private fun getViewModel(): TriggerViewModel {
        return freemiumViewModel
    }

    private fun getTracker(): TrackingService {
        return analyticsTracker
    }
}
