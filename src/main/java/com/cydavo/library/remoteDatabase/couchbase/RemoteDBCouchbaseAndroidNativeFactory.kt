/*
 * Loads the RemoteDatabase native library once, when the class is initialized. Each build then
 * creates a new CouchbaseImpl without caching it and wires a fresh RemoteDatabaseImpl to receive
 * that database's status and document-access events in native code.
 */
package com.cydavo.library.remoteDatabase.couchbase

import android.content.Context
import android.util.Log
import com.cydavo.library.remoteDatabase.RemoteDatabaseImpl
import com.fenlerix.libraries.remotedb.common.configuration.Configuration
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseFactoryInterface
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface

class RemoteDBCouchbaseAndroidNativeFactory(private val mContext: Context) : RemoteDatabaseFactoryInterface {

    companion object {
        private val TAG = "RemoteDatabaseFactory"

        init {
            try {
                System.loadLibrary("RemoteDatabase")
            } catch (e: UnsatisfiedLinkError) {
                // The load failure is logged; the error is not rethrown
                Log.e(TAG, "Failed to load native library RemoteDatabase", e)
            }
        }
    }

    override fun build(configuration: Configuration): RemoteDatabaseInterface {
        val couchbase = CouchbaseImpl(mContext, configuration)
        val mRemoteDatabaseListener = RemoteDatabaseImpl()
        // The same RemoteDatabaseImpl object is registered for both roles, so one native bridge
        // receives every event from this database.
        couchbase.addStatusListener(mRemoteDatabaseListener)
        couchbase.addDocumentAccesListener(mRemoteDatabaseListener)

        return couchbase
    }
}
