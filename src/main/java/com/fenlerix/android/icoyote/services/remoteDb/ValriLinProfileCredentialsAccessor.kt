/*
 * Hands out profile credentials that the engine supplies once its service exists. The constructor
 * hooks a lifecycle listener into the core. When the service is created, each id and password the
 * profile manager reports replaces the stored credentials and answers all waiting requests.
 * Requests made after that are answered at once with the stored value.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.app.core.CoyoteCore
import com.fenlerix.android.app.core.ValriLinAccessor
import com.fenlerix.android.app.core.ValriLinLifeCycleListenerAdapter
import com.fenlerix.coyote.commons.Credentials
import com.fenlerix.coyote.services.remoteDb.ProfileCredentialsAccessor
import com.fenlerix.coyote.services.remoteDb.ProfileCredentialsAccessor.ProfileCredentialsListener

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ValriLinProfileCredentialsAccessor(valriLinAccessor : ValriLinAccessor)  : ProfileCredentialsAccessor {

    /**
     * Holds requests that are waiting for the first credentials. Each one is answered once and
     * then dropped.
     */
    private val listeners = ArrayList<ProfileCredentialsListener>()
    /**
     * Null until the profile manager first reports an id and password.
     */
    private var credentials: Credentials? = null

    private fun updateCredentials(id: String, password: String) {
        logger.debug( "updateCredentials" )
        credentials = Credentials(id, password)
        callbackAllListeners()
    }

    private fun callbackAllListeners() {
        logger.debug( "notifyCredentialsUpdated" )
        for (listener in listeners) {
            listener.onCredentialsUpdated( credentials )
        }
        // Clearing makes each request one-shot, so a listener gets no later credential updates
        // unless it asks again.
        listeners.clear()
    }

    /**
     * The accessor must be a CoyoteCore, or the cast throws.
     */
    init {
        (valriLinAccessor as CoyoteCore).addListener(ServiceLifeCycleListener())
    }

    override fun requestCredentials(listener: ProfileCredentialsListener) {
        logger.debug( "getProfileCredentials" )
        credentials?.let {
            listener.onCredentialsUpdated(it)
            return
        }
        listeners.add(listener)
    }

    private inner class ServiceLifeCycleListener : ValriLinLifeCycleListenerAdapter() {
        override fun onServiceCreated(service: ValriLin) {
            logger.debug( "onValueAssigned" )
            service.addProfileManagerListener { id, password -> updateCredentials(id, password) }
        }
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger("CredentialsAccessor")
    }
}
