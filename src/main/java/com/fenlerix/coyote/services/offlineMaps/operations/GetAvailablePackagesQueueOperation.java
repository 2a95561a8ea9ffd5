/*
 * Supplies the available map package to its listener, using the one already cached by the service
 * when there is one. execute either answers at once from service.getCurrentPackage or calls
 * provider.getAvailablePackages with this object as the callback. A successful answer is stored
 * back into the service, so later runs take the cached path. Each path ends with
 * service.onOperationFinished, and equality rests on the listener alone.
 */
package com.fenlerix.coyote.services.offlineMaps.operations;

import com.fenlerix.coyote.services.offlineMaps.InternalOfflineMapsService;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListener;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.GetAvailablePackageListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetAvailablePackagesQueueOperation implements OfflineMapServiceQueueOperation, GetAvailablePackageListener {
    private static Logger logger = LoggerFactory.getLogger(GetAvailablePackagesQueueOperation.class);

    private OfflineMapsOperatorListener listener;
    private InternalOfflineMapsService service;

    public GetAvailablePackagesQueueOperation(OfflineMapsOperatorListener listener,
                                              InternalOfflineMapsService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void execute(OfflineMapsProvider provider) {
        logger.debug("Retrieving available packages");

        MapPackage currentPackage = service.getCurrentPackage();
        // A cached package skips the provider: the listener gets the package and the operation
        // finishes inside execute itself. The return keeps the provider from being called after
        // the finish.
        if (currentPackage != null) {
            listener.onPackageUpdated(currentPackage);
            service.onOperationFinished(this);
            return;
        }

        provider.getAvailablePackages(this);
    }

    @Override
    public void addListener(OfflineMapsOperatorListener listener) {
        // Listener useless for this operation
    }

    @Override
    public void onPackageAvailable(MapPackage mapPackage) {
        logger.debug("Available packages retrieval complete");

        // The package is cached before the listener runs, so anything the listener starts that
        // reads the service already finds it.
        service.setCurrentPackage(mapPackage);
        listener.onPackageUpdated(mapPackage);
        service.onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError error) {
        // No package is tied to this error, so null is passed for the package argument.
        listener.onError(error, null);
        service.onOperationFinished(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetAvailablePackagesQueueOperation that = (GetAvailablePackagesQueueOperation)o;

        return listener != null ? listener.equals(that.listener) : that.listener == null;
    }

    @Override
    public int hashCode() {
        return listener != null ? listener.hashCode() : 0;
    }
}
