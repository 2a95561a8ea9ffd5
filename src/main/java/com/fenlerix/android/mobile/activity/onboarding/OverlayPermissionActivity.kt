/*
 * Shows the onboarding overlay permission screen and returns RESULT_OK to the caller once the user
 * authorizes, skips or dismisses it. The inner listener receives the layout's button actions
 * through OnboardingNavigationModel. Its authorize path can hand off to the system permission
 * screen, and onResume finishes the activity when the user comes back. The permissionRequested
 * flag links these two steps. Each step also sends an analytics event.
 */
package com.fenlerix.android.mobile.activity.onboarding

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.AnimatedActivity
import com.fenlerix.android.jump.activity.settings.OverlayController
import alert.MapThemeResources
import com.fenlerix.android.settings.model.AdvancedSettings
import com.fenlerix.android.settings.model.UserSettings
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.services.permission.PermissionService
import analytics.PageViewEvent
import app.databinding.SpeedLimitModificationBinding
import app.onboarding6.OnboardingNavigationModel
import app.shutdown.ShutdownDialog
import tracking.TrackingService
import org.koin.android.ext.android.inject
import app.scope.KoinComponent
import org.koin.core.component.get
import analytics.GenericEvent
import analytics.ButtonClickEvent

/**
 * Page du permission screen.
 */
class OverlayPermissionActivity : AnimatedActivity(), KoinComponent {

    /**
     * This is set only when authorization had to be requested. onResume reads it to finish on
     * return, without checking whether the permission was actually granted.
     */
    private var permissionRequested: Boolean = false
    private val permissionRequester: OverlayController by inject()

    private val authDialogPresenter : ShutdownDialog by inject()
    private val analytics: TrackingService by inject()

    /**
     * Both settings objects are resolved through Koin when the activity is constructed, before
     * onCreate runs.
     */
    private val advancedSettings: AdvancedSettings = get<SettingsRepositories>().advancedSettingsRepository.advancedSettings
    private val settingsHolder: UserSettings = get<SettingsRepositories>().userSettingsRepository.settings

    /**
     * Back only finishes if the confirmation callback runs. No result is set on this path, so the
     * caller gets Android's default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        authDialogPresenter.showQuitConfirmation { finish() }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val coyoteApp = applicationContext as CoyoteApplication
        getOverlayAnalytics().track(GenericEvent("overlay_display"))
        // This must be read before the flag is set true below. Otherwise isFirstDisplay would
        // always be false.
        val isFirstDisplay = !settingsHolder.overlayPermissionScreenHasBeenDisplayedOnce.coerce(false)

        val mapThemeResources = coyoteApp.themeViewModel as MapThemeResources
        // The third argument is true on API 29 (Q) and above.
        val overlayData = OnboardingNavigationModel(isFirstDisplay, OverlayDialogListener(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
        settingsHolder.overlayPermissionScreenHasBeenDisplayedOnce.set(true)
        val binding = DataBindingUtil.setContentView<SpeedLimitModificationBinding>(this, R.layout.activity_overlay_permission)
        binding.setSpeedLimitData(overlayData)
        binding.setViewModel(mapThemeResources)
        // The lifecycle owner lets LiveData-backed binding expressions update the layout.
        binding.setLifecycleOwner(this)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        getOverlayAnalytics().track(PageViewEvent("overlay_permission", "permission"))
        // For example, with enableOverlay true, backgroundGpsAllowed unset and API 30, every
        // resume starts the overlay and finishes when it emits. Taking this branch skips the
        // permissionRequested check. The subscription result is ignored, which is why CheckResult
        // is suppressed.
        if (advancedSettings.enableOverlay.coerce(false)
                && settingsHolder.backgroundGpsAllowed.coerce("") != PermissionService.PermissionRequestResult.ALL_GRANTED.name
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionRequester.startOverlay().subscribe { finishWithResult() }
        } else if (permissionRequested) {
            finishWithResult()
        }
    }

    /**
     * The class is inner so it can write permissionRequested and call finishWithResult.
     */
    private inner class OverlayDialogListener : OnboardingNavigationModel.OnboardingNavigationListener {

        @SuppressLint("CheckResult")
        override fun onBack() {
            // The event name marks onBack as the authorize action.
            getOverlayAnalytics().track(ButtonClickEvent("overlay_authorize_start", "permission", "overlay_permission"))
            if (!permissionRequester.isOverlayPermitted()) {
                permissionRequested = true
                // The activity does not finish here. It finishes in onResume after the user
                // returns from the request.
                permissionRequester.requestOverlayPermission().subscribe()
            } else {
                finishWithResult()
            }

        }

        override fun onNext() {
            getOverlayAnalytics().track(GenericEvent("overlay_skip"))
            getOverlayAnalytics().track(ButtonClickEvent("overlay_skip", "permission", "overlay_permission"))
            // Only the onNext skip records that the screen was ignored. onFinish does not.
            settingsHolder.overlayPermissionScreenHasBeenIgnored.set(true)
            finishWithResult()
        }

        override fun onFinish() {
            getOverlayAnalytics().track(GenericEvent("overlay_skip"))
            getOverlayAnalytics().track(ButtonClickEvent("overlay_skip", "permission", "overlay_permission"))
            finishWithResult()
        }
    }


    private fun finishWithResult() {
        // Authorize, skip and finish all report RESULT_OK, so the result code does not tell a
        // grant from a skip.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun getOverlayAnalytics(): TrackingService = analytics
}
