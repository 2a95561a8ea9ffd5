/*
 * Runs one action picked by an integer code on an untyped value, casting the value to the class
 * that code needs; a mismatched pair throws ClassCastException. The cases set a screen transition,
 * finish or back out of screens, complete an RxJava CompletableEmitter, signal a finished GalreRio
 * purchase, or report an already-logged-in success to the onboarding orchestrator.
 */
package com.fenlerix.android.mobile.activity.login

import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.mobile.activity.onboarding.DualSimActivity
import com.fenlerix.android.mobile.activity.onboarding.FreemiumStopActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import com.fenlerix.navigation.activities.EditFavoriteActivity
import asset.copy.Command
import io.reactivex.CompletableEmitter

class RegisterCommand(private val value: Any, val type: Int) : Command {
    override fun execute() {
        when(type) {
            0 -> {
                (value as RegisterActivity).apply { overridePendingTransition(R.anim.no_anim, R.anim.fadeout) }
            }
            1 -> {
                (value as DualSimActivity).apply { overridePendingTransition(R.anim.no_anim, R.anim.fadeout) }
            }
            2 -> {
                (value as FreemiumStopActivity).finish()
            }
            3 -> {
                MobileOnboardingOrchestrator.triggerAlreadyLoggedSuccess(value as MobileOnboardingOrchestrator)
            }
            4 -> {
                (value as ICoyoteWebViewActivity).onBackPressed()
            }
            5 -> {
                (value as CompletableEmitter).onComplete()
            }
            6 -> {
                (value as GalreRioViewModel).postPurchaseDone()
            }
            else -> {
                (value  as EditFavoriteActivity).finish()
            }
        }
    }
}
