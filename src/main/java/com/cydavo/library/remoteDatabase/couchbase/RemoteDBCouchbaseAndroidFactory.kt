/*
 * Returns one shared CouchbaseImpl per bucket and database name pair, caching instances in a
 * companion map that every factory instance shares.
 */
package com.cydavo.library.remoteDatabase.couchbase

import android.content.Context
import com.fenlerix.libraries.remotedb.common.configuration.Configuration
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseFactoryInterface
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface

class RemoteDBCouchbaseAndroidFactory(private val mContext: Context) : RemoteDatabaseFactoryInterface {
    companion object {
        private val couchbaseDatabases = HashMap<String, RemoteDatabaseInterface>()
    }

    override fun build(configuration: Configuration): RemoteDatabaseInterface {
        // The key joins the bucket and database names with an underscore: bucket "maps" and
        // database "alerts" give "maps_alerts".
        val databaseKey = configuration.bucketName + "_" + configuration.databaseName
        var database = couchbaseDatabases[databaseKey]

        if (database == null) {
            // Only the first build for a key uses this factory's Context; later builds, even from
            // another factory, return the cached instance.
            database = CouchbaseImpl(mContext, configuration)

            couchbaseDatabases[databaseKey] = database

        }

        return database
    }
}
