/*
 * Bridges database status and document-access events into native code: every listener method and
 * both interface setters are external, so the Kotlin class holds no logic of its own. The native
 * library must be loaded before any of them is called, or the JVM throws UnsatisfiedLinkError;
 * RemoteDBCouchbaseAndroidNativeFactory attempts that load and registers an instance as both
 * listener kinds.
 */
package com.cydavo.library.remoteDatabase

import com.fenlerix.libraries.remotedb.common.database.DatabaseDocumentAccessListener
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener

class RemoteDatabaseImpl : DatabaseStatusListener, DatabaseDocumentAccessListener {

    /**
     * Not read or written by the Kotlin code here.
     */
    private var mRemoteDatabaseInterface : Long = 0

    external override fun onConnectSuccess()

    external override fun onReplicationFailed(errorNumber: Int, isRetryPossible: Boolean)

    external override fun onDisconnectSuccess()

    external override fun onDatabaseInitFailed(errorMessage : String)

    external override fun onDatabaseCorrupted(errorMessage: String)

    external override fun onAuthenticationFailed()

    external override fun onLocalDataReady()

    external override fun onPushReplicationEnded()

    external override fun onPullReplicationEnded(success: Boolean)

    external override fun onParseFailed(value: java.util.HashMap<String, Any?>)

    external override fun onDocumentUpdatedWithMap(documentId: String, value: java.util.HashMap<String, Any?>)

    external override fun onDocumentUpdated(documentId: String, value : String)

    external override fun onDocumentDeleted(documentId : String)

    external override fun onDocumentPurged(documentId: String)

    external fun setStubInterface()

    external fun setEmptyInterface()

}
