/*
 * Keeps a mutable table of remote document IDs for a document provider to read, seeded with fixed
 * prefixes at construction and extended with profile keys from the ValriLin service. When the
 * service provider reports a new ValriLin, the inner listener moves the profile update listener
 * onto it and refreshes the IDs. Later "UnlockConfig" changes refresh them again through
 * onUnlockConfigChanged. Each refresh ends by invoking the single callback set through
 * setSessionListener, so consumers can rebuild from the updated table.
 */
package com.fenlerix.android.service.remoteDb

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.configuration.CouchbaseConfiguration
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentIdProvider
import com.fenlerix.libraries.common.provider.MutableDocumentDocumentIdProvider
import app.service.NoOpServiceListener
import app.service.ServiceProvider
import log.LogDelegate

class CouchbaseProfileConfiguration(private val configuration: CouchbaseConfiguration,
                                    private val valriLinAccessor: ServiceProvider) : DocumentProviderSetup {

    /**
     * Null until the first onServiceCreated; while null, refreshDocumentIds does nothing and only
     * the default entries exist.
     */
    private var valriLin: ValriLin? = null
    /**
     * Holds only one callback; a later setSessionListener call replaces the earlier one.
     */
    private var updateCallback: (() -> Unit)? = null
    private val documentIdProvider : MutableDocumentDocumentIdProvider<CoyoteDocumentId> = MutableDocumentDocumentIdProvider()
    private val configListener = ProfileUpdateAdapter(this)


    init {
        // Defaults are written before the service listener is registered, so they are in place
        // before any refresh.
        loadDefaultDocumentIds()
        // Create service listener
        valriLinAccessor.addListener(ServiceCreatedListener())
    }

    private fun loadDefaultDocumentIds() {
       // load default document ids while service is unreachable
        documentIdProvider.put(CoyoteDocumentId.ALERT_EVENT_TYPES, "alert_profile_")
        documentIdProvider.put(CoyoteDocumentId.USER_EVENT_TYPES, "declaration_profile_")
        documentIdProvider.put(CoyoteDocumentId.CONFIRMATION_VOCAL_PROFILES, "vocal_confirmation_generic_profile_")
        documentIdProvider.put(CoyoteDocumentId.DECLARATION_VOCAL_PROFILES, "vocal_declaration_profile_semvox_")
    }

    private fun getValriLin(): ValriLin? {
        return valriLin
    }

   private inner class ServiceCreatedListener : NoOpServiceListener() {
        override fun onServiceCreated(service: ValriLin) {
            LogDelegate.warn("onServiceCreated")
            // Detaches the update listener from the previous service, if any, so a replaced
            // service no longer drives refreshes; on the first call the previous value is null and
            // nothing is removed.
            this@CouchbaseProfileConfiguration.getValriLin()?.removeUpdateProfileListener("UnlockConfig",configListener)
            this@CouchbaseProfileConfiguration.valriLin = service
            this@CouchbaseProfileConfiguration.getValriLin()?.addUpdateProfileListener("UnlockConfig",configListener)
            // Reload documentid list on this point
            refreshDocumentIds()
        }
    }

    // Called by ProfileUpdateAdapter
    fun onUnlockConfigChanged(key: String) {
        // reload document IDs
        if ("UnlockConfig" == key) {
            refreshDocumentIds()
        }
    }

    private fun refreshDocumentIds() {
        getValriLin()?.let { valriLin ->
            val config = valriLin.unlockProfileModel
            // Only the alert key gets a suffix; for example, an alertConfigKey of "alerts" is
            // stored as "alerts_v3".
            val alertProfile = config.alertConfigKey + "_v3"
            val declarationConfigKey = config.declarationConfigKey
            val abTestConfigKey = config.abTestsConfigKey

            LogDelegate.warn("updating observables values : [alertProfile -> " +
                    alertProfile + "] [declarationProfile -> " + declarationConfigKey + "] [abTest -> "
                    + abTestConfigKey + "]")

            // These three IDs differ from the four defaults, so refreshes never overwrite the
            // defaults.
            documentIdProvider.put(CoyoteDocumentId.ALERT_PROFILES,alertProfile)
            documentIdProvider.put(CoyoteDocumentId.DECLARATION_PROFILES,declarationConfigKey)
            documentIdProvider.put(CoyoteDocumentId.AB_TESTING,abTestConfigKey)

            // Notify the registered listener
            updateCallback?.invoke()
        }
    }

    // DocumentProviderSetup part
    override fun setSessionListener(callback: () -> Unit) {
        this.updateCallback = callback
    }

    override fun getDocumentIdProvider(): DocumentIdProvider<CoyoteDocumentId> {
        return this.documentIdProvider
    }
}
