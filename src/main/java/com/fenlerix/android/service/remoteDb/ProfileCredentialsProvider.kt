/*
 * Holds the latest login and password and hands them to listeners, answering at once when they are
 * known and otherwise queuing the request. Each ValriLin the service provider creates gets a
 * CredentialsUpdateListener, whose updates land in updateCredentials.
 */
package com.fenlerix.android.service.remoteDb

import com.fenlerix.android.app.ValriLin
import app.service.NoOpServiceListener
import app.service.ServiceProvider
import app.util.LocaleTag
import soltetia.ListenerHolder
import log.LogDelegate

class ProfileCredentialsProvider(valriLinAccessor: ServiceProvider) : ListenerHolder {

    private var credentials: LocaleTag? = null
    /**
     * Each queued listener is called once, on the next update, and then dropped; a listener added
     * twice is called twice.
     */
    private val pendingListeners: ArrayList<ListenerHolder.Listener> = arrayListOf()

    init {
         valriLinAccessor.addListener(CredentialsServiceListener())
    }

    // External credentials update
    fun updateCredentials(login: String, password: String) {
        LogDelegate.warn("updateCredentials")
        credentials = LocaleTag(login,password)
        notifyCredentialsUpdated()
    }

    private fun notifyCredentialsUpdated() {
        LogDelegate.warn("notifyCredentialsUpdated")
        credentials?.let { creds ->
            pendingListeners.forEach { listener -> listener.onChanged(creds) }
            // Because the queue is cleared, later credential updates reach only listeners queued
            // afterwards; listeners answered immediately are never kept either.
            pendingListeners.clear()
        }
    }

    // Listener part
    // invoked by ProfileRemoteDbManager
    fun requestCredentials(listener: ListenerHolder.Listener) {
        LogDelegate.warn("getProfileCredentials")
        val creds = credentials
        if (creds != null) {
            listener.onChanged(creds)
        } else {
            pendingListeners.add(listener)
        }
    }

    // ValriLin part

   private inner class CredentialsServiceListener : NoOpServiceListener() {
        override fun onServiceCreated(service: ValriLin) {
            LogDelegate.warn("onValueAssigned")
            service.addProfileManagerListener(CredentialsUpdateListener(this@ProfileCredentialsProvider))
        }
    }
}
