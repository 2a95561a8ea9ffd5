/*
 * Requests the BLUETOOTH_CONNECT permission through PermissionService and wraps the outcome in a
 * new Single. When the result is ALL_GRANTED, the stored Bluetooth profile is switched to HSP
 * before the raw result is passed on. An error from the request skips the settings step and goes
 * straight to the subscriber.
 */
package com.fenlerix.android.jump.activity.settings

import android.annotation.SuppressLint
import com.fenlerix.android.settings.model.SoundSettings
import com.fenlerix.android.settings.repository.SoundSettingsRepository
import com.fenlerix.coyote.services.permission.PermissionService
import io.reactivex.Single
import kotlin.collections.listOf

class DefaultBluetoothPermissionHelper(
    private val permissionService: PermissionService,
    private val soundSettingsRepository: SoundSettingsRepository
) : PermissionRequester {

    @SuppressLint("CheckResult")
    override fun requestPermission(permissionPopUpMessage: String?): Single<PermissionService.PermissionRequestResult> =
        Single.create { emitter ->
            permissionService.requestPermissions(
                listOf(PermissionService.SupportedPermission.BLUETOOTH_CONNECT),
                permissionPopUpMessage
            ).subscribe { result, error ->
                if (error != null) return@subscribe emitter.onError(error)
                val allGranted =
                    result == PermissionService.PermissionRequestResult.ALL_GRANTED
                // Runs before onSuccess, so a subscriber reacting to ALL_GRANTED already finds HSP
                // stored.
                applySoundSettings(allGranted)
                emitter.onSuccess(result)
            }
        }

    private fun applySoundSettings(allGranted: Boolean) {
        // Any other result, such as REFUSED, leaves the stored profile as it was.
        if (allGranted) {
            soundSettingsRepository.settings
                .bluetoothProfile
                .set(SoundSettings.BluetoothProfile.HSP.value)
        }
    }
}
