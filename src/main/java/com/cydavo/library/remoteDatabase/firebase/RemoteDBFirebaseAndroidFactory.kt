/*
 * Builds FirebaseImpl instances for the shared remote-database factory interface, passing on the
 * stored Android context.
 */
package com.cydavo.library.remoteDatabase.firebase

import android.content.Context
import android.util.Log

import com.fenlerix.libraries.remotedb.common.configuration.Configuration
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseFactoryInterface
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface

class RemoteDBFirebaseAndroidFactory(private val mContext: Context) : RemoteDatabaseFactoryInterface {

    override fun build(configuration: Configuration): RemoteDatabaseInterface {
        return FirebaseImpl(mContext, configuration)
    }

    companion object {
        private const val TAG = "RemoteDatabaseFactory"

        /**
         * Runs once when the class is loaded, loading the native RemoteDatabase library; a missing
         * library is logged under TAG instead of thrown, so build still works.
         */
        init {
            try {
                System.loadLibrary("RemoteDatabase")
            } catch (error : UnsatisfiedLinkError) {
                Log.e(TAG, "Error loading RemoteDatabase lib : $error")
            }
        }
    }
}
