package com.fenlerix.android.tracking

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.services.ServiceLifecycleService
import com.fenlerix.android.service.services.ServiceType
import com.fenlerix.android.settings.model.AdvancedSettings
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener

/**
 * This class is linked to the AppConfig profile & [ServiceLifecycleService]
 * to configure Firebase crashlytics according to the app config
 */
class FirebaseCrashlyticsRemoteEnabler(
    private val mApplication: CoyoteApplication,
    private val advancedSettings: AdvancedSettings,
    private val serviceLifecycleService: ServiceLifecycleService
) : UpdateProfileConfigListener, ServiceLifecycleService.ServiceLifecycleServiceListener {

    /**
     * Starts from the persisted setting and counts as enabled when nothing has been stored yet.
     */
    private var crashlyticsEnabled = advancedSettings.crashlyticsEnabledSetting().get() ?: true

    /**
     * Register this listener with required modules
     */
    private fun registerListeners() {
        (mApplication.serviceRepository() as MutableServiceRepository).get(ServiceLifecycleService::class.java).addListener(this)
        // Only the AppConfig profile triggers a re-check; the value is read once right away so a
        // config loaded before registering is still applied.
        mApplication.profileConfigManager().addUpdateProfileConfigListener("AppConfig", this)
        updateCrashlyticsEnabled()
    }

    /**
     * Get last known value from app config
     */
    private fun updateCrashlyticsEnabled() {
        val persistedConfig = mApplication.persistedConfig()
        val appConfig = persistedConfig.appConfig()
        val enabled = appConfig.isCrashlyticsEnabled
        // The setting is written only when the value changes, so repeated profile updates with the
        // same value do not rewrite it.
        if (enabled != crashlyticsEnabled) {
            crashlyticsEnabled = enabled
            advancedSettings.crashlyticsEnabledSetting().set(enabled)
        }
    }

    /**
     * True if Firebase should be non disabled, according to app config
     */
    fun isCrashlyticsEnabled(): Boolean = crashlyticsEnabled

    override fun onServiceStarted(type: ServiceType) {
        // Registration runs on the TRACKER_CONTROLLER handler once the ANDROID service starts; if
        // handlerFor returns null, nothing is registered.
        if (type == ServiceType.ANDROID) {
            (mApplication.serviceRepository() as MutableServiceRepository).get(ThreadDispatcherService::class.java).handlerFor(ThreadDispatcherService.ThreadCallback.TRACKER_CONTROLLER)?.post(Runnable { registerListeners() } )
        }
    }

    override fun onServiceStopped(type: ServiceType) {
        // Ignored
    }

    /**
     * Clean associated ressources
     */
    fun unregisterListener() {
        serviceLifecycleService.removeListener(this)
        mApplication.profileConfigManager().removeUpdateProfileConfigListener("AppConfig", this)
    }

    /**
     * Receives config modification
     * If any profile is modified, we request to check config modification
     */
    override fun onProfilesUpdated(profileID: String) {
        updateCrashlyticsEnabled()
    }
}
