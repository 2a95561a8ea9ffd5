/*
 * Runs the provider's update of all installed maps and relays progress, completion, cancellation
 * and errors to a main listener and to any listeners added later. execute passes this object to
 * provider.updateInstalledMaps and then calls onUpdateCompleted on every listener. onProgress and
 * onPercentChanged forward sizes and percentages, onComplete calls onUpdateStarted, and onError
 * handles cancellation apart from other errors. Only onComplete and onError tell the service the
 * operation finished, and equality rests on the main listener alone.
 */
package com.fenlerix.coyote.services.offlineMaps.operations;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.InternalOfflineMapsService;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListener;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.DownloadOperationListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateInstalledMapQueueOperation implements OfflineMapServiceQueueOperation, DownloadOperationListener {
    private static Logger logger = LoggerFactory.getLogger(GetAvailablePackagesQueueOperation.class);

    private OfflineMapsOperatorListener mainListener;
    private List<OfflineMapsOperatorListener> additionalListeners = new ArrayList<>();
    private InternalOfflineMapsService service;

    public UpdateInstalledMapQueueOperation(OfflineMapsOperatorListener listener,
                                            InternalOfflineMapsService service) {
        this.mainListener = listener;
        this.service = service;
    }

    @Override
    public void execute(OfflineMapsProvider provider) {
        logger.debug("Update starting");
        // The onUpdateCompleted calls below are made as soon as updateInstalledMaps returns,
        // whether or not the provider has already called onComplete or onError by then.
        provider.updateInstalledMaps(this);

        for (OfflineMapsOperatorListener additionalListener : additionalListeners) {
            additionalListener.onUpdateCompleted();
        }
        mainListener.onUpdateCompleted();
    }

    @Override
    public void addListener(OfflineMapsOperatorListener listener) {
        logger.debug("addListener: " + listener);
        // The list is iterated anew on each notification, so a listener added after execute still
        // receives later progress and the final callback.
        additionalListeners.add(listener);
    }

    @Override
    public void onProgress(MemorySize downloaded, MemorySize total) {
        // Here, and in execute and onComplete, the additional listeners hear each event before the
        // main listener. onError reverses this order and tells the main listener first.
        for (OfflineMapsOperatorListener additionalListener : additionalListeners) {
            additionalListener.onSizeAvailable(downloaded, total);
        }
        mainListener.onSizeAvailable(downloaded, total);
    }

    @Override
    public void onPercentChanged(int newValue) {
        logger.debug("Update progress {}%%", newValue);
        for (OfflineMapsOperatorListener additionalListener : additionalListeners) {
            // The package argument is null because this operation updates all installed maps
            // together rather than one package.
            additionalListener.onPackageProgress(null, newValue);
        }
        mainListener.onPackageProgress(null, newValue);

    }

    @Override
    public void onComplete() {
        logger.debug("Update done");
        for (OfflineMapsOperatorListener additionalListener : additionalListeners) {
            additionalListener.onUpdateStarted();
        }
        mainListener.onUpdateStarted();

        service.onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError error) {
        // OPERATION_CANCELLED is turned into onUpdateCancelled, and any other error goes to
        // onError with a null package. In both cases the service is told afterwards.
        if(error != OfflineMapsServiceError.OPERATION_CANCELLED) {
            mainListener.onError(error, null);
            for (OfflineMapsOperatorListener additionalListener : additionalListeners) {
                additionalListener.onError(error, null);
            }
        } else {
            mainListener.onUpdateCancelled();
            for (OfflineMapsOperatorListener additionalListener : additionalListeners) {
                additionalListener.onUpdateCancelled();
            }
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

        UpdateInstalledMapQueueOperation that = (UpdateInstalledMapQueueOperation)o;

        // The additional listeners and the service affect neither equality nor hashCode.
        return mainListener != null ? mainListener.equals(that.mainListener) : that.mainListener == null;
    }

    @Override
    public int hashCode() {
        return mainListener != null ? mainListener.hashCode() : 0;
    }
}
