/*
 * Tracks a page view when created and, when the user continues, settles the record-audio
 * permission before emitting permissionGrant. If canRequestPermission returns true, firstFlag is
 * set to true and the event fires at once. Otherwise the permission is requested, and firstFlag
 * stores whether the result was ALL_GRANTED. Both branches emit, so the event marks only that the
 * step has finished, not whether permission was granted.
 */
package com.fenlerix.android.mobile.viewmodels.vocalconfirmation

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import analytics.ButtonClickEvent
import analytics.PageViewEvent

import com.fenlerix.android.settings.repository.VoiceAssistantSettingsRepository
import com.fenlerix.coyote.services.permission.PermissionService

import tracking.TrackingService

class VocalConfirmationPermissionViewModel(private val permissionService: PermissionService,
                                           private val voiceAssistantSettingsRepository: VoiceAssistantSettingsRepository,
                                           private val trackingService: TrackingService): ViewModel() {

    private val _permissionGrant = MutableLiveData<Unit>()
    val permissionGrant: LiveData<Unit> = _permissionGrant

    init {
        trackingService.track(PageViewEvent("vocal_permission","permission"))
    }

    @SuppressLint("CheckResult")
    fun requestToContinue() {
        trackingService.track(ButtonClickEvent("vocal_authorise_start","permission","vocal_permission"))
        if (permissionService.canRequestPermission(PermissionService.SupportedPermission.RECORD_AUDIO)) {
            voiceAssistantSettingsRepository.settings.firstFlag.set(true)
            _permissionGrant.value = Unit
        } else {
            // With the two-argument subscribe the result is null on error, so a failed request,
            // like any result other than ALL_GRANTED, stores false and still emits.
            permissionService.requestPermissions(listOf(PermissionService.SupportedPermission.RECORD_AUDIO))
                .subscribe { requestResult, _ ->
                    voiceAssistantSettingsRepository.settings.firstFlag.set(
                        requestResult == PermissionService.PermissionRequestResult.ALL_GRANTED
                    )
                    _permissionGrant.value = Unit
                }
        }
    }
}
