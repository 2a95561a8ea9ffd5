/*
 * Callbacks for database lifecycle and replication status: init failure, corruption,
 * authentication failure, replication errors, push or pull end, and connect or disconnect success.
 */
package com.fenlerix.libraries.remotedb.common.database

interface DatabaseStatusListener {
    fun onLocalDataReady()
    fun onDatabaseInitFailed(error: String)
    fun onDatabaseCorrupted(error: String)
    fun onAuthenticationFailed()
    fun onReplicationFailed(errorCode: Int, isPushOrPull: Boolean)
    fun onPushReplicationEnded()
    fun onPullReplicationEnded(hasPulledChanges: Boolean)
    fun onConnectSuccess()
    fun onDisconnectSuccess()
}
