/*
 * Shows purchase result dialogs and syncs a new subscription, wrapping the steps that wait in
 * Completables. Dialogs go through the shared AsyncActivityOperationService. syncSubscription
 * notifies the remote database accessor, then waits for the sync screen's callback.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import com.fenlerix.android.R
import com.fenlerix.android.app.RemoteDbAccessor
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.services.dialog.DialogType
import io.reactivex.Completable

class MobilePostPurchaseHandler(
    private val mRemoteDbAccessor: RemoteDbAccessor,
    private val mActivityHelper: MobileActivityHelper,
    private val mDialogService: DialogService,
    private val mAsyncService: AsyncActivityOperationService) : PostPurchaseHandler {

    override fun showPurchaseError() {
        val dialogBuilder = mDialogService.createDialogBuilder()
        // The error dialog has no timeout and only a close button, so the user must dismiss it.
        dialogBuilder.setDialogType(DialogType.ERROR)
                .disableTimeout()
                .setNegativeButton("close_button")
                .setMessage(R.string.billing_purchase_error)
        mAsyncService.showDialog(dialogBuilder.create())
    }

    override fun syncSubscription() : Completable {
        // Nothing runs until subscription. The Completable completes when displayCouchbaseSync
        // calls back, whatever the two callback arguments are, and never emits an error.
        return Completable.create { emitter ->
            mRemoteDbAccessor.notifyNewSubscription()
            mActivityHelper.displayCouchbaseSync { _, _ ->
                emitter.onComplete()
            }
        }
    }

    override fun purchaseSuccess(deferred: Boolean) : Completable {
        return Completable.create { emitter ->
            val titleId = if (deferred)
                R.string.billing_purchase_success_deferred
            else
                R.string.billing_purchase_success
            val dialogBuilder = mDialogService.createDialogBuilder()
            dialogBuilder.setDialogType(DialogType.INFORMATION)
                .disableTimeout()
                .setNegativeButton("close_button")
                .setMessage(titleId)
                .setOnClosedListener {
                    // Completion waits for the dialog to close, so subscribers continue only after
                    // the user dismisses it.
                    emitter.onComplete()
                }
            mAsyncService.showDialog(dialogBuilder.create())
        }
    }

}
