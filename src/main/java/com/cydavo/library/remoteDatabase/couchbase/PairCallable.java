/*
 * Defers one of two value-returning setup calls. Index 0 passes a CouchbaseImpl and a Couchbase
 * Lite Manager to createDatabaseAndStartReplicationsTask, and any other index initializes an
 * AppInitializer with an Android Context. Either way, call() returns whatever that helper returns.
 */
package com.cydavo.library.remoteDatabase.couchbase;

import android.content.Context;

import com.couchbase.lite.Manager;
import com.fenlerix.android.app.AppInitializer;

import java.util.concurrent.Callable;

public final class PairCallable implements Callable {
    public final Object first;
    public final Object second;

    @Override
    public final Object call() {
        switch (caseIndex) {
            case 0:
                return CouchbaseImpl.createDatabaseAndStartReplicationsTask((CouchbaseImpl) first, (Manager) second);
            default:
                return AppInitializer.initialize((AppInitializer)first, (Context)second);
        }
    }

    /**
     * Declared after call() but assigned in the constructor like the other fields; the order of
     * declaration has no effect.
     */
    public final int caseIndex;


    public PairCallable(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }
}
