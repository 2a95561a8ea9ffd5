/*
 * Keeps permission-dependent settings in line with what permissionService reports. On construction
 * it turns off firstFlag when RECORD_AUDIO cannot be requested, and turns off enableOverlay when
 * OVERLAY cannot be requested, so neither stays on without its permission.
 * requestBluetoothPermission is called separately. It asks through the PermissionRequester only
 * when BLUETOOTH_CONNECT cannot be requested but a setting needs it, and if the user refuses it
 * resets those settings.
 */
package com.fenlerix.android.mobile.controllers.settings

import android.annotation.SuppressLint
import android.content.Context

import com.fenlerix.android.R
import com.fenlerix.android.jump.activity.settings.PermissionRequester
import com.fenlerix.android.settings.model.AdvancedSettings
import com.fenlerix.android.settings.model.SoundSettings
import com.fenlerix.android.settings.repository.VoiceAssistantSettingsRepository
import com.fenlerix.coyote.services.permission.PermissionService

import io.reactivex.internal.functions.Functions

/**
 * Controller handling default values and specific behavior for some permissions.
 */
@SuppressLint("CheckResult")
class MobilePermissionsController(
        private val context: Context, // for string resources
        private val permissionService: PermissionService,
        private val voiceAssistantSettingsRepository: VoiceAssistantSettingsRepository,
        advancedSettings: AdvancedSettings,
        private val soundSettings: SoundSettings,
        private val bluetoothPermissionHelper: PermissionRequester) {


    init {
        val voiceSettings = voiceAssistantSettingsRepository.settings

        // coerce(false) gives false as the fallback, so only a flag that reads true is reset; a
        // false flag is left untouched.
        if (!permissionService.canRequestPermission(PermissionService.SupportedPermission.RECORD_AUDIO) &&
                voiceSettings.firstFlag.coerce(false)) {
            voiceSettings.firstFlag.set(false)
        }

        if (!permissionService.canRequestPermission(PermissionService.SupportedPermission.OVERLAY) &&
                advancedSettings.enableOverlay.coerce(false)) {
            advancedSettings.enableOverlay.set(false)
        }
    }

    /**
     * Requests the Bluetooth permission when the current settings need it.
     * If the user refuses, the settings depending on it are reset.
     */
    fun requestBluetoothPermission() {
        // && binds tighter than ||, so this reads as: BLUETOOTH_CONNECT cannot be requested and
        // either the profile is HSP or secondFlag is true. An unset profile counts as A2DP and so
        // does not match.
        if (!permissionService.canRequestPermission(PermissionService.SupportedPermission.BLUETOOTH_CONNECT) &&
                soundSettings.bluetoothProfile.coerce(SoundSettings.BluetoothProfile.A2DP.value) == SoundSettings.BluetoothProfile.HSP.value ||
                !permissionService.canRequestPermission(PermissionService.SupportedPermission.BLUETOOTH_CONNECT) &&
                voiceAssistantSettingsRepository.settings.secondFlag.coerce(false)) {

            val settings = soundSettings
            bluetoothPermissionHelper.requestPermission(context.getString(R.string.bluetooth_permission_at_startup)).subscribe({ result: PermissionService.PermissionRequestResult ->
                if (result == PermissionService.PermissionRequestResult.REFUSED) {
                    // On REFUSED the profile goes back to A2DP and secondFlag to false, so the
                    // check above no longer matches. Any other result leaves both as they are, and
                    // errors go to RxJava's default error consumer.
                    settings.bluetoothProfile.set(SoundSettings.BluetoothProfile.A2DP.value)
                    voiceAssistantSettingsRepository.settings.secondFlag.set(false)
                }
            }, Functions.ERROR_CONSUMER)
        }
    }
}
