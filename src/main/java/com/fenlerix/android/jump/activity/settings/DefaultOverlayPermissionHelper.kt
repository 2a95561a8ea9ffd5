/*
 * Requests the overlay permission and then, if the system reports overlays as allowed, runs a step
 * that may ask for background location before signalling that the overlay may start.
 * requestOverlayPermission feeds its result into onOverlayPermissionResult. That method records an
 * analytics event, stores the enable flag and completes the shared onStartEvent subject that
 * startOverlay returns. Because the subject keeps its completion, a caller may subscribe to
 * startOverlay before or after the request, and a late subscriber completes immediately.
 */
package com.fenlerix.android.jump.activity.settings

import android.annotation.SuppressLint
import android.os.Build
import com.fenlerix.android.dialog.ReactiveProvider
import com.fenlerix.android.settings.model.AdvancedSettings
import com.fenlerix.android.settings.repository.UserSettingsRepository
import com.fenlerix.coyote.services.permission.PermissionService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject
import kotlin.collections.listOf
import tracking.TrackingService
import analytics.ActionEvent

class DefaultOverlayPermissionHelper(
    private val userSettingsRepository: UserSettingsRepository,
    private val permissionService: PermissionService,
    private val androidSettingsFacade: AndroidSettingsFacade,
    private val trackingService: TrackingService,
    private val advancedSettings: AdvancedSettings,
    private val backgroundLocationPermission: ReactiveProvider
) : OverlayController {
    /**
     * Private, so only onOverlayPermissionResult can complete it; if the system never reports the
     * overlay as permitted, it stays incomplete.
     */
    private val onStartEvent = CompletableSubject.create()

    @SuppressLint("CheckResult")
    override fun requestOverlayPermission(): Single<PermissionService.PermissionRequestResult> =
        Single.create { emitter ->
            permissionService.requestPermissions(
                listOf(PermissionService.SupportedPermission.OVERLAY),
                null
            ).subscribe { result, error ->
                if (error != null) {
                    emitter.onError(error)
                    return@subscribe
                }
                // Runs before the result is emitted, so enableOverlay is already written when
                // subscribers see the result.
                onOverlayPermissionResult(
                    allGranted = result == PermissionService.PermissionRequestResult.ALL_GRANTED
                )
                emitter.onSuccess(result)
            }
        }

    override fun isOverlayPermitted(): Boolean {
        return androidSettingsFacade.canDrawOverlay()
    }

    override fun startOverlay(): Completable  {
        // Completes only after the background location step started in onOverlayPermissionResult
        // finishes. Below Android Q, or when the stored value already equals ALL_GRANTED, it
        // completes at once in onOverlayPermissionResult.
        return onStartEvent
    }

    private fun onOverlayPermissionResult(allGranted: Boolean) {
        // Logs the state the system reports, which can differ from the request result stored on
        // the next line.
        trackingService.track(ActionEvent("overlay_permission", "permission", isOverlayPermitted()))
        advancedSettings.enableOverlay.set(allGranted)
        // Asks the system again instead of using allGranted; when this is false, onStartEvent is
        // left incomplete.
        if (isOverlayPermitted()) {
            val isAlreadyAsked = userSettingsRepository.settings.backgroundGpsAllowed
                .coerce(PermissionService.PermissionRequestResult.REFUSED.name)
            // Only an exact match with ALL_GRANTED's name skips the background step; the value
            // passed to coerce is REFUSED's name, which leads into that step.
            if (isAlreadyAsked != PermissionService.PermissionRequestResult.ALL_GRANTED.name) {
                // Android Q and later: ask for the background location permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Each item the stream delivers calls onComplete; the subject ignores every
                    // call after the first.
                    backgroundLocationPermission.stream.subscribe {
                        onStartEvent.onComplete()
                    }
                } else {
                    onStartEvent.onComplete()
                }
            } else {
                onStartEvent.onComplete()
            }
        }
    }
}
