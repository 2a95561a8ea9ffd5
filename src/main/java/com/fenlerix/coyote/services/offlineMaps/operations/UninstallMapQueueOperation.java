/*
 * Removes one installed map package through the provider and updates the package's fields to
 * match. execute hands the package to provider.uninstallPackage with this object as the callback.
 * On success the package becomes NOT_INSTALLED and the listener receives onUpdateFinished; on
 * error the listener receives the error with the package. Both paths reset the package operation
 * to NONE and then tell the service the operation finished.
 */
package com.fenlerix.coyote.services.offlineMaps.operations;

import com.fenlerix.coyote.services.offlineMaps.InternalOfflineMapsService;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListener;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;
import com.fenlerix.coyote.services.offlineMaps.provider.UninstallMapPackageListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UninstallMapQueueOperation implements OfflineMapServiceQueueOperation, UninstallMapPackageListener {
    private static Logger logger = LoggerFactory.getLogger(GetAvailablePackagesQueueOperation.class);

    private MapPackage mapPackage;
    private OfflineMapsOperatorListener listener;
    private InternalOfflineMapsService service;

    public UninstallMapQueueOperation(MapPackage mapPackage, OfflineMapsOperatorListener listener,
                                      InternalOfflineMapsService service) {
        this.mapPackage = mapPackage;
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void execute(OfflineMapsProvider provider) {
        logger.debug("Uninstalling package : {}", mapPackage.getName());
        // No operation value is set on the package before the call, yet both callbacks reset it to
        // NONE.
        provider.uninstallPackage(mapPackage, this);
    }

    @Override
    public void addListener(OfflineMapsOperatorListener listener) {
        // Listener useless for this operation
    }

    @Override
    public void onUninstalled() {
        logger.debug("Uninstallation done");
        mapPackage.setOperation(MapPackageOperation.NONE);
        // The state is final before the listener is called, so the listener reads NOT_INSTALLED.
        mapPackage.setStatus(MapPackageStatus.NOT_INSTALLED);
        listener.onUpdateFinished();
        service.onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError error) {
        mapPackage.setOperation(MapPackageOperation.NONE);
        // Every error is passed to the listener, a cancellation included, since no error value is
        // filtered here.
        listener.onError(error, mapPackage);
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

        UninstallMapQueueOperation that = (UninstallMapQueueOperation)o;

        // With a package set, only the package is compared
        if (mapPackage != null) {
            return mapPackage.equals(that.mapPackage);
        }
        // With no package on this side, a package on the other side makes the two unequal. With
        // neither, the listeners decide.
        if (that.mapPackage != null) {
            return false;
        }
        return listener != null ? listener.equals(that.listener) : that.listener == null;
    }

    @Override
    public int hashCode() {
        // As equals: the package alone when set, else the listener.
        return mapPackage != null ? mapPackage.hashCode() : listener != null ? listener.hashCode() : 0;
    }
}
