/*
 * Turns My Account purchase outcomes into UI. activateBonus cancels the pending remote DB update
 * and completes when the sync activity returns. updateRenewal shows a success dialog and completes
 * when that dialog is cancelled. clearState queues an error dialog. Every dialog is built through
 * DialogHost and queued on the RequestDispatcher.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import app.activityrequest.RequestDispatcher
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler
import android.content.Intent
import com.fenlerix.android.R
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper
import com.fenlerix.androidCommons.services.dialog.DialogType
import app.core.RemoteDbStatusSource
import dialog.DialogHost
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class PurchaseResultHandler (
    private val mRemoteDbAccessor: RemoteDbStatusSource,
    private val mActivityHelper: MobileActivityHelper,
    private val mDialogService: DialogHost,
    private val mAsyncService: RequestDispatcher
) : MyAccountRepository {

    override fun activateBonus(): Completable = Completable.create { emitter -> finishPurchase(emitter) }

    /**
     * A renewal value of true selects the deferred success message. The Completable completes only
     * from the dialog's cancel callback and never signals an error.
     */
    override fun updateRenewal(renewal: Boolean): Completable = Completable.create { emitter ->
        showSuccessDialog(renewal, emitter)
    }

    override fun clearState() {
        val builder = mDialogService.getDialogBuilder()
        builder.setType(DialogType.ERROR)
            .setAnimated()
            .setNegativeButtonText("close_button")
            .setMessageResource(R.string.billing_purchase_error)
        mAsyncService.enqueueDialog(builder.create())
    }

    private fun showSuccessDialog(deferred: Boolean, emitter: CompletableEmitter) {
        val builder = mDialogService.getDialogBuilder()
        builder.setType(DialogType.INFORMATION)
            .setAnimated()
            .setNegativeButtonText("close_button")
            .setMessageResource(if (deferred) R.string.billing_purchase_success_deferred else R.string.billing_purchase_success)
            .setOnCancel { emitter.onComplete() }
        mAsyncService.enqueueDialog(builder.create())
    }

    private fun finishPurchase(emitter: CompletableEmitter) {
        // Stops any pending update before the sync screen opens.
        mRemoteDbAccessor.cancelUpdate()
        mActivityHelper.openRemoteDbSync(object : StartActivityForResultResultHandler {
            // Completes for any requestCode and any result data, including null, so every result
            // from the sync screen counts as done.
            override fun onActivityResult(requestCode: Int, data: Intent?) {
                emitter.onComplete()
            }
        })
    }
}
