/*
 * Forwards credentials received from the profile manager to a ProfileCredentialsProvider through
 * updateCredentials.
 */
package com.fenlerix.android.service.remoteDb

import com.fenlerix.library.common.listener.remoteDb.ProfileManagerListener

class CredentialsUpdateListener(val manager: ProfileCredentialsProvider) : ProfileManagerListener {

    override fun onCredentialsUpdated(username: String, password: String) {
        manager.updateCredentials(username,password)
    }
}
