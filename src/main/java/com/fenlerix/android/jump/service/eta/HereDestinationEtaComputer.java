/*
 * Supplies ETA updaters backed by HERE routing. Each createETAUpdater call builds a new
 * HereEtaUpdater for the given destination and passes it the broadcast manager, settings and HERE
 * manager held here. Every updater therefore shares these three objects but keeps its own router
 * and location state.
 */
package com.fenlerix.android.jump.service.eta;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.jump.service.here.CoyoteHereManager;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.destination.DestinationETAComputer;
import com.fenlerix.coyote.services.destination.ETAUpdater;

/**
 * Creates ETA updaters that publish ETAs computed with and without traffic.
 */
public class HereDestinationEtaComputer implements DestinationETAComputer {

    private final CoyoteHereManager hereManager;
    private CustomLocalBroadcastManager broadcastManager;
    private ICoyoteSettings settings;

    public HereDestinationEtaComputer(CustomLocalBroadcastManager broadcastManager, ICoyoteSettings settings, CoyoteHereManager hereManager) {
        this.broadcastManager = broadcastManager;
        this.settings = settings;
        this.hereManager = hereManager;

    }

    @Override
    public ETAUpdater createETAUpdater(Destination destination, ETAUpdater.ETAUpdateListener listener) {
        // Each call returns a fresh updater that registers for location broadcasts at once, so the
        // caller must stop it to unregister.
        return new HereEtaUpdater(destination, listener, broadcastManager, settings, hereManager);
    }

}
