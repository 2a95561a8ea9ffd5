/*
 * Keeps a mutable map from CoyoteDocumentId to Couchbase document id strings. Four fixed prefixes
 * are set at construction, and three profile ids are refreshed from the current ValriLin's
 * unlockProfileModel. A lifecycle listener on the accessor tracks the current service, moves the
 * "UnlockConfig" config listener to it and refreshes the ids for each new service. The config
 * listener refreshes them again whenever the unlock config changes. After each refresh the single
 * registered callback runs, so a consumer can re-read the ids.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import com.lordevia.android.CouchbaseConfiguration
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.app.core.CoyoteCore
import com.fenlerix.android.app.core.ValriLinAccessor
import com.fenlerix.android.app.core.ValriLinLifeCycleListenerAdapter
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentIdProvider
import com.fenlerix.libraries.common.provider.MutableDocumentDocumentIdProvider
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener
import org.slf4j.LoggerFactory

/**
 * Provides the profile document ids, updated from the unlock profile config of the current service.
 */
class ValriLinProfileProviderConfiguration(
        private val couchbaseConfiguration: CouchbaseConfiguration,
        private val valriLinAccessor: ValriLinAccessor) : ProfileProviderConfiguration {
    /**
     * Handed out as-is by getDocumentIdProvider, so callers see later puts on the same instance.
     */
    private val documentIdProvider = MutableDocumentDocumentIdProvider<CoyoteDocumentId>()
    private val updateProfileConfigListener : UpdateProfileConfigListener
    /**
     * Only one callback is kept, and addUpdateCallback replaces any earlier one.
     */
    private var callback : (()->Unit)? = null

    companion object {
        private val logger = LoggerFactory.getLogger("ProfileConfiguration")
    }

    /**
     * The accessor must be a CoyoteCore, or the cast below throws ClassCastException during
     * construction.
     */
    init {
        documentIdProvider.put(CoyoteDocumentId.ALERT_EVENT_TYPES,"alert_profile_")
        documentIdProvider.put(CoyoteDocumentId.USER_EVENT_TYPES,"declaration_profile_")
        documentIdProvider.put(CoyoteDocumentId.CONFIRMATION_VOCAL_PROFILES,"vocal_confirmation_generic_profile_")
        documentIdProvider.put(CoyoteDocumentId.DECLARATION_VOCAL_PROFILES,"vocal_declaration_profile_semvox_")
        (valriLinAccessor as CoyoteCore).addListener(ServiceLifeCycleListener())
        updateProfileConfigListener = UpdateProfileConfigListener {
            // Config changes under any other name are ignored.
            if ("UnlockConfig" == it) {
                updateObservables()
            }
        }
    }

    private var service : ValriLin? = null

    private inner class ServiceLifeCycleListener : ValriLinLifeCycleListenerAdapter() {
        override fun onServiceCreated(service: ValriLin) {
            logger.debug("onServiceCreated")
            // Detaching from the previous service first means only the current service can trigger
            // updates.
            this@ValriLinProfileProviderConfiguration.service?.removeConfigListener("UnlockConfig",updateProfileConfigListener)
            this@ValriLinProfileProviderConfiguration.service = service
            this@ValriLinProfileProviderConfiguration.service?.addConfigListener("UnlockConfig",updateProfileConfigListener)
            // Refreshes at once, so the ids match the new service without waiting for a config
            // change.
            updateObservables()
        }
    }

    override fun getDocumentIdProvider(): DocumentIdProvider<CoyoteDocumentId> {
        return documentIdProvider
    }

    private fun updateObservables() {
        // Until a service has been created this does nothing, and the callback does not run.
        service?.let {
            val coyoteFeatureProfile = it.unlockProfileModel
            // Only the alert key gets the configuration suffix: alertConfigKey "x" with
            // profileSuffix "_y" gives "x_y". The declaration and A/B test keys are used
            // unchanged.
            val alertProfile = coyoteFeatureProfile.alertConfigKey + couchbaseConfiguration.profileSuffix
            val declarationProfile = coyoteFeatureProfile.declarationConfigKey
            val abTest = coyoteFeatureProfile.abTestsConfigKey
            logger.debug("updating observables values : [alertProfile -> $alertProfile] [declarationProfile -> $declarationProfile] [abTest -> $abTest]")
            documentIdProvider.put(CoyoteDocumentId.ALERT_PROFILES,alertProfile)
            documentIdProvider.put(CoyoteDocumentId.DECLARATION_PROFILES,declarationProfile)
            documentIdProvider.put(CoyoteDocumentId.AB_TESTING,abTest)
            // Runs after all three puts, so the callback sees a consistent set of ids.
            callback?.invoke()
        }
    }

    /**
     * The callback is not invoked on registration; it first runs on the next update.
     */
    override fun addUpdateCallback(callback : () -> Unit) {
        this.callback = callback
    }
}
