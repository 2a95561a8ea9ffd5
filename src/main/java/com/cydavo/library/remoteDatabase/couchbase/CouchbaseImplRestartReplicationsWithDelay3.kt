/*
 * When run, submits a pull-replication start to the CouchbaseImpl executor if isPull is true, and
 * a push start otherwise.
 */
package com.cydavo.library.remoteDatabase.couchbase

internal class CouchbaseImplRestartReplicationsWithDelay3(private val couchbase: CouchbaseImpl, private val isPull: Boolean) : Runnable {

    override fun run() {
        couchbase.mExecutorService.submit(if (isPull) Runnable { couchbase.startPullReplication() } else Runnable { couchbase.startPushReplication() })
    }
}
