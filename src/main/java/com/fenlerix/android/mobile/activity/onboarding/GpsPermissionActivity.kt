/*
 * Runs an onboarding screen that first obtains fine location permission, then gets location turned
 * on, and finishes with RESULT_OK once location is on. The presenter calls onGpsSettingsRequested.
 * If the permission is missing, that method asks the system for it, or opens the app details
 * settings once it can no longer be asked. If the permission is granted, it goes straight to
 * requestGpsEnable. requestGpsEnable asks GpsActivator, which either succeeds, needs a system
 * resolution dialog, or fails into an error dialog that leads to location settings. Companion
 * functions take the activity, handle each of these results, track analytics, and either disable
 * the presenter or move forward. The firstTimeGpsPermissionDisplayed setting is shared state: it
 * picks a permission branch and the presenter's starting state, and both finish paths clear it.
 */
package com.fenlerix.android.mobile.activity.onboarding

import app.activityrequest.ActivityResultStarter
import app.activityrequest.RequestDispatcher
import app.activity2.ActivityResultListener
import analytics.ActionEvent
import analytics.GenericEvent
import analytics.PageViewEvent
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.backgroundgps.AndroidBuildVersionProvider
import com.fenlerix.android.mobile.gps.GpsActivator
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.settings.repository.UserSettingsRepository
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.permission.PermissionService
import com.google.android.gms.common.api.ResolvableApiException
import alert.MapThemeResources
import app.databinding.ActionButtonBinding
import dialog.DialogHost
import io.reactivex.disposables.CompositeDisposable
import log.LogDelegate
import app.onboarding3.GpsSharingViewModel
import org.koin.android.ext.android.inject
import app.scope.KoinComponent
import org.koin.core.component.get
import app.position.speed.PositionService
import app.shutdown.ShutdownDialog
import tracking.TrackingService
import analytics.ButtonClickEvent

class GpsPermissionActivity : DispatchingUserEventsActivity(), GpsSharingViewModel.GpsSharingCallback, KoinComponent {

    companion object {
        const val REQUEST_CODE = 0

        /**
         * Open Location Settings.
         */
        fun openLocationSettings(activity: GpsPermissionActivity, dispatcher: RequestDispatcher) {
            // The result code and data are ignored. Whatever the user did in location settings,
            // onGpsEnabledCheck asks PositionService directly.
            dispatcher.startUriForResult(Settings.ACTION_LOCATION_SOURCE_SETTINGS, object : ActivityResultListener {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    onGpsEnabledCheck(activity)
                }
            })
        }

        /**
         * Perform Exit animation.
         */
        @JvmStatic
        fun finishWithFadeOut(activity: GpsPermissionActivity) {
            // Clearing the flag here, as finishWithSuccess also does, means a later launch starts
            // with the presenter disabled and skips the first-request branch.
            activity.resetSettingsFlag()
            activity.finish()
            // Called after finish, this replaces the exit transition: no_anim for the screen
            // underneath and fadeout for this one.
            activity.overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
        }

        /**
         * Runs after returning from the app details screen, whose result says nothing about
         * permission, so the permission is read again. It repeats the tracking and branching of
         * onPermissionRequestResult.
         */
        fun onLocationPermissionChecked(activity: GpsPermissionActivity) {
            if (!activity.permissionService.isPermissionGranted(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION)) {
                activity.analytics.track(ActionEvent("gps_permission", "permission", false).apply {
                    withPageName("gps_permission")
                    withButtonName("gps_authorize_start")
                })

                // permission is Denied
                activity.gpsPermissionViewModel.setEnabled(false)
            } else {
                activity.analytics.track(ActionEvent("gps_permission", "permission", true).apply {
                    withPageName("gps_permission")
                    withButtonName("gps_authorize_start")
                })

                // permission is Granted
                activity.requestGpsEnable()
            }
        }

        // result of the system dialog resolving the location settings
        fun onLocationSettingsResult(activity: GpsPermissionActivity, resultCode: Int) {
            // Any code other than RESULT_OK disables the presenter. This includes the
            // RESULT_CANCELED that ResolutionStarter reports when it cannot send the resolution
            // intent.
            if (resultCode == android.app.Activity.RESULT_OK) {
                LogDelegate.info("Gps is enabled")
                activity.finishWithSuccess()
            } else {
                activity.gpsPermissionViewModel.setEnabled(false)
            }
        }

        fun onGpsEnabledCheck(activity: GpsPermissionActivity) {
            // PositionService is fetched from Koin on each call rather than held as a field.
            val positionService = activity.get<PositionService>()
            if (!positionService.isEnabled()) {
                activity.gpsPermissionViewModel.setEnabled(false)
            } else {
                LogDelegate.info("Gps is enabled")
                activity.finishWithSuccess()
            }
        }

        fun onPermissionRequestResult(activity: GpsPermissionActivity, requestResult: PermissionService.PermissionRequestResult?) {
            // A null result and any result other than ALL_GRANTED, such as a partial grant, are
            // both treated as denied.
            if (requestResult != PermissionService.PermissionRequestResult.ALL_GRANTED) {
                activity.analytics.track(ActionEvent("gps_permission", "permission", false).apply {
                    withPageName("gps_permission")
                    withButtonName("gps_authorize_start")
                })

                // permission is Denied
                activity.gpsPermissionViewModel.setEnabled(false)
            } else {
                activity.analytics.track(ActionEvent("gps_permission", "permission", true).apply {
                    withPageName("gps_permission")
                    withButtonName("gps_authorize_start")
                })

                // permission is Granted
                activity.requestGpsEnable()
            }
        }
    }

    /**
     * Assigned in onCreate. The companion functions and activation callbacks read it, so none of
     * them may run before onCreate.
     */
    private lateinit var gpsPermissionViewModel: GpsSharingViewModel
    private val settingsRepositories: SettingsRepositories by inject()
    private val analytics: TrackingService by inject()
    private val permissionService: PermissionService by inject()
    /**
     * Holds the permission request subscriptions. Disposing it in onDestroy stops a late result
     * from calling into a destroyed activity.
     */
    private val disposables = CompositeDisposable()
    /**
     * Resolved through settingsRepositories on every read rather than cached.
     */
    private val settingsRepository: UserSettingsRepository
        get() = settingsRepositories.userSettingsRepository

    /**
     * The first-request flag is cleared before finishing, so later onGpsSettingsRequested calls no
     * longer take the first-request branch.
     */
    private fun finishWithSuccess() {
        resetSettingsFlag()
        // The result must be set before finish so the calling activity receives RESULT_OK.
        setResult(android.app.Activity.RESULT_OK)
        finish()
    }

    private fun requestGpsEnable(): Unit {
        // GpsActivator comes from Koin and is released in onDestroy, so each activation request
        // goes through the instance onDestroy releases.
        val gpsActivator = get<GpsActivator>()
        gpsActivator.requestActivation(this, object : GpsActivator.ActivationCallback {
            override fun onSettingsSatisfied() {
                // The presenter is switched on before finishing, matching the enabled state to the
                // now-active location.
                gpsPermissionViewModel.setEnabled(true)
                LogDelegate.info("Gps is enabled")
                finishWithSuccess()
            }

            // setting is not satisfied but a Resolution can be done through system dialog
            override fun onResolutionRequired(resolvableApiException: ResolvableApiException?) {
                val activity = this@GpsPermissionActivity
                // ResolutionStarter wraps the exception. The dispatcher supplies the request code
                // and routes the resolution dialog's result to the listener below.
                get<RequestDispatcher>()
                        .startActivityForResult(ResolutionStarter(resolvableApiException), object : ActivityResultListener {
                            override fun onActivityResult(resultCode: Int, data: Intent?) {
                                onLocationSettingsResult(activity, resultCode)
                            }
                        })
            }

            // setting is not satisfied and cannot resolve activation programmatically
            override fun onResolutionFailed() {
                val activity = this@GpsPermissionActivity
                val dispatcher = get<RequestDispatcher>()
                val dialogBuilder = get<DialogHost>().dialogBuilder
                // Tapping the positive button opens location settings, and on return
                // onGpsEnabledCheck decides whether to finish.
                dialogBuilder.setPositiveButtonTextResource(R.string.dialog_gps_not_activated_message)
                        .setPositiveButton("validate_button") { openLocationSettings(activity, dispatcher) }
                        .setAnimated()
                        .setType(DialogType.ERROR)
                // The dialog is queued through the dispatcher instead of being shown directly from
                // this callback.
                dispatcher.enqueueDialog(dialogBuilder.create())
            }
        })
    }


    override fun onGpsSettingsRequested() {
        val permission = PermissionService.SupportedPermission.ACCESS_FINE_LOCATION
        // There are three outcomes: the system prompt, a repeat prompt on the first request, or
        // the app details screen. A granted permission skips straight to enabling location.
        if (!permissionService.isPermissionGranted(permission)) {
            analytics.track(ButtonClickEvent("gps_authorize_start", "permission", "gps_permission"))

            // When the system still allows a request, the prompt's result goes to
            // onPermissionRequestResult through a subscription kept in disposables.
            if (permissionService.canRequestPermission(permission)) {
                disposables.add(permissionService.requestPermissions(listOf(permission), null)
                        .subscribe { requestResult: PermissionService.PermissionRequestResult ->
                            onPermissionRequestResult(this@GpsPermissionActivity, requestResult)
                        })
            } else if (settingsRepository.settings.firstTimeGpsPermissionDisplayed.coerce(true)) {
                // first request: ask the system again
                disposables.add(permissionService.requestPermissions(listOf(permission), null)
                        .subscribe { requestResult: PermissionService.PermissionRequestResult ->
                            onPermissionRequestResult(this@GpsPermissionActivity, requestResult)
                        })
            } else {
                // permission can no longer be requested: open the app details settings
                get<RequestDispatcher>()
                        .startUri(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                "package:" + application.packageName,
                                object : ActivityResultListener {
                                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                                        // The permission is re-read here because the user may or
                                        // may not have granted it in app details settings.
                                        onLocationPermissionChecked(this@GpsPermissionActivity)
                                    }
                                })
            }
        } else {
            // The permission is already granted, so only location activation is left.
            analytics.track(ButtonClickEvent("gps_enable_start", "permission", "gps_permission"))
            requestGpsEnable()
        }
    }

    override fun onBackPressed() {
        // Back does not leave at once. Only confirming the quit runs finishWithFadeOut, which sets
        // no result.
        get<ShutdownDialog>()
                .showQuitConfirmation { finishWithFadeOut(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(GenericEvent("gps_display"))

        // Both casts throw ClassCastException if the application or its themeViewModel is not of
        // the expected type.
        val features = (applicationContext as CoyoteApplication).themeViewModel as MapThemeResources

        // The presenter receives this activity as its GpsSharingCallback, which is how taps reach
        // onGpsSettingsRequested.
        gpsPermissionViewModel = GpsSharingViewModel(this@GpsPermissionActivity,
                this@GpsPermissionActivity.resources,
                AndroidBuildVersionProvider())
        // The presenter starts enabled only while the first-request flag is set or unset, since
        // coerce defaults to true. Once the flag is cleared, it starts disabled.
        gpsPermissionViewModel.setEnabled(settingsRepository.settings.firstTimeGpsPermissionDisplayed.coerce(true))

        val binding: ActionButtonBinding = DataBindingUtil.setContentView(
                this@GpsPermissionActivity,
                R.layout.activity_gps_permission)
        binding.setViewModel(features)
        binding.setPresenter(gpsPermissionViewModel)
        // Lets the binding follow this activity's lifecycle.
        binding.setLifecycleOwner(this)
    }

    override fun onDestroy() {
        // The activator is released before the subscriptions are disposed, and both happen before
        // super.onDestroy.
        get<GpsActivator>().release()
        disposables.dispose()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the settings screens. The page view is
        // tagged "permission" while permission is missing and "gps_activation" once it is granted.
        if (!permissionService.isPermissionGranted(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION)) {
            analytics.track(PageViewEvent("gps_permission", "permission"))
        } else {
            analytics.track(PageViewEvent("gps_permission", "gps_activation"))
        }
    }

    /**
     * Clears the first permission request flag when it is set.
     */
    private fun resetSettingsFlag() {
        // coerce(true) treats an unset flag as true, so an unset flag is also written as false here.
        if (settingsRepository.settings.firstTimeGpsPermissionDisplayed.coerce(true)) {
            // This is reached when the flag is true or unset. Either way it ends up stored as
            // false, so coerce(true) then yields false.
            settingsRepository.settings.firstTimeGpsPermissionDisplayed.set(false)
        }
    }

    /**
     * An inner class, so it can reach the activity's RESULT_CANCELED. The dispatcher calls start
     * with the request code it will match the result against.
     */
    private inner class ResolutionStarter constructor(private val resolvable: ResolvableApiException?) : ActivityResultStarter {
        override fun start(activity: Activity, requestCode: Int, resultHandler: ActivityResultListener) {
            try {
                // Shows the system dialog that can turn location on. Its result returns under the
                // given request code.
                resolvable!!.startResolutionForResult(activity, requestCode)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
                // Reporting a cancellation keeps the flow moving: onLocationSettingsResult
                // disables the presenter instead of waiting for a result that will never come.
                resultHandler.onActivityResult(RESULT_CANCELED, null)
            }

        }
    }
}
