/*
 * Runs one of two CouchbaseImpl actions chosen by the index fixed at construction: index 0 passes
 * the held instance to the static notifyDisconnectSuccessTask, and any other index wraps it in a
 * CouchbaseImpl1 and runs that at once on the current thread.
 */
package com.cydavo.library.remoteDatabase.couchbase;

/**
 * Implementation du wrapper de {@link Runnable} pour {@link CouchbaseImpl}.
 */
public final class CouchbaseImplRunnable implements Runnable {

    public final int caseIndex;
    public final CouchbaseImpl couchbase;

    public CouchbaseImplRunnable(CouchbaseImpl couchbase, int caseIndex) {
        this.caseIndex = caseIndex;
        this.couchbase = couchbase;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                CouchbaseImpl.notifyDisconnectSuccessTask(couchbase);

                break;

            default:
                new CouchbaseImpl1(couchbase).run();

                break;
        }
    }
}
