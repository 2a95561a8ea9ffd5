package com.fenlerix.coyote.services.destination;

/**
 * Returns an updater for the given destination; its ETA updates go to the listener passed here.
 */
public interface DestinationETAComputer {

    /**
     * Create an ETA updater to get an estimated arrival time to destination
     *
     * @param destination the destination
     * @param etaUpdateListener the listener which will be triggered to update the ETA.
     * @return the ETA updater service
     */
    ETAUpdater createEtaUpdater(Destination destination, ETAUpdater.ETAUpdateListener etaUpdateListener);
}
