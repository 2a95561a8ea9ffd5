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
                ((CouchbaseImpl) target).disconnect(flag);
                break;
            case 1:
                HereMapController.reapplyMapType((HereMapController) target, flag);
                break;
            // Any index other than 0 or 1 reaches this branch. The app creates this task with 0 or
            // 1 only; the other task the shrinker merged in here (a refresh of the Firebase
            // installations library, index 2) runs inside that library, which is not in this build.
            default:
                throw new IllegalArgumentException("No task with index " + caseIndex);
        }
    }
}
