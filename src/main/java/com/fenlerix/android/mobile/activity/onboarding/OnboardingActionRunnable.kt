/*
 * Runs one deferred action chosen by an integer id. execute casts the stored target to the type
 * that id expects and calls a single method on it. Callers must pair each id with a target of the
 * matching type, or execute throws a ClassCastException. Any id not listed, including negatives
 * and values above 10, falls through to the refresh-listener branch.
 */
package com.fenlerix.android.mobile.activity.onboarding

import asset.copy.Command
import app.dialog.DialogViewModel
import app.pages.PageNavigator
import app.util.callbacks.FreemiumAlertHandler
import com.fenlerix.android.R
import com.fenlerix.android.mobile.app.stateMachine.MobileSignOutState
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import com.fenlerix.android.mobile.welcome.presentation.WelcomeActivity
import com.fenlerix.coyote.maps.here.services.CoyoteHereManager
import com.fenlerix.coyote.services.refresh.RefreshRequest

/**
 * target is typed Any so that one class can serve activities, state-machine states, managers and
 * view models. actionId decides both the cast and the call.
 */
class OnboardingActionRunnable(val target: Any,
                               val actionId: Int): Command {

    override fun execute() {
        when (actionId) {
            1 -> {
                (target as GpsPermissionActivity).onActionExecuted()
            }
            2 -> {
                val activity = target as OverlayPermissionActivity
                activity.overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
            }
            0 -> {
                (target as DualSimActivity).onActionExecuted()
            }
            7 -> {
                val activity = target as WelcomeActivity
                activity.overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
            }
            4 -> { (target as MobileSignOutState).finishSignOut() }
            5 -> { (target as PartnerAutoSignInState).requestSignOut() }
            10 -> { (target as CoyoteHereManager).startTrackingIfReady() }
            9 -> { (target as PageNavigator).showNavigationPage() }
            3 -> {
                val handler = target as FreemiumAlertHandler
                handler.onPopupClosedByCancel()
            }
            6 -> {
                val galreRioViewModel = target as GalreRioViewModel
                galreRioViewModel.postCloseEvent();
            }
            8 -> {
                val viewModel = target as DialogViewModel
                viewModel.onNegativeClicked()
            }
            else -> { target as RefreshRequest.RefreshRequestListener
                target.onRefreshResult(RefreshRequest.RefreshWSResult.REFRESH_WS_ABORT)
            }
        }
    }
}
