/*
 * For the audio-recording permission, shows a question dialog that sends the user to this app's
 * system settings page and reports the choice back through the caller's actions. The built dialog
 * is displayed through AsyncActivityOperationService, and the positive button starts the settings
 * screen through the same service, with the positive action handed over as its result callback.
 */
package com.fenlerix.android.jump.activity.settings

import android.content.Context
import android.provider.Settings

import com.fenlerix.android.frontend.R
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.utils.VoidAction

class PermissionRedirectionPopupDisplayer (
    private val context: Context,
    private val dialogService: DialogService,
    private val asyncActivityOperationService: AsyncActivityOperationService,
): RedirectionPopupDisplayer {

    /**
     * Only RECORD_AUDIO shows a dialog. Every other permission returns at once and runs neither
     * action.
     */
    override fun displayRedirectionPopup(permission: PermissionService.SupportedPermission, positiveCallback: VoidAction, negativeAction: VoidAction) {
        when (permission) {
            PermissionService.SupportedPermission.RECORD_AUDIO -> {
                val builder = dialogService.createDialogBuilder()
                builder.setDialogType(DialogType.QUESTION)
                builder.setMessage(R.string.permission_mandatory_record_audio)
                builder.setPositiveButton(R.string.permission_mandatory_autorize) { handlePositiveClick(positiveCallback) }
                builder.setNegativeButton(R.string.cancel) { negativeAction.execute() }
                builder.disableTimeout()
                asyncActivityOperationService.showDialog(builder.create())
            }
            else -> {

            }
        }
    }

    private fun handlePositiveClick(positiveCallback: VoidAction) {

        // Builds a package: URI from the context's package name to open this app's details page.
        // positiveCallback is not run here; it is passed on as the action for that screen's
        // result.
        asyncActivityOperationService.startActionWithUriForResult(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            "package:${context.packageName}"
        ) { positiveCallback.execute() }
    }
}
