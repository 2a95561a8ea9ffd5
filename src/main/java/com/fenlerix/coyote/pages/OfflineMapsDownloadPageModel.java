/*
 * Holds the state shown by the offline maps download page and updates it from map operation
 * callbacks. Each callback changes fields, then tells every registered listener which
 * ChangedProperty moved, and listeners read the new values back through the getters. A progress
 * callback with no package marks an update download, which onUpdateStarted, onUpdateFinished or
 * onComplete clear again. Update availability stays PENDING until the first onUpdateResult, and
 * errors are only logged unless an error handler has been set.
 */
package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import asset.copy.Consumer;
import log.LogDelegate;
import app.map.offline2.MapOperationListener;
import app.map.offline2.MapPackage2;
import app.map.offline2.MapStorageSizes;
import app.offlinemaps.OfflineMapsErrorHandler;

import java.util.ArrayList;

public final class OfflineMapsDownloadPageModel implements MapOperationListener {

    /**
     * Carries no value: listeners read the changed value through the model's getters.
     */
    public enum ChangedProperty {
        IsDownloadingUpdate,
        MainMapPackage,
        HasUpdateAvailable,
        DownloadProgress,
        CurrentMapVersion,
        AvailableMapVersion,
        UpdateSize
    }

    public enum OfflineMapsUpdateAvailability {
        PENDING,
        UPDATE_AVAILABLE,
        UP_TO_DATE
    }

    /**
     * Listeners are called in registration order; adding one from inside a callback would make the
     * ArrayList iterator throw ConcurrentModificationException.
     */
    private ArrayList<Consumer<ChangedProperty>> listeners = new ArrayList<>();

    private OfflineMapsErrorHandler errorListener;

    private MapStorageSizes offlineMapsService;

    private int downloadProgress;
    private MapPackage2 currentDownload;

    private MapPackage2 mainMapPackage;

    private boolean downloadingUpdate;
    /**
     * Until onUpdateResult arrives, isUpdateAvailable returns false, just as it does for
     * UP_TO_DATE.
     */
    private OfflineMapsUpdateAvailability updateAvailability = OfflineMapsUpdateAvailability.PENDING;

    public OfflineMapsDownloadPageModel(MapStorageSizes offlineMapsService) {
        this.offlineMapsService = offlineMapsService;
    }

    public final int getDownloadProgress() {
        return this.downloadProgress;
    }

    public final MapPackage2 getCurrentDownload() {
        return this.currentDownload;
    }

    public final MapPackage2 getMainMapPackage() {
        return this.mainMapPackage;
    }

    public final MapStorageSizes getService() {
        return this.offlineMapsService;
    }

    public final boolean isUpdateAvailable() {
        return updateAvailability == OfflineMapsUpdateAvailability.UPDATE_AVAILABLE;
    }

    public final void addPropertyListener(Consumer<ChangedProperty> changedPropertyConsumer) {
        listeners.add(changedPropertyConsumer);
    }

    private void notifyPropertyChanged(ChangedProperty changedProperty) {
        for (Consumer<ChangedProperty> consumer: listeners) {
            consumer.execute(changedProperty);
        }
    }

    @Override
    public final void onDownloadStarted(MapPackage2 mapPackage) {
        LogDelegate.INSTANCE.warn("onMapPackagesAvailable");
        // The package must be non-null, since its name is read before it is stored.
        LogDelegate.INSTANCE.warn("mainMapPackage = " + mapPackage.getName());
        mainMapPackage = mapPackage;
        notifyPropertyChanged(ChangedProperty.MainMapPackage);
    }

    @Override
    public final void onSpaceAvailable(MemorySize memorySize) {

    }

    @Override
    public final void onUpdateStarted() {
        // Acts only while an update download is flagged; the flag and the availability each change
        // before their notification, so listeners read the new values.
        if(downloadingUpdate) {
            downloadingUpdate = false;
            notifyPropertyChanged(ChangedProperty.IsDownloadingUpdate);
            updateAvailability = OfflineMapsUpdateAvailability.UP_TO_DATE;
            notifyPropertyChanged(ChangedProperty.HasUpdateAvailable);
        }
    }

    @Override
    public final void onUpdateFinished() {
        if(downloadingUpdate) {
            downloadingUpdate = false;
            notifyPropertyChanged(ChangedProperty.IsDownloadingUpdate);
        }
    }

    @Override
    public final void onUpdateCancelled() {

    }

    @Override
    public final void onUpdateResult(boolean isUpdateAvailable, String currentVersion, String availableVersion) {
        notifyPropertyChanged(ChangedProperty.CurrentMapVersion);
        notifyPropertyChanged(ChangedProperty.AvailableMapVersion);
        // true maps to UPDATE_AVAILABLE and false to UP_TO_DATE, and the value is set before
        // HasUpdateAvailable is announced; the two version notifications fire before the
        // availability changes.
        updateAvailability = isUpdateAvailable ? OfflineMapsUpdateAvailability.UPDATE_AVAILABLE : OfflineMapsUpdateAvailability.UP_TO_DATE;
        notifyPropertyChanged(ChangedProperty.HasUpdateAvailable);
    }


    @Override
    public final void onDownloadProgress(MapPackage2 mapPackage, int progress) {
        LogDelegate.INSTANCE.debug("setDownloadProgress = " + progress);
        currentDownload = mapPackage;
        this.downloadProgress = progress;
        // A null package marks an update download: onDownloadProgress(null, 10) sets the flag and
        // sends IsDownloadingUpdate then DownloadProgress, while a later (null, 20) sends only
        // DownloadProgress.
        if(currentDownload == null && !downloadingUpdate) {
            downloadingUpdate = true;
            notifyPropertyChanged(ChangedProperty.IsDownloadingUpdate);
        }
        notifyPropertyChanged(ChangedProperty.DownloadProgress);
    }


    @Override
    public final void onError(OfflineMapsServiceError error, MapPackage2 mapPackage) {
        LogDelegate.INSTANCE.warn("error = " + error.name());
        // Without a handler the error is only logged; error must be non-null because its name is
        // logged first.
        if (errorListener != null) {
            errorListener.onError(error, mapPackage);
        }
    }

    @Override
    public final void onComplete() {
        // Unlike onUpdateFinished, this notifies both properties unconditionally; currentDownload
        // is left as it is.
        downloadProgress = 0;
        downloadingUpdate = false;
        notifyPropertyChanged(ChangedProperty.IsDownloadingUpdate);
        notifyPropertyChanged(ChangedProperty.DownloadProgress);
    }

    public final void setErrorListener(OfflineMapsErrorHandler errorListener) {
        this.errorListener = errorListener;
    }
}
