/*
 * Decides the vehicle microphone setting, kept in the voice assistant's secondFlag, from the
 * Bluetooth connect permission. When PermissionService reports that the permission cannot be
 * requested, a question dialog offers to authorize or cancel. Authorizing delegates to the
 * injected PermissionRequester and stores whether it granted everything; cancelling stores false
 * and emits REFUSED. When it can be requested, no dialog appears and no request is made: the flag
 * is set to true and ALL_GRANTED is emitted. In the dialog branch the emitter is handed to the
 * button handlers, so the Single settles only when a button is tapped.
 */
package com.fenlerix.android.jump.activity.settings

import android.annotation.SuppressLint
import com.fenlerix.android.settings.repository.VoiceAssistantSettingsRepository
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.permission.PermissionService
import dialog.DialogHost
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.internal.functions.Functions
import res.R

class DefaultVehicleMicrophonePermissionHelper(
    private val permissionService: PermissionService,
    private val voiceAssistantSettingsRepository: VoiceAssistantSettingsRepository,
    private val bluetoothPermissionHelper: PermissionRequester,
    private val dialogService: DialogHost
) : DefaultPermissionRequester {

    @SuppressLint("CheckResult")
    override fun requestDefaultPermissions(): Single<PermissionService.PermissionRequestResult> =
        Single.create { emitter ->
            if (!permissionService.canRequestPermission(PermissionService.SupportedPermission.BLUETOOTH_CONNECT)) {
                // Inform user that we'll need this permission
                val builder = dialogService.dialogBuilder
                builder.setType(DialogType.QUESTION)
                builder.setPositiveButtonTextResource(R.string.bluetooth_permission_for_vehicle_microphone)
                // The authorize button carries this call's emitter into the Bluetooth request.
                builder.setPositiveButtonResource(R.string.permission_mandatory_autorize) {
                    requestBluetoothPermission(emitter)
                }
                // Cancelling settles the Single with REFUSED rather than with an error.
                builder.addButton(R.string.cancel) {
                    refuseVehicleMicrophone(emitter)
                }
                builder.setAnimated()
                builder.show(builder.create())
            } else {
                // The flag is written before emitting, so subscribers already read it as true.
                setVehicleMicrophone(true)
                emitter.onSuccess(PermissionService.PermissionRequestResult.ALL_GRANTED)
            }
        }

    /**
     * Passes null as the pop-up message to whatever PermissionRequester was injected.
     */
    private fun requestBluetoothPermission(emitter: SingleEmitter<PermissionService.PermissionRequestResult>) {
        // The request itself is handled by bluetoothPermissionHelper
        bluetoothPermissionHelper.requestPermission(null).subscribe(
            {
                val allGranted =
                    it == PermissionService.PermissionRequestResult.ALL_GRANTED
                // ALL_GRANTED stores true; any other result stores false.
                setVehicleMicrophone(allGranted)
                // An error from the Bluetooth request is passed on to this emitter.
                emitter.onSuccess(it)
            },
            { emitter.onError(it) }
        )
    }

    private fun refuseVehicleMicrophone(emitter: SingleEmitter<PermissionService.PermissionRequestResult>) {
        setVehicleMicrophone(false)
        emitter.onSuccess(PermissionService.PermissionRequestResult.REFUSED)
    }

    /**
     * Every success path writes secondFlag before emitting.
     */
    private fun setVehicleMicrophone(allGranted: Boolean) {
        voiceAssistantSettingsRepository.settings.secondFlag.set(allGranted)
    }
}
