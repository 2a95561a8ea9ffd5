/*
 * Packs three objects and an index into a Runnable for calls that need a receiver and two
 * arguments. Index 0 fetches one document from a CouchbaseImpl and reports it to the
 * DocumentSelected in third. Index 1 asks a DefaultAlertingService for alert events along a List
 * and hands them to a callback. Any other index registers an update-profile listener on a
 * ValriLinImpl under a String.
 */
package com.cydavo.library.remoteDatabase.couchbase;

import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback;
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;

import com.fenlerix.android.icoyote.services.alerting.DefaultAlertingService;
import app.valrilin.ValriLinImpl;

import java.util.List;

public final class TripleArgRunnable implements Runnable {

    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleArgRunnable(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public final void run() {
        switch (caseIndex) {
            // second is the String passed as the document argument and third the DocumentSelected
            // handed to getDocument.
            case 0:
                ((CouchbaseImpl) first).getDocument((String) second, (DocumentSelected) third);
                break;

            case 1:
                DefaultAlertingService.getAlertEventsFromRouteAsync((DefaultAlertingService) first, (List) second, (AlertEventsFromRouteCallback) third);
                break;

            // Any index other than 0 or 1 lands here, so first, second and third must then be a
            // ValriLinImpl, a String and an UpdateProfileConfigListener.
            default:
                ValriLinImpl.registerUpdateProfileListener((ValriLinImpl) first, (String) second, (UpdateProfileConfigListener) third);
        }
    }
}
