/*
 * Asks the user, through an information dialog, to acknowledge location use, then requests the
 * background location permission and reports completion. Each subscription to the returned
 * Completable builds and shows a new dialog. Its continue button starts the permission request,
 * and the first value that request emits completes the same emitter.
 */
package com.fenlerix.android.dialog

import android.annotation.SuppressLint
import com.fenlerix.android.frontend.R
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.dialog.DialogBuilder
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.permission.PermissionService
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import java.util.Collections

class MobileBackgroundLocationPermissionPopupController(private val asyncService: AsyncActivityOperationService,
                                                        private val dialogService: DialogService,
                                                        private val permissionService: PermissionService) : BackgroundLocationPermissionPopupController {

    @SuppressLint("CheckResult")
    override fun ensureBackgroundLocationPermission(): Completable {
        // Nothing is shown until subscription. The emitter is passed down so that the dialog's
        // button callback can finish the Completable later.
        return Completable.create { emitter ->
            showBackgroundLocationDialog(emitter)
        }
    }

    fun showBackgroundLocationDialog(emitter: CompletableEmitter) {
        val builder: DialogBuilder = dialogService.createBuilder()
        builder.setType(DialogType.INFORMATION)
                .setTitle(R.string.information)
                .setNegativeButtonTextRes(R.string.background_location_permission)
                .setPositiveButton(builder.resources.getString(R.string.continue_text)) {
                    // Only this positive-button path completes the emitter, so the Completable
                    // finishes only if the user presses continue.
                    checkBackgroundPermission2(emitter)
                }
                .setDuration(null)
                .create()

        val dialog = builder.create()

        asyncService.showDialog(dialog)
    }

    @SuppressLint("CheckResult")
    fun checkBackgroundPermission2(emitter: CompletableEmitter) {
        // Completion fires on the request's first emitted value, whatever permission result that
        // value carries.
        permissionService.requestPermissions(Collections.singletonList(PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION)).subscribe({ emitter.onComplete() })
    }
}
