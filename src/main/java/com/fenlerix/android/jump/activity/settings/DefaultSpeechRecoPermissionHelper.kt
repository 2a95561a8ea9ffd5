/*
 * Requests the RECORD_AUDIO permission only while the voice assistant's firstFlag is on, and
 * writes the grant outcome back into that same flag before emitting. A refusal therefore stores
 * false, so the next call fails with IllegalStateException without prompting, until something else
 * sets the flag to true again.
 */
package com.fenlerix.android.jump.activity.settings

import android.annotation.SuppressLint
import com.fenlerix.android.settings.repository.VoiceAssistantSettingsRepository
import com.fenlerix.coyote.services.permission.PermissionService
import io.reactivex.Single
import kotlin.collections.listOf

class DefaultSpeechRecoPermissionHelper(
    private val permissionService: PermissionService,
    private val voiceAssistantSettingsRepository: VoiceAssistantSettingsRepository
) : SpeechRecoPermissionHelper {

    @SuppressLint("CheckResult")
    override fun requestPermission(permissionPopUpMessage: String): Single<PermissionService.PermissionRequestResult> =
        Single.create { emitter ->
            if (voiceAssistantSettingsRepository.settings.firstFlag.coerce(false)) {
                permissionService.requestPermissions(
                    listOf(PermissionService.SupportedPermission.RECORD_AUDIO),
                    permissionPopUpMessage
                ).subscribe { result, error ->
                    if (error != null) {
                        emitter.onError(error)
                    } else {
                        // ALL_GRANTED stores true and REFUSED stores false; a request error leaves
                        // the flag unchanged.
                        applySpeechRecoSettings(allGranted = result == PermissionService.PermissionRequestResult.ALL_GRANTED)
                        emitter.onSuccess(result)
                    }
                }
            } else {
                // Fails without consulting PermissionService at all.
                emitter.onError(IllegalStateException("Speech recognition setting is disabled"))
            }
        }

    private fun applySpeechRecoSettings(allGranted: Boolean) {
        voiceAssistantSettingsRepository.settings.firstFlag.set(allGranted)
    }
}
