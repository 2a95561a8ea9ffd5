/*
 * Packs a CouchbaseImpl and an index into a Runnable so that either of two follow-up steps can be
 * queued, with the choice made only when run() executes against the captured instance.
 */
package com.cydavo.library.remoteDatabase.couchbase;

public final class CouchbaseRestartRunnable implements Runnable {
    public final int caseIndex;
    public final CouchbaseImpl couchbase;

    public CouchbaseRestartRunnable(CouchbaseImpl couchbase, int caseIndex) {
        this.caseIndex = caseIndex;
        this.couchbase = couchbase;
    }

    @Override
    public final void run() {
        // Index 0 notifies that the connection succeeded. Every other index starts pull
        // replication through CouchbaseImplRestartReplicationsWithDelay3.
        switch (caseIndex) {
            case 0:
                CouchbaseImpl.notifyConnectSuccessTask(couchbase);

                break;

            default:
                // run() is called directly, so this step executes on the current thread instead of
                // being queued again.
                new CouchbaseImplRestartReplicationsWithDelay3(couchbase, true).run();
        }
    }
}
