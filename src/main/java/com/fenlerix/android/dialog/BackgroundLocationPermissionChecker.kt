package com.fenlerix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import asset.copy.Consumer
import com.fenlerix.android.R
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.permission.PermissionService
import dialog.DialogHost
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

/**
 * Shows an information popup about the background location permission; once the user continues,
 * either requests that permission or opens the application details settings screen.
 */
class BackgroundLocationPermissionChecker(
        private val context: Context,
        private val asyncService: RequestDispatcher,
        private val dialogService: DialogHost,
        private val permissionService: PermissionService) : ReactiveProvider {
    /**
     * Shows the background location popup. Completes once the permission request or the settings screen has ended
     */
    @SuppressLint("CheckResult")
    override fun getStream(): Completable = Completable.create { emitter: CompletableEmitter ->
        showBackgroundPermissionDialog(emitter)
    }

    fun checkBackgroundPermission(): Completable = Completable.create { emitter: CompletableEmitter ->
        val permission = PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION
        val isPermissionGranted = permissionService.isPermissionGranted(permission)
        // When the permission is already granted, it is requested again and completion waits for
        // that result; otherwise the application details settings screen is opened.
        if (isPermissionGranted) {
            // Both callback arguments are ignored, so any callback from the request completes the
            // emitter.
            permissionService.requestPermissions(listOf(permission), null)
                    .subscribe(BiLambdaAdapter({ _, _ -> emitter.onComplete() }, 0))
        } else {
            openDialogDetailSettingsForResult(emitter)
        }
    }

    private fun showBackgroundPermissionDialog(emitter: CompletableEmitter) {
        // Ask for permission by showing information
        val dialogBuilder = dialogService
                .getDialogBuilder()
        // Pressing continue starts checkBackgroundPermission and completes this emitter once that
        // check completes.
        dialogBuilder
                .setType(DialogType.INFORMATION)
                .setTitle(R.string.information)
                .setMessageResource(R.string.background_location_permission)
                .setPositiveButtonResource(R.string.continue_text, Consumer { checkBackgroundPermission().subscribe(CompletableEmitterRunnable(emitter)) })
                .setAnimated()
                .create()
        asyncService.enqueueDialog(dialogBuilder.create())
    }

    private fun openDialogDetailSettingsForResult(emitter: CompletableEmitter) {
        val action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package:" URI targets this application's own details screen; any returned result
        // completes the emitter.
        asyncService.startUri(action, "package:" + context.packageName, ActivityResultListener { _, _ -> emitter.onComplete() })
    }
}
