package com.fenlerix.coyote.services.remoteDb

import com.fenlerix.coyote.commons.Credentials

/**
 * Gives the credentials of the profile remote database once the engine knows them.
 */
interface ProfileCredentialsAccessor {

    fun interface ProfileCredentialsListener {
        fun onCredentialsUpdated(credentials: Credentials?)
    }

    /**
     * The listener is called with the credentials as soon as they are known.
     */
    fun requestCredentials(listener: ProfileCredentialsListener)
}
