/*
 * Start and stop hooks for listening to alert database events.
 */
package com.fenlerix.android.data.alerting

interface AlertDatabaseListenerHandler {
    fun start()
    fun stop()
}
