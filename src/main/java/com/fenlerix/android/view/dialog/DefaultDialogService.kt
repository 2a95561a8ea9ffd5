/*
 * Shows dialogs in two ways. prepareDialog wraps the model in a view model, shows it as an
 * overlay-backed CoyoteDialog, then notifies created listeners. displayDialogOnActivity instead
 * builds a platform AlertDialog on the given activity from the model's message and optional button
 * labels. createBuilder supplies a DefaultDialogBuilder whose closing delay comes from ValriLin
 * configuration. Both display paths cast the incoming DialogModel to DefaultDialogModel, so any
 * other model type throws ClassCastException.
 */
package com.fenlerix.android.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.view.WindowManager

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.androidCommons.services.dialog.DialogBuilder
import com.fenlerix.androidCommons.services.dialog.DialogDisplayService
import com.fenlerix.androidCommons.services.dialog.DialogModel
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.services.dialog.OverlayService
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService
import com.fenlerix.utils.collections.SafelyIterableArrayList
import com.fenlerix.utils.commons.Duration

class DefaultDialogService (private val mApplication: CoyoteApplication?, private val mServiceRepository: ServiceRepository?,  private val mOverlayService : OverlayService) : DialogDisplayService {

    private val dialogCreatedListeners = SafelyIterableArrayList<DialogService.DialogCreatedListener>()


    /**
     * Holds only the view model from the latest prepareDialog call; each call replaces it.
     */
    private var dialogViewModel: DefaultDialogViewModel? = null

    @SuppressLint("CheckResult")
    override fun prepareDialog(dialogModel: DialogModel): DialogModel {
        // The delayed-task service is null when no repository was injected.
        this.dialogViewModel = DefaultDialogViewModel(mServiceRepository?.get(DelayedTaskService::class.java), dialogModel as DefaultDialogModel)
        // The dialog view factory passed here is null when the application or any link of its
        // factory chain is null.
        CoyoteDialog(mOverlayService, mApplication?.applicationModuleFactory?.viewFactory?.dialogViewFactory, dialogViewModel!!).show()

        // notify created listeners
        dialogCreatedListeners.forEach { it.onDialogCreated(dialogModel) }

        return dialogModel
    }


    override fun displayDialogOnActivity(dialogModel: DialogModel, context: Activity): DialogModel {
        // Shadows the parameter with the cast model so later calls can reach members that only
        // DefaultDialogModel has.
        val dialogModel = dialogModel as DefaultDialogModel

        val builder = AlertDialog.Builder(context)

        builder.setMessage(dialogModel.message)

        // Each button is added only when its label is non-null; with both labels null the dialog
        // has no buttons.
        dialogModel.getPositiveLabel()?.also { positiveLabel ->
            builder.setPositiveButton(positiveLabel) { _, _ -> dialogModel.onPositiveButtonClicked() }
        }
        dialogModel.getNegativeLabel()?.also { negativeLabel ->
            builder.setNegativeButton(negativeLabel) { _, _ -> dialogModel.onNegativeButtonClicked() }
        }

        val dialog = builder.create()

        // With buttons, an outside touch cancels the dialog and reports onCancel to the model;
        // without them, outside touches are ignored and no cancel listener is set.
        if (dialogModel.isShowButtons) {
            dialog.setCanceledOnTouchOutside(true)
            dialog.setOnCancelListener { dialogModel.onCancel() }
        } else {
            dialog.setCanceledOnTouchOutside(false)
        }
        // The window attributes are read and resized after show(), so the dialog is already on
        // screen when its size becomes WRAP_CONTENT.
        dialog.show()

        var wmlp = WindowManager.LayoutParams()
        wmlp.let{
            // Copying the current attributes first means only width and height differ from what
            // the window already has.
            it.copyFrom(dialog.window?.attributes)
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        dialog.window?.setAttributes(wmlp)

        return dialogModel
    }
    override fun createBuilder(): DialogBuilder? {
        // Returns null when the application or the repository was not injected; the elvis returns
        // also smart-cast both to non-null below.
        mApplication?:return null
        mServiceRepository?:return null
        val valriLin = mServiceRepository.get(ValriLin::class.java)
        // Example: a configured delay of 5000 ms becomes Duration.ofMillis(5000) for the builder.
        val popupClosingDelay = valriLin.getConfiguration().getPopupClosingDelayMs()
        return DefaultDialogBuilder(mApplication.resources, mApplication.getDisplaySettings(), Duration.ofMillis(popupClosingDelay))
    }
}
