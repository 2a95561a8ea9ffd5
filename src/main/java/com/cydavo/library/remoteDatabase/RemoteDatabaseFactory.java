/*
 * Loads the RemoteDatabase native library once, when the class is initialised. It then builds
 * remote database objects backed by a Couchbase or a Firebase implementation. Each object gets the
 * context passed to the constructor and the caller's configuration.
 */
package com.cydavo.library.remoteDatabase;

import android.content.Context;
import android.util.Log;

import com.fenlerix.libraries.remotedb.common.configuration.Configuration;
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface;
import com.cydavo.library.remoteDatabase.couchbase.CouchbaseImpl;
import com.cydavo.library.remoteDatabase.firebase.FirebaseImpl;

public class RemoteDatabaseFactory {
    private static final String TAG = "RemoteDatabaseFactory";

    private Context mContext = null;

    //Static block to load the Shared Library, only once
    static {
        // A failed load is logged, not thrown, so the class still initialises. Any native method
        // that depends on this library then throws UnsatisfiedLinkError when it is called.
        try {
            System.loadLibrary("RemoteDatabase");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, new StringBuilder().append("Error loading RemoteDatabase lib : ").append(e).toString(), e);
        }
    }

    public RemoteDatabaseFactory(Context applicationContext) {
        mContext = applicationContext;
    }

    /**
     * Each call builds a new instance. Nothing is cached or shared between calls.
     */
    public RemoteDatabaseInterface getCouchBaseRemoteDatabase(Configuration pDatabaseConfiguration) {
        return new CouchbaseImpl(mContext, pDatabaseConfiguration);
    }

    public RemoteDatabaseInterface getFireBaseRemoteDatabase(Configuration pDatabaseConfiguration) {
        return new FirebaseImpl(mContext, pDatabaseConfiguration);
    }
}
