/*
 * Keeps a cached copy of offline map update state (current and latest version, availability,
 * download flag, size and progress) and passes each change to registered listeners. The
 * constructor registers an inner listener with the offline maps service. Each callback updates the
 * cached fields first and then notifies the listeners, so a listener that reads the getters sees
 * the new values. Availability stays PENDING until the first check result and then switches
 * between UPDATE_AVAILABLE and UP_TO_DATE. Each time the current version is set, it is also sent
 * to the tracking service as the Map_version property.
 */
package com.fenlerix.android.mobile.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.pages.UpdateMapsErrorDisplayer;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListenerAdapter;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsService;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.CustomTrackProperty;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobileUpdateMapsService implements UpdateMapsService {
    private TrackingService trackingService;
    private final Logger LOG = LoggerFactory.getLogger("MobileUpdateMapsService");

    /**
     * A plain list: adding the same listener twice makes it notified twice, and remove drops one
     * occurrence.
     */
    private final List<UpdateMapsServiceListener> listeners = new ArrayList<>();

    private String latestVersion;
    private String currentVersion;
    /**
     * PENDING before any check result, then UPDATE_AVAILABLE or UP_TO_DATE; isAvailabilityKnown
     * and isUpdateAvailable both read it.
     */
    private MapsUpdateAvailability availability = MapsUpdateAvailability.PENDING;
    private boolean downloading;
    private MemorySize downloadSize;
    private int downloadProgress;
    private final UpdateMapsErrorDisplayer errorDisplayer;

    public MobileUpdateMapsService(OfflineMapsService offlineMapsService, UpdateMapsErrorDisplayer errorDisplayer, TrackingService trackingService) {
        this.errorDisplayer = errorDisplayer;
        this.trackingService = trackingService;
        // Every cached field below is written only from this listener's callbacks.
        offlineMapsService.addListener(new OfflineMapsUpdateListener());
    }

    // utility to set the new values for currentVersion and the corresponding tracking property.
    private void setCurrentVersion(String currentVersion) {
        // The tracking property is recorded for every version set, including the value copied from
        // latestVersion when a download completes.
        trackingService.addProperty(new CustomTrackProperty("Map_version", currentVersion));
        this.currentVersion = currentVersion;
    }

    @Override
    public String getCurrentVersion() {
        return currentVersion;
    }

    @Override
    public MemorySize getDownloadSize() {
        return downloadSize;
    }

    @Override
    public void addListener(UpdateMapsServiceListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean isDownloading() {
        return downloading;
    }

    @Override
    public boolean isUpdateAvailable() {
        return availability == MapsUpdateAvailability.UPDATE_AVAILABLE;
    }

    @Override
    public String getLatestVersion() {
        return latestVersion;
    }

    @Override
    public int getDownloadProgress() {
        return downloadProgress;
    }

    @Override
    public boolean isAvailabilityKnown() {
        return availability != MapsUpdateAvailability.PENDING;
    }

    @Override
    public void removeListener(UpdateMapsServiceListener listener) {
        listeners.remove(listener);
    }

    private class OfflineMapsUpdateListener extends OfflineMapsOperatorListenerAdapter {
        @Override
        public void onCheckForUpdatesResult(boolean updateAvailable, String currentVersion, String latestVersion) {
            LOG.debug("onCheckForUpdatesResult {}, {}, {}", updateAvailable, currentVersion, latestVersion);
            // The reported versions replace the cached ones on every check result, whether or not
            // an update is available.
            setCurrentVersion(currentVersion);
            MobileUpdateMapsService.this.latestVersion = latestVersion;
            availability = updateAvailable ? MapsUpdateAvailability.UPDATE_AVAILABLE : MapsUpdateAvailability.UP_TO_DATE;
            for (UpdateMapsServiceListener listener : listeners) {
                // isUpdateAvailable is read after availability is set, so listeners get the new
                // value.
                listener.onUpdateAvailabilityChanged(isUpdateAvailable(), MobileUpdateMapsService.this.currentVersion, MobileUpdateMapsService.this.latestVersion);
                listener.onUpdateInfoChanged();
            }
        }

        @Override
        public void onDownloadComplete() {
            LOG.debug("onDownloadComplete");
            downloading = false;
            // A finished download makes the latest version current and marks maps up to date; with
            // current 1 and latest 2, both become 2 and isUpdateAvailable turns false.
            setCurrentVersion(latestVersion);
            availability = MapsUpdateAvailability.UP_TO_DATE;
            for (UpdateMapsServiceListener listener : listeners) {
                listener.onDownloadingChanged(downloading);
                listener.onUpdateAvailabilityChanged(isUpdateAvailable(), MobileUpdateMapsService.this.currentVersion, MobileUpdateMapsService.this.latestVersion);
                listener.onUpdateInfoChanged();
            }
        }

        @Override
        public void onDownloadProgress(MapPackage mapPackage, int progress) {
            LOG.debug("onDownloadProgress");
            // Progress is stored as given, with no range check.
            downloadProgress = progress;
            for (UpdateMapsServiceListener listener : listeners) {
                listener.onDownloadProgressChanged(downloadProgress);
            }
        }

        @Override
        public void onUpdateInstalledMapsCancelled() {
            LOG.debug("onUpdateInstalledMapsCancelled");
            // Cancelling only clears the downloading flag; progress, size and availability keep
            // their last values.
            downloading = false;
            for (UpdateMapsServiceListener listener : listeners) {
                listener.onDownloadingChanged(downloading);
            }
        }

        @Override
        public void onInstalledMapUpdateDownloadSizeAvailable(MemorySize updateSize, MemorySize packageSize) {
            LOG.debug("onInstalledMapUpdateDownloadSizeAvailable");
            // getDownloadSize returns the package size, not the update size.
            downloadSize = packageSize;
            for (UpdateMapsServiceListener listener : listeners) {
                listener.onDownloadSizeAvailable(downloadSize);
            }
        }

        @Override
        public void onError(OfflineMapsServiceError errorKey, MapPackage mapPackage) {
            // The error is shown before listeners learn the download stopped, and availability is
            // not changed.
            errorDisplayer.showError(errorKey);
            downloading = false;
            for (UpdateMapsServiceListener listener : listeners) {
                listener.onDownloadingChanged(downloading);
            }
        }

        @Override
        public void onDownloadInitiated() {
            LOG.debug("onDownloadInitiated");
            // Progress is reset to 0 and sent before the downloading flag, so a listener reacting
            // to the start sees zero progress.
            downloadProgress = 0;
            downloading = true;
            for (UpdateMapsServiceListener listener : listeners) {
                listener.onDownloadProgressChanged(downloadProgress);
                listener.onDownloadingChanged(downloading);
            }
        }
    }
}
