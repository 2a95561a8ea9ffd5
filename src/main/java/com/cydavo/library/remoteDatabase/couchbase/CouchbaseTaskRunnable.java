/*
 * Runs one of two CouchbaseImpl steps on the held instance: index 0 calls its forcePullReplication
 * method, and any other index passes the instance to the static notifyLocalDatabaseReadyTask.
 */
package com.cydavo.library.remoteDatabase.couchbase;

public final class CouchbaseTaskRunnable implements Runnable {
    public final int caseIndex;

    public final CouchbaseImpl couchbase;

    public CouchbaseTaskRunnable(CouchbaseImpl couchbase, int caseIndex) {
        this.caseIndex = caseIndex;
        this.couchbase = couchbase;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                couchbase.forcePullReplication();

                break;
            default:
                CouchbaseImpl.notifyLocalDatabaseReadyTask(couchbase);
        }
    }
}
