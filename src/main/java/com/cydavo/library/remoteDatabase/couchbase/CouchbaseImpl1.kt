/*
 * When run, hands a push-replication start to the CouchbaseImpl executor instead of running it on
 * the calling thread.
 */
package com.cydavo.library.remoteDatabase.couchbase

internal class CouchbaseImpl1(private val couchbase: CouchbaseImpl) : Runnable {
    override fun run() {

        couchbase.mExecutorService.submit(Runnable { couchbase.startPushReplication() })
    }
}
