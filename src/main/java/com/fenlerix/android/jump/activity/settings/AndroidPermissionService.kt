/*
 * Requests runtime permissions for the app and reports the outcome as a Single. It also pushes
 * permission lists through a PublishSubject returned by observeSupportedPermissions.
 * requestPermissions wraps requestMissingPermissions, which drops permissions already granted and
 * then takes one path: overlay through a settings screen, audio or Bluetooth connect through a
 * single request that can show a rationale first, or the rest through the system permission
 * dialog. The companion helpers carry each path's answer back to the Single's emitter through
 * onSuccess. A PublishSubject does not replay, so observers see only emissions made after they
 * subscribe.
 */
package com.fenlerix.android.jump.activity.settings

import android.annotation.SuppressLint
import android.provider.Settings

import app.activityrequest.RequestDispatcher
import asset.copy.Command
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.permission.PermissionService
import dialog.DialogHost
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.subjects.PublishSubject
import app.activity.ActivityHost
import asset.copy.Consumer as ContentListener
import app.resources4.StringResources

class AndroidPermissionService(private val asyncActivityOperationService: RequestDispatcher,
                               private val permissionAccessor: PermissionPolicy,
                               private val androidSettingsFacade: OverlayPermission,
                               private val packageName: String?,
                               private val androidApplicationLifecycleService: ActivityHost,
                               private val dialogService: DialogHost) : PermissionService {
    /**
     * Emits the requested list when nothing was missing or when a system request came back all
     * true, and emits overlay alone after the overlay check finds it permitted.
     */
    private val permissionChanges = PublishSubject.create<List<PermissionService.SupportedPermission>>()

    override fun observeSupportedPermissions(): Observable<List<PermissionService.SupportedPermission>> {
        return permissionChanges
    }

    override fun isPermissionGranted(permission: PermissionService.SupportedPermission): Boolean {
        return permissionAccessor.isPermissionGranted(mapPermission(permission))
    }


    /**
     * The request starts only when the Single is subscribed, and each subscription runs
     * requestMissingPermissions again with its own emitter.
     */
    @SuppressLint("CheckResult")
    override fun requestPermissions(permissions: List<PermissionService.SupportedPermission>, rationale: String?) : Single<PermissionService.PermissionRequestResult> {
        return SingleCreate<PermissionService.PermissionRequestResult> { emitter -> requestMissingPermissions(permissions, this, rationale, emitter) }
    }

    override fun canRequestPermission(permission: PermissionService.SupportedPermission): Boolean {
        // Overlay is checked through the settings facade; every other permission goes through the
        // granted check on its mapped form (requestMissingPermissions asks only for those where this
        // is false).
        return if (permission == PermissionService.SupportedPermission.OVERLAY) {
            androidSettingsFacade.isOverlayPermitted()
        } else {
            permissionAccessor.isPermissionGranted(mapPermission(permission))
        }
    }

    /**
     * Maps a boolean onto the two results used here: true gives ALL_GRANTED and false gives
     * REFUSED.
     */
    private fun toRequestResult(result: Boolean): PermissionService.PermissionRequestResult {
        return if (result)
            PermissionService.PermissionRequestResult.ALL_GRANTED
        else PermissionService.PermissionRequestResult.REFUSED
    }

    /**
     * resultConsumer gets false when the dialog is cancelled, and on the system path gets true
     * only for ALL_GRANTED. The settings paths hand the consumer to PermissionResultCallback.
     */
    private fun requestPermission(permission: PermissionService.SupportedPermission, rationale: String?, resultConsumer: ContentListener<Boolean>) {
        // When the system asks for a rationale and one is given, a question dialog is shown first;
        // without one the app details settings screen opens directly. Otherwise the system request runs.
        if (permissionAccessor.shouldShowRationale(androidApplicationLifecycleService.hostActivity, mapPermission(permission).permission)) {
            if (rationale != null) {
                dialogService.dialogBuilder.let { builder ->
                    builder.setType(DialogType.QUESTION)
                    builder.setMessage(rationale)
                    // The positive button opens the settings screen rather than the system prompt,
                    // so the answer comes from that screen's callback.
                    builder.setPositiveButtonResource(StringResources.permission_mandatory_autorize) { openAppSettingsCallback(this, resultConsumer, permission) }
                    builder.addButton(StringResources.cancel) { resultConsumer.execute(false) }
                    builder.setAnimated()
                    builder.show(builder.create())
                }
            } else openAppSettings(resultConsumer, permission)
        }
        else requestSystemPermissions(listOf(permission)) { resultConsumer.execute(it == PermissionService.PermissionRequestResult.ALL_GRANTED) }
    }

    private fun openAppSettings(resultConsumer: ContentListener<Boolean>, permission: PermissionService.SupportedPermission) {
        // Opens this app's details page in system settings with the data "package:<name>"; a null
        // packageName becomes the text "package:null".
        asyncActivityOperationService.startUri(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:$packageName", PermissionResultCallback(resultConsumer, this, permission))
    }


    private fun requestSystemPermissions(permissions: List<PermissionService.SupportedPermission>, resultConsumer: ContentListener<PermissionService.PermissionRequestResult>) {
        // Only permissions where canRequestPermission is false reach the system. For A and B with
        // A already granted, the array holds only B's mapped string.
        val filteredPermissions = permissions.filterNot { canRequestPermission(it) }.map { mapPermission(it).permission }.toTypedArray()
        // The full input list, not the filtered array, is passed on, so onRequestResult reports
        // all of it to permissionChanges when every result is true.
        asyncActivityOperationService.requestPermissions(filteredPermissions) { onRequestResult(this, resultConsumer, permissions, it)  }
    }

    companion object {
        @JvmStatic
        fun requestMissingPermissions(
            permissions: List<PermissionService.SupportedPermission>,
            service: AndroidPermissionService,
            rationale: String?,
            emitter: SingleEmitter<PermissionService.PermissionRequestResult>
        ) {
            // Only request not yet allowed permissions
            val permissionsToRequest = permissions
                .filterNot { service.canRequestPermission(it) }
                .map { mapPermission(it).permission }

            // Branches are checked in order: nothing missing, overlay, audio, Bluetooth connect,
            // then the rest. A request missing both overlay and audio takes only the overlay
            // branch, and its Single resolves from the overlay check alone.
            if(permissionsToRequest.isEmpty()) {
                // With nothing to ask, the whole requested list is reported as changed and the
                // Single succeeds at once.
                service.permissionChanges.onNext(permissions)
                emitter.onSuccess(PermissionService.PermissionRequestResult.ALL_GRANTED)
            }
            else if (permissionsToRequest.contains(mapPermission(PermissionService.SupportedPermission.OVERLAY).permission)) {
                // Either way, checkOverlayPermission reads the setting again and emits. The
                // startUri callback ignores both of its arguments.
                val permissionsConsumer = Command { checkOverlayPermission(service, emitter) }
                if (!service.androidSettingsFacade.isOverlayPermitted()) {
                    // The action passed to startUri is the permission value of this package's own
                    // SupportedPermission.OVERLAY, not of the PermissionService enum.
                    service.asyncActivityOperationService.startUri(com.fenlerix.android.jump.activity.settings.SupportedPermission.OVERLAY.permission, "package:${service.packageName}",
                        { _, _ -> permissionsConsumer.execute() })
                }
                else
                {
                    permissionsConsumer.execute()
                }
            } else if (permissionsToRequest.contains(mapPermission(PermissionService.SupportedPermission.RECORD_AUDIO).permission)) {
                // Audio and Bluetooth connect go through requestPermission, which may show the
                // rationale dialog. Their emit helpers resolve the Single but do not push to
                // permissionChanges.
                service.requestPermission(PermissionService.SupportedPermission.RECORD_AUDIO, rationale, ContentListener { emitGrantResult(emitter, service, it) })
            } else if (permissionsToRequest.contains(mapPermission(PermissionService.SupportedPermission.BLUETOOTH_CONNECT).permission)) {
                service.requestPermission(PermissionService.SupportedPermission.BLUETOOTH_CONNECT, rationale, ContentListener { emitGrantResultAlt(emitter, service, it) })
            } else {
                // The remaining permissions go to the system dialog together. The original list is
                // passed and filtered again inside requestSystemPermissions.
                service.requestSystemPermissions(permissions) { emitRequestResult(emitter, service, it) }
            }
        }

        @JvmStatic
        fun checkOverlayPermission(service: AndroidPermissionService, emitter: SingleEmitter<PermissionService.PermissionRequestResult>) {
            // Runs after the settings screen returns, or at once if overlay was already permitted.
            // The Single resolves before permissionChanges is notified.
            val isPermitted = service.androidSettingsFacade.isOverlayPermitted()
            emitter.onSuccess(service.toRequestResult(isPermitted))
            if(isPermitted) service.permissionChanges.onNext(listOf(PermissionService.SupportedPermission.OVERLAY))
        }

        @JvmStatic
        fun onRequestResult(
            service: AndroidPermissionService,
            resultConsumer: ContentListener<PermissionService.PermissionRequestResult>,
            permissions: List<PermissionService.SupportedPermission>,
            results: BooleanArray
        ) {
            // indexOfFirst gives -1 when every entry is true, an empty array included. For [true,
            // false] it gives 1, which leads to REFUSED.
            val notGrantedIndex = results.indexOfFirst { !it }
            if (notGrantedIndex < 0) {
                resultConsumer.execute(PermissionService.PermissionRequestResult.ALL_GRANTED)
                service.permissionChanges.onNext(permissions)
            }
            else resultConsumer.execute(PermissionService.PermissionRequestResult.REFUSED)
        }

        /**
         * Serves the Bluetooth connect path; emitGrantResult below does the same mapping for the
         * audio path.
         */
        @JvmStatic
        fun emitGrantResultAlt(emitter: SingleEmitter<PermissionService.PermissionRequestResult>, service: AndroidPermissionService, granted: Boolean) {
            emitter.onSuccess(service.toRequestResult(granted))
        }
        @JvmStatic
        fun emitGrantResult(emitter: SingleEmitter<PermissionService.PermissionRequestResult>, service: AndroidPermissionService, granted: Boolean) {
            emitter.onSuccess(service.toRequestResult(granted))
        }

        @JvmStatic
        fun emitRequestResult(emitter: SingleEmitter<PermissionService.PermissionRequestResult>, service: AndroidPermissionService, result: PermissionService.PermissionRequestResult) {
            // Any result other than ALL_GRANTED becomes REFUSED.
            emitter.onSuccess(service.toRequestResult(result == PermissionService.PermissionRequestResult.ALL_GRANTED))
        }

        @JvmStatic
        fun openAppSettingsCallback(service: AndroidPermissionService, action: ContentListener<Boolean>, supportedPermission: PermissionService.SupportedPermission) {
            service.openAppSettings(action, supportedPermission)
        }
    }
}
