/*
 * Shows the account screen and turns navigation events from its view model into steps. onCreate
 * builds the view model and maps each ViewState to an action: request the web shop with an
 * ActivityResultListener, go back, show a network dialog, open the main menu, or close the
 * handler. It then creates the view. The companion keeps at most one network dialog in
 * pendingDialog. showNetworkDialog sets it, clearPendingDialog resets it, onPause cancels it and
 * onDestroy drops it.
 */
package com.fenlerix.android.jump.activity

import android.os.Bundle
import org.koin.android.ext.android.getKoin
import com.fenlerix.android.activity.ICoyoteWebShopActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel
import com.fenlerix.androidCommons.services.dialog.DialogType
import app.resources4.AlertAnimationResources
import app.resources4.StringResources
import app.activityrequest.RequestDispatcher
import app.state3.ViewState
import dialog.Dialog2
import dialog.DialogHost

class MyAccountActivity : MenuActivity(
    AlertAnimationResources.open_enter_activity,
    AlertAnimationResources.open_exit_activity,
    AlertAnimationResources.close_enter_activity,
    AlertAnimationResources.close_exit_activity
) {

    /**
     * Non-null only while a network dialog has been created and not yet released, and it is the
     * guard against queueing a second one.
     */
    private var pendingDialog: Dialog2? = null

    companion object {
        /**
         * Opens the main menu through the JumpActivityHandler from Koin. It is used both for the
         * Failure state and by ActivityResultListener.
         */
        fun launchWebShop(context: MyAccountActivity) {
            (context.getKoin().get(JumpActivityHandler::class, null, null) as JumpActivityHandler).openMainMenu(context)
        }

        fun showNetworkDialog(context: MyAccountActivity) {
            // A second Empty state while a dialog is pending does nothing, so repeated events
            // never stack dialogs.
            if (context.pendingDialog == null) {
                val application = context.applicationContext as CoyoteApplication
                val dialogBuilder =
                    (context.getKoin().get(DialogHost::class, null, null) as DialogHost).dialogBuilder

                // The cancel callback resets pendingDialog, so a later Empty
                // state can show the dialog again.
                dialogBuilder.setMessageResource(StringResources.check_network)
                    .setPositiveButtonText("close_button")
                    .setType(DialogType.INFORMATION)
                    .setAnimated()
                    .setOnCancel { clearPendingDialog(context) }

                // Stored before enqueueing so the guard above holds from this point on.
                context.pendingDialog = dialogBuilder.create()

                (context.getKoin().get(RequestDispatcher::class, null, null) as RequestDispatcher).enqueueDialog(context.pendingDialog as Dialog2)
            }
        }

        fun clearPendingDialog(context: MyAccountActivity) {
            context.pendingDialog = null
        }

        const val DEFAULT_POSITION = 0
    }

    private lateinit var myAccountViewModel: MobileMyAccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = (application as CoyoteApplication).getModuleFactory().getViewFactory()
            .getMyAccountViewModel().createViewModel() as MobileMyAccountViewModel

        // Loading calls onBackPressed, so it still goes through the acknowledging check further
        // down.
        val onViewState: (ViewState) -> Unit = { viewState ->
            when (viewState) {
                is ViewState.Pending -> {
                    (getKoin().get(JumpActivityHandler::class, null, null) as JumpActivityHandler)
                        .requestWebShop(ICoyoteWebShopActivity.RequestingWebShop.REQUESTING_MY_ACCOUNT, ActivityResultListener(this))
                }
                is ViewState.Loading -> {
                    onBackPressed()
                }
                is ViewState.Empty -> {
                    showNetworkDialog(this)
                }
                is ViewState.Failure -> {
                    launchWebShop(this)
                }
                is ViewState.Success -> {
                    (getKoin().get(JumpActivityHandler::class, null, null) as JumpActivityHandler).close()
                }
            }
        }
        // With the activity as lifecycle owner, states arrive only while the activity is active,
        // and the observer is removed on destroy.
        model.getNavigationEventLiveData().observe(this) { viewState -> onViewState(viewState) }

        // onBackPressed reads this lateinit field, so it must be assigned before any Loading state
        // is handled, or the read throws UninitializedPropertyAccessException.
        myAccountViewModel = model

        (application as CoyoteApplication).getModuleFactory().getViewModelFactory().myAccountFactory()
            .createView(this, myAccountViewModel)
    }

    override fun onBackPressed() {
        // Back is held while a purchase is being acknowledged (the view model has no back
        // handler of its own); otherwise default back handling runs.
        if(!myAccountViewModel.isAcknowledging()){
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Drops the reference so the dialog is not held past the activity's life.
        pendingDialog = null
        super.onDestroy()
    }

    override fun onPause() {
        // Cancels any pending dialog when the screen leaves the foreground.
        pendingDialog?.cancel()
        super.onPause()
    }
}
