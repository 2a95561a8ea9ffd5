/*
 * Runs one of ten actions on a target object, chosen by the integer code: nine numbered branches
 * plus a fallback. Each branch casts the target without a check, so a target of the wrong class
 * for its code throws ClassCastException.
 */
package com.fenlerix.android.jump.activity

import app.dialog.DialogViewModel
import app.message.MessageDialogViewModel
import app.util.callbacks.FreemiumAlertHandler
import asset.copy.Command
import com.fenlerix.android.R
import com.fenlerix.android.mobile.activity.onboarding.BackgroundGpsPermissionActivity
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionDialogController
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import com.fenlerix.android.preference.LanguageListPreferenceFragment
import org.koin.java.KoinJavaComponent

class SwitchAction(val target : Any, val targettype: Int) : Command {
    public override fun execute() {
        when(this.targettype) {
            0 -> {
                // Clears MyAccountActivity's dialog guard so a later Empty state can show the
                // network dialog again.
                MyAccountActivity.clearPendingDialog(this.target as MyAccountActivity)
            }

            1 -> {
                var u= this.target as UserManualActivity

                // Fetches JumpActivityHandler from Koin's global context, because this class has
                // no Android component to call getKoin on.
                KoinJavaComponent.get<JumpActivityHandler>(JumpActivityHandler::class.java).open(u)
            }

            2 -> {
                var backgroundGpsPermissionActivity= this.target as BackgroundGpsPermissionActivity

                // Replaces the pending transition: no animation for the incoming screen and a
                // fade-out for the leaving one.
                backgroundGpsPermissionActivity.overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
            }

            3 -> {
                FreemiumAlertHandler.onPopupClosedByLater(this.target as FreemiumAlertHandler)
            }

            4 -> {
                (this.target as PartnerAutoSignInState).requestSignOut()
            }

            5 -> {
                (this.target as VoiceRecognitionDialogController).showPermissionDeniedDialog()
            }

            6 -> {
                OldGalreRioViewModel.startDiscovery(this.target as OldGalreRioViewModel)
            }

            7 -> {
                LanguageListPreferenceFragment.reapplyLanguage(this.target as LanguageListPreferenceFragment)
            }

            8 -> {
                DialogViewModel.onPositiveClicked(this.target as DialogViewModel)
            }

            else -> {
                // Every code outside 0 to 8, negatives included, clears the message dialog.
                MessageDialogViewModel.clearMessage(this.target as MessageDialogViewModel)
            }

        }

    }

}
