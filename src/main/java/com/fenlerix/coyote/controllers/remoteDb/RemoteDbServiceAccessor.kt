/*
 * Declares a start and a stop call for the remote database service.
 */
package com.fenlerix.coyote.controllers.remoteDb

interface RemoteDbServiceAccessor {

    fun start()

    fun stop()
}
