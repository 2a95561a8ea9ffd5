package com.fenlerix.android.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** The engine's service as the app starts it, for the tests that run through the engine. */
public final class StartedEngine {

    private StartedEngine() {
    }

    /**
     * Creates the engine's service as the startup sequence has it created and starts the engine as its state machine
     * does on reaching COYOTE_SERVICE, after Android's sticky network state (the engine's start starts the network
     * monitor that the service's destroy stops). Destroy the service after the test, else its traffic timer ticks on
     * into the next test's app.
     */
    public static ServiceController<? extends Service> start(MobileApplication app) {
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.createValriLin();
        ServiceController<? extends Service> engine = Robolectric.buildService(app.getServiceClass(), shadowOf(app).getNextStartedService()).create();
        app.startValriLin();
        return engine;
    }
}
