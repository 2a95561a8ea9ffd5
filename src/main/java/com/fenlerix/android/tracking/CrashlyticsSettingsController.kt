/*
 * Keeps a cached crash-reporting flag in step with the app profile and saves changes to advanced
 * settings. register() subscribes the controller to service lifecycle events. When the Android
 * service is created, a task posted to the tracker thread handler replaces that listener with a
 * profile-update listener on "AppConfig" and syncs once. From then on, every profile update reads
 * the profile value again.
 */
package com.fenlerix.android.tracking

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.service.services.ServiceLifecycleObserver
import com.fenlerix.android.service.services.ServiceLifecycleObserver.ServiceLifecycleListener
import com.fenlerix.android.service.services.ServiceType
import com.fenlerix.android.settings.model.AdvancedSettings
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener
import app.scope.KoinComponent
import org.koin.core.component.get

class CrashlyticsSettingsController(private val application: CoyoteApplication,
                                    private val advancedSettings: AdvancedSettings,
                                    private val serviceLifecycleService: ServiceLifecycleObserver,
                                    private val globalJumpConfig: ProfileConfigManager)
    : UpdateProfileConfigListener, ServiceLifecycleListener, KoinComponent {

    /**
     * A stored null counts as enabled, so crash reporting is on until the first sync says
     * otherwise.
     */
    private var crashlyticsEnabled = advancedSettings.crashlyticsEnabled.get() ?: true

    private fun syncCrashlyticsEnabled() {
        val appProfile = globalJumpConfig.getAppProfile()
        val newValue = appProfile.isCrashlyticsEnabled()

        // The setting is written only on change, so repeated profile updates with the same value
        // leave it untouched.
        if (newValue != crashlyticsEnabled) {
            crashlyticsEnabled = newValue
            advancedSettings.crashlyticsEnabled.set(newValue)
        }
    }

    override fun onServiceCreated(type: ServiceType) {
        if (type == ServiceType.ANDROID) {
            // If the handler lookup returns null, nothing is posted and the controller keeps
            // listening to the service lifecycle.
            get<ThreadDispatcherService>().getHandler(ThreadDispatcherService.ThreadCallback.TRACKER_CONTROLLER)?.run {
                // once the Android service exists, stop following its lifecycle and follow the app profile instead
                post {
                    get<ServiceLifecycleObserver>().removeListener(this@CrashlyticsSettingsController)
                    application.getValriLin().addUpdateProfileListener("AppConfig", this@CrashlyticsSettingsController)
                    syncCrashlyticsEnabled()
                }
            }
        }
    }

    override fun onServiceDestroyed(type: ServiceType) {
        //Nothing is needed here
    }

    fun isCrashlyticsEnabled() = crashlyticsEnabled

    // follows the service lifecycle until the Android service is created
    fun register() {
        serviceLifecycleService.addListener(this)
    }

    override fun onProfilesUpdated(profileID: String) {
        syncCrashlyticsEnabled()
    }

}
