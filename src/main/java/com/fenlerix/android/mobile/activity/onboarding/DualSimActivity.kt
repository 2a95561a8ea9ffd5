/*
 * Runs the onboarding screen tracked as check_operator_offer, which asks for READ_PHONE_STATE and
 * may send the user to system settings. onCreate reads the optional skip_eligibility extra and
 * binds the layout to the app theme and to an OperatorOfferPresenter that reports onSkip and
 * onContinue back here. Continue requests the permission and passes the outcome to
 * handlePermissionResult. Completion starts a StateWatcher on the injected StateMachine and
 * finishes with RESULT_OK, and finishIfActive lets several callbacks end the activity without
 * finishing it twice.
 */
package com.fenlerix.android.mobile.activity.onboarding

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import app.activityrequest.RequestDispatcher
import app.databinding.AutoAcceptBinding
import app.shutdown.ShutdownDialog
import app.bonus.BonusDialogView
import app.state.CheckPartnerEligibilityState
import asset.copy.Consumer
import app.state.observe.OperatorOfferPresenter
import app.state.observe.StateWatcher
import statemachine2.StateMachine
import tracking.TrackingService
import analytics.ActionEvent
import analytics.GenericEvent
import analytics.PageViewEvent
import asset.copy.Command
import device.sim.DualSimService
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.app.CoyoteApplication
import alert.MapThemeResources
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.services.permission.PermissionService
import org.koin.android.ext.android.inject
import app.scope.KoinComponent
import org.koin.core.component.get

class DualSimActivity : DispatchingUserEventsActivity(), KoinComponent, OperatorOfferPresenter.OfferListener {

    companion object {
        const val RESULT_NONE: Int = Activity.RESULT_CANCELED

        /**
         * Given the activity explicitly, so it can reach its private members. Any outcome other
         * than ALL_GRANTED is tracked as a refusal, sets dualSimSkipped and completes. When
         * granted and dual SIM is supported, the settings question comes first; its end action is
         * completeFlow normally but only finishIfActive when skipEligibility is true, so no
         * StateWatcher starts then. Without dual SIM support both branches complete directly.
         */
        private fun handlePermissionResult(activity: DualSimActivity, result : PermissionService.PermissionRequestResult) {
            // Requires onCreate to have assigned presenter; a null presenter throws here.
            activity.presenter!!.resetOffer()
            if (result != PermissionService.PermissionRequestResult.ALL_GRANTED) {
                val event = ActionEvent("check_operator_offer_permission", "permission", false)
                event.addAttribute("page_name", "check_operator_offer")
                event.addAttribute("button_name", "continue")
                activity.tracker.track(event)
                activity.markSimDialogShown()
                activity.completeFlow()
            } else {
                val telephonyManager: DualSimService = activity.get()
                if (!activity.skipEligibility) {
                    if (telephonyManager.isDualSimSupported()){
                        activity.requestSettingsAction { activity.completeFlow() }
                    } else {
                        activity.completeFlow()
                    }
                } else {
                    if (telephonyManager.isDualSimSupported()) {
                        activity.requestSettingsAction { activity.finishIfActive() }
                    } else {
                        activity.completeFlow()
                    }
                }
            }
        }
    }


    /**
     * Stays false unless the launching intent carries skip_eligibility set to true.
     */
    private var skipEligibility = false

    private val trackerLazy : Lazy<TrackingService> = inject()
    private val tracker : TrackingService get() = trackerLazy.value

    private var presenter : OperatorOfferPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.track(GenericEvent("sim_display"))
        if (intent.hasExtra("skip_eligibility")) {
            skipEligibility = intent.getBooleanExtra("skip_eligibility", false)
        }

        // Both casts throw ClassCastException if the application or its theme model is of another
        // type.
        val mapTheme = (this.applicationContext as CoyoteApplication).themeViewModel as MapThemeResources
        // The presenter receives this activity as its OfferListener, which is how onSkip and
        // onContinue are reached.
        presenter = OperatorOfferPresenter(this, tracker)
        val simDialog : AutoAcceptBinding = DataBindingUtil.setContentView(this, R.layout.activity_dual_sim)
        simDialog.setRouteInfo(mapTheme)
        simDialog.setAddressInfo(presenter)
    }

    override fun onResume() {
        super.onResume()
        tracker.track(PageViewEvent("check_operator_offer", "onboarding_login"))
    }

    override fun onBackPressed() {
        get<ShutdownDialog>().showQuitConfirmation{finishIfActive()}
    }

    /**
     * When eligibility is not skipped, a StateWatcher is started before the immediate finish; once
     * the activity is finishing, the watcher's later call to finishIfActive does nothing.
     */
    override fun onSkip() {
        tracker.track(GenericEvent("sim_skip"))
        markSimDialogShown()
        if (!skipEligibility) {
            reportOnboardingResult { it: CheckPartnerEligibilityState -> finishIfActive() }
        }
        finishIfActive()
    }

    @SuppressLint("CheckResult")
    override fun onContinue() {
        // Request READ_PHONE_STATE permission
        val permissionPromise = get<PermissionService>()
            .requestPermissions(listOf(PermissionService.SupportedPermission.READ_PHONE_STATE), null)
        // The error argument is ignored; only the result is forwarded.
        permissionPromise.subscribe { result, _ ->  handlePermissionResult(this, result) }
    }

    private fun markSimDialogShown() {
        get<SettingsRepositories>().userSettingsRepository.settings.dualSimSkipped.set(true)
    }

    /**
     * endAction is both the dialog's second callback and, wrapped in ActionOnResultListener, the
     * listener passed with the ACTION_SETTINGS request.
     */
    private fun requestSettingsAction(endAction : Command){
        val rootDialog = get<BonusDialogView>()
        rootDialog.showDualSimQuestion({
            val actionRequest = get<RequestDispatcher>()
            val runnable = ActionOnResultListener(endAction)
            actionRequest.startUriForResult(Settings.ACTION_SETTINGS, runnable)
        }, endAction)
    }

    private fun reportOnboardingResult(listener : Consumer<CheckPartnerEligibilityState>) {
        // The StateWatcher is built from the machine and the listener and is not stored in this
        // activity.
        val stateMachine: StateMachine = get()
        StateWatcher(stateMachine, listener)
    }

    private fun finishIfActive(){
        // Several paths can reach this more than once; the guard keeps setResult and finish from
        // running on an activity that is already finishing or destroyed.
        if(!isFinishing && !isDestroyed) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun completeFlow() {
        reportOnboardingResult { it: CheckPartnerEligibilityState -> finishIfActive() }
        finishIfActive()
    }

}
