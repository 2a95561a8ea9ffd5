package com.cydavo.library.remoteDatabase.couchbase;

import app.map2.HereMapController;

/**
 * Dispatches one target plus a flag. The flag is a primitive and cannot be null, but target can
 * be.
 */
public final class BooleanArgRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final boolean flag;

    public BooleanArgRunnable(Object o, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = o;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                CouchbaseImpl.disconnectTask((CouchbaseImpl)target, flag);
                break;
            case 1:
                HereMapController.setEnabledState((HereMapController)target, flag);
                break;
            // Any index other than 0 or 1 reaches this branch.
            default:
                com.google.firebase.installations.c_2.c((com.google.firebase.installations.c_2)target, flag);
        }
    }
}
