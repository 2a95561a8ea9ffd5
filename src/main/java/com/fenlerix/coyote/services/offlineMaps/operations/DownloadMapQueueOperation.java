/*
 * Downloads one map package through the provider and keeps that package's operation and status
 * fields in step with the download. execute marks the package DOWNLOADING and hands it to
 * provider.downloadPackage, with this object as the callback. Percentage progress goes to the
 * listener. Completion or error resets the operation to NONE before the service is told the
 * operation finished. Equality uses the package when one is set, so two downloads of equal
 * packages count as the same operation.
 */
package com.fenlerix.coyote.services.offlineMaps.operations;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.InternalOfflineMapsService;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListener;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.DownloadOperationListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadMapQueueOperation implements OfflineMapServiceQueueOperation, DownloadOperationListener {
    private static Logger logger = LoggerFactory.getLogger(DownloadMapQueueOperation.class);
    private MapPackage mapPackage;
    private OfflineMapsOperatorListener listener;
    private InternalOfflineMapsService service;

    public DownloadMapQueueOperation(MapPackage mapPackage, OfflineMapsOperatorListener listener,
                                     InternalOfflineMapsService service) {
        this.mapPackage = mapPackage;
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void execute(OfflineMapsProvider provider) {
        logger.debug("Starting download of MapPackage " + mapPackage.getName());
        // This is set before the provider call, so a callback that arrives before downloadPackage
        // returns finds it already set and can reset it to NONE.
        mapPackage.setOperation(MapPackageOperation.DOWNLOADING);
        provider.downloadPackage(mapPackage, this);
    }

    @Override
    public void addListener(OfflineMapsOperatorListener listener) {
        // Listener useless for this operation
    }
    
    @Override
    public void onProgress(MemorySize downloaded, MemorySize total) {
        // Byte counts are only logged here. The listener hears about progress through
        // onPercentChanged alone, and the total is not used.
        logger.debug("Download size for {} : {}", mapPackage.getName(), downloaded.formatWithUnit());
    }

    @Override
    public void onPercentChanged(int newValue) {
        logger.debug("Download progress of {} : {}%%", mapPackage.getName(), newValue);
        // The package is passed along so the listener can tell which download the percentage
        // belongs to.
        listener.onPackageProgress(mapPackage, newValue);
    }

    @Override
    public void onComplete() {
        logger.debug("Download complete : {}", mapPackage.getName());
        mapPackage.setOperation(MapPackageOperation.NONE);
        // The operation is reset and the status set to INSTALLED before the listener runs, so the
        // listener sees the final state. The listener is then called through onUpdateStarted, and
        // the service only after it.
        mapPackage.setStatus(MapPackageStatus.INSTALLED);
        listener.onUpdateStarted();
        service.onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError error) {
        mapPackage.setOperation(MapPackageOperation.NONE);
        // A cancellation is not reported to the listener, while every other error is reported
        // together with the package. In both cases the service is told the operation finished.
        if(error != OfflineMapsServiceError.OPERATION_CANCELLED) {
            listener.onError(error, mapPackage);
        }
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

        DownloadMapQueueOperation that = (DownloadMapQueueOperation)o;

        // With a package set, only the package is compared
        if (mapPackage != null) {
            return mapPackage.equals(that.mapPackage);
        }
        // With no package on this side, a package on the other side makes the two unequal. With
        // neither, the listeners decide: for example, two operations with null packages and the
        // same listener are equal.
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
