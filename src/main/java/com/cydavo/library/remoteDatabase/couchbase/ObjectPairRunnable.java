/*
 * Holds two objects and an index so that one of eleven two-argument actions can be deferred as a
 * plain Runnable. run() picks the branch by index, casts first and second to that branch's types
 * and makes the one call. Several branches register listeners on a ValriLinImpl or a
 * ValriLinAPIImpl, and the others act on a CouchbaseImpl, a login request, a state machine, an
 * overlay or a search bar. The index and the argument types must match, because a wrong pair only
 * fails at run time with ClassCastException.
 */
package com.cydavo.library.remoteDatabase.couchbase;

import android.app.Activity;
import android.view.View;

import com.fenlerix.android.mobile.services.login.LoginRequest;
import com.fenlerix.android.mobile.services.login.ThreadedLoginRequest;
import com.fenlerix.android.service.ThreadSafeStateMachine;
import com.fenlerix.androidCommons.services.dialog.OverlayActivityLifeCycleListener;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.common.listener.NetworkServerListener;
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener;
import com.fenlerix.library.common.listener.remoteDb.RemoteDbStatusListener;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.navigation.views.search.SearchBar;

import drowsiness.DrowsinessNotificationListener;

import app.valrilin.ValriLinImpl;
import app.activityrequest.RequestDispatcher;
import dialog.DialogBuilder;

public final class ObjectPairRunnable implements Runnable {
    /**
     * Selects the branch; every value other than 0 to 9 reaches the SearchBar branch.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (caseIndex) {
            // The String in second is passed unchanged to purgeDocument on the CouchbaseImpl in
            // first.
            case 0:
                ((CouchbaseImpl) first).purgeDocument((String) second);
                break;
            case 1:
                // Unlike case 5, which registers a listener, this case unregisters one, here a
                // NetworkServerListener.
                ValriLinImpl.unregisterNetworkServerListener((ValriLinImpl) first, (NetworkServerListener) second);
                break;
            case 2:
                ValriLinAPIImpl valriLinAPI = (ValriLinAPIImpl) first;
                ScoutDataListener scoutDataListener = (ScoutDataListener) second;

                valriLinAPI.addScoutDataListener(scoutDataListener);

                break;

            // create() is called when run() executes, not when the task is built, so the dialog is
            // created on whichever thread runs this task and is then queued on the
            // RequestDispatcher.
            case 6:
                ((RequestDispatcher) first).enqueueDialog(((DialogBuilder) second).create());

                break;

            case 3:
                ValriLinAPIImpl valriLinAPI1 = (ValriLinAPIImpl)first;
                DrowsinessNotificationListener drowsinessNotificationListener = (DrowsinessNotificationListener)second;

                valriLinAPI1.addDrowsinessNotificationListener(drowsinessNotificationListener);
                break;

            case 4:
                ValriLinAPIImpl valriLinAPI2 = (ValriLinAPIImpl)first;
                AlertDatabaseListener alertDatabaseListener = (AlertDatabaseListener)second;

                valriLinAPI2.addAlertDatabaseListener(alertDatabaseListener);

                break;

            case 5:
                ValriLinImpl.registerRemoteDbStatusListener((ValriLinImpl) first, (RemoteDbStatusListener) second);

                break;

            // The callback in second goes straight to login, so its results arrive through that
            // callback and not through this task.
            case 7:
                ((ThreadedLoginRequest) first).login((LoginRequest.LoginCallback) second);
                break;

            // The CoyoteEvent in second is delivered through the state machine's onEvent at the
            // moment the task runs.
            case 8:
                ((ThreadSafeStateMachine) first).onEvent((CoyoteEvent) second);
                break;

            case 9:
                OverlayActivityLifeCycleListener.addOverlayView((OverlayActivityLifeCycleListener) first, (Activity) second);
                break;

            default:
                // Any index other than 0 to 9 reaches this branch, so first must be a SearchBar
                // and second the View handed to showKeyboard.
                SearchBar.showKeyboard((SearchBar) first, (View) second);
        }
    }

    /**
     * The arguments are kept as given; their types are checked only by the casts in run().
     */
    public ObjectPairRunnable(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

}
