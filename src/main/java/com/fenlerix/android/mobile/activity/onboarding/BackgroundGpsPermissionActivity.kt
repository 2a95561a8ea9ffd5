/*
 * Runs the onboarding step that asks for background location access. onCreate binds the layout to
 * the injected MapThemeResources and to a BackgroundGpsViewModel that holds this activity as its
 * Listener, which is how onAcknowledged is reached. That callback requests the permission only
 * when it is missing, stores and tracks the outcome, then finishes. onResume finishes at once
 * whenever the permission is already held. Each finish through finishWithResult clears the
 * first-time flag and returns RESULT_OK, while the back-press path finishes without setting a
 * result.
 */
package com.fenlerix.android.mobile.activity.onboarding

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonBarBinding
import app.labels.BackgroundGpsTexts
import app.labels.BackgroundGpsViewModel
import app.labels.InitializationCallback
import app.labels.OnboardingMessageFormatter
import app.shutdown.ShutdownDialog
import tracking.TrackingService
import analytics.ActionEvent
import analytics.PageViewEvent
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import alert.MapThemeResources
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.settings.repository.UserSettingsRepository
import com.fenlerix.coyote.services.permission.PermissionService
import app.scope.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import analytics.ButtonClickEvent

/**
 * Activity asking the user for the background location permission.
 */
class BackgroundGpsPermissionActivity : DispatchingUserEventsActivity(), BackgroundGpsViewModel.Listener,
    KoinComponent {

    /**
     * Equals RESULT_CANCELED, which Android reports to the caller when finish runs without
     * setResult, as on the back-press path.
     */
    companion object {
        const val RESULT_NONE : Int = Activity.RESULT_CANCELED
    }

    /**
     * Resolved through Koin on first access via the getters at the end of the class, not when the
     * activity is constructed.
     */
    private val userSettingsLazy : Lazy<SettingsRepositories> = inject()
    private val trackerLazy : Lazy<TrackingService> = inject()
    private val permissionServiceLazy: Lazy<PermissionService> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mapTheme = get<MapThemeResources>()
        val readySwitch = DataBindingUtil.setContentView<ButtonBarBinding>(this, R.layout.activity_background_gps_permission)
        // Without a lifecycle owner the binding cannot observe LiveData values in its models.
        readySwitch.setLifecycleOwner(this)
        readySwitch.setViewModel(mapTheme)
        // The InitializationCallback lambda yields true on API 30 (Android 11) and later.
        val viewModel = BackgroundGpsViewModel(this, OnboardingMessageFormatter(BackgroundGpsTexts(this), InitializationCallback { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R }))
        readySwitch.setItemModel(viewModel)
    }

    override fun onBackPressed() {
        // finish runs only after the user confirms, and no result is set, so the caller sees
        // RESULT_CANCELED.
        get<ShutdownDialog>().showQuitConfirmation { this.finish() }
    }

    @SuppressLint("CheckResult")
    override fun onAcknowledged() {
        //check if permission is granted to decide if we request it
        if (!permissionService.isPermissionGranted(PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION)){
            //start a dialog prompting permission choice to user
            getTracker().track(ButtonClickEvent("gps_background_authorize_start", "permission", "gps_background_permission"))
            // Only background location is requested here; the subscriber ignores its error
            // argument and uses the result alone.
            val permissionPromise = permissionService.requestPermissions(listOf(PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION)
            )
            permissionPromise.subscribe { permissionTaskResult: PermissionService.PermissionRequestResult, _: Throwable? ->
                userSettingsRepository.settings.backgroundGpsAllowed.set(permissionTaskResult.name)
                // Only ALL_GRANTED counts as granted; any other outcome is tracked as false, yet
                // the activity still finishes with RESULT_OK.
                reportPermissionResult(permissionTaskResult == PermissionService.PermissionRequestResult.ALL_GRANTED)
            }
        } else {
            //no prompt needed, just finish this activity
            finishWithResult()
        }
    }

    /**
     * Runs on first display and again each time the activity returns to the foreground, so a
     * permission granted elsewhere closes the screen without another prompt.
     */
    override fun onResume() {
        super.onResume()
        if (!permissionService.isPermissionGranted(PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION)) {
            getTracker().track(PageViewEvent("gps_background_permission", "permission"))
            return
        }
        finishWithResult()
    }

    private fun reportPermissionResult(permissionGranted: Boolean){
        getTracker().track(ActionEvent("gps_background", "permission", permissionGranted))
        finishWithResult()
    }

    private fun finishWithResult() {
        //only reset the setting if it is enabled
        if (userSettingsRepository.settings.firstTimeBackgroundGpsPermissionDisplayed.coerce(true)) {
            userSettingsRepository.settings.firstTimeBackgroundGpsPermissionDisplayed.set(false)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    private val userSettingsRepository: UserSettingsRepository
    get() = userSettingsLazy.value.userSettingsRepository

    private val permissionService: PermissionService
        get() = permissionServiceLazy.value

    private fun getTracker() = trackerLazy.value

}
