/*
 * Exposes offline map update state to UpdateMapsService callers by listening to MapManager events.
 * Each event updates the cached version, latest version, progress, required space, downloading
 * flag or availability, then notifies every registered UpdateMapsListener in registration order.
 * Availability is PENDING until the first update-check result arrives. Every change to the current
 * map version is also reported to analytics. Whether the map manager is busy is mirrored into a
 * BehaviorSubject that starts as false.
 */
package app.maps;

import com.fenlerix.android.tracking.TrackingApplicationInfoEnum;
import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;

import analytics.NamedValueProperty;

import app.map.offline2.MapManager;
import app.map.offline2.MapOperationListenerAdapter;
import app.map.offline2.MapPackage2;
import app.offlinemaps.OfflineMapsErrorListener;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Iterator;

import log.LogDelegate;

import tracking.TrackingService;

public final class OfflineMapsUpdater implements UpdateMapsService {
    private final OfflineMapsErrorListener errorReporter;
    private final TrackingService analytics;
    /**
     * A plain ArrayList: a listener added twice is notified twice, and removeListener drops only
     * one copy.
     */
    private final ArrayList listeners;
    /**
     * Gets every value from mapManager.observeBusy(), plus false after each completed download.
     */
    private final BehaviorSubject<Boolean> inProgressSubject;
    private boolean downloading;
    private MemorySize installedMapSize;
    private String latestVersion;
    private String currentVersion;
    private int downloadProgress;
    /**
     * PENDING until onUpdateResult sets UPDATE_AVAILABLE or UP_TO_DATE; onComplete also sets
     * UP_TO_DATE.
     */
    private MapsUpdateAvailability availability;

    private void setMapVersion(String version) {
        // The analytics property is sent before the field changes, on both update-check results
        // and completed downloads.
        this.analytics.trackProperty(new NamedValueProperty(TrackingApplicationInfoEnum.MAP_VERSION.getKey(), version));
        this.currentVersion = version;
    }

    @Override
    public final String getVersion() {
        return this.currentVersion;
    }

    @Override
    public final MemorySize getRequiredSpace() {
        return this.installedMapSize;
    }

    @Override
    public final void addListener(UpdateMapsListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final boolean isUpdating() {
        return this.downloading;
    }

    @Override
    public final boolean isUpdateAvailable() {
        return this.availability == MapsUpdateAvailability.UPDATE_AVAILABLE;
    }

    @Override
    public final String getLatestVersion() {
        return this.latestVersion;
    }

    @Override
    public final int getProgress() {
        return this.downloadProgress;
    }

    public final boolean isUpdateStatusKnown() {
        // False only until the first update-check result arrives.
        return this.availability != MapsUpdateAvailability.PENDING;
    }

    /**
     * A cancellation is not requested through this service; it only learns of one once it has
     * finished, so it is never in the middle of one.
     */
    @Override
    public final boolean isCancelling() {
        return false;
    }

    @Override
    public final void removeListener(UpdateMapsListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final Observable<Boolean> observeUpdateAvailability() {
        // As a BehaviorSubject, it gives each new subscriber the latest busy value at once,
        // starting with false.
        return this.inProgressSubject;
    }

    public OfflineMapsUpdater(MapManager mapManager, OfflineMapsErrorListener errorReporter, TrackingService analytics) {
        this.errorReporter = errorReporter;
        this.analytics = analytics;
        this.listeners = new ArrayList<>();
        this.inProgressSubject = BehaviorSubject.createDefault(Boolean.FALSE);
        this.availability = MapsUpdateAvailability.PENDING;
        mapManager.addListener(new OfflineMapsUpdater.MapsDownloadListener());
        // Forwards every busy value from the map manager into the subject.
        mapManager.observeBusy().subscribe(this.inProgressSubject::onNext);
    }

    private final class MapsDownloadListener extends MapOperationListenerAdapter {
        @Override
        public final void onUpdateFinished() {
            LogDelegate.INSTANCE.info("onUpdateInstalledMapsCancelled");
            // Clears the downloading flag and reports a finished cancellation to listeners,
            // leaving version and availability unchanged.
            OfflineMapsUpdater.this.downloading = false;
            Iterator iterator = OfflineMapsUpdater.this.listeners.iterator();

            while(iterator.hasNext()) {
                UpdateMapsListener listener = (UpdateMapsListener)iterator.next();
                listener.onCancelFinished(true);
            }

        }

        @Override
        public final void onDownloadProgress(MapPackage2 mapPackage, int progress) {
            LogDelegate.INSTANCE.info("onDownloadProgress");
            // Progress is stored before listeners are notified, so getProgress returns the new
            // value inside their callbacks.
            OfflineMapsUpdater.this.downloadProgress = progress;
            Iterator iterator = OfflineMapsUpdater.this.listeners.iterator();

            while(iterator.hasNext()) {
                UpdateMapsListener listener = (UpdateMapsListener)iterator.next();
                listener.onProgressChanged();
            }

        }

        @Override
        public final void onComplete() {
            LogDelegate.INSTANCE.info("onDownloadComplete");
            OfflineMapsUpdater.this.downloading = false;
            // Promotes the latest version to the current one. For example, after
            // onUpdateResult(true, "1", "2"), getVersion returns "1"; after onComplete it returns
            // "2", and isUpdateAvailable becomes false.
            OfflineMapsUpdater.this.setMapVersion(OfflineMapsUpdater.this.latestVersion);
            OfflineMapsUpdater.this.availability = MapsUpdateAvailability.UP_TO_DATE;
            Iterator iterator = OfflineMapsUpdater.this.listeners.iterator();

            while(iterator.hasNext()) {
                UpdateMapsListener listener = (UpdateMapsListener)iterator.next();
                listener.onUpdateFinished(true, OfflineMapsUpdater.this.latestVersion);
            }

            // Pushes false after the listeners run, so observers see the updater as idle even
            // before the map manager emits its own busy value.
            OfflineMapsUpdater.this.inProgressSubject.onNext(Boolean.FALSE);
        }

        @Override
        public final void onSpaceAvailable(MemorySize size) {
            LogDelegate.INSTANCE.info("onInstalledMapUpdateDownloadSizeAvailable");
            // The size is stored first, so listeners reading getRequiredSpace see the new value.
            OfflineMapsUpdater.this.installedMapSize = size;
            Iterator iterator = OfflineMapsUpdater.this.listeners.iterator();

            while(iterator.hasNext()) {
                UpdateMapsListener listener = (UpdateMapsListener)iterator.next();
                listener.onProgressChanged();
            }

        }

        @Override
        public final void onError(OfflineMapsServiceError error, MapPackage2 mapPackage) {
            // The error is reported before listeners get a failed result. Availability and
            // progress are kept, so isUpdateAvailable still returns true if an update was found
            // earlier.
            OfflineMapsUpdater.this.errorReporter.onError(error);
            OfflineMapsUpdater.this.downloading = false;
            Iterator iterator = OfflineMapsUpdater.this.listeners.iterator();

            while(iterator.hasNext()) {
                UpdateMapsListener listener = (UpdateMapsListener)iterator.next();
                listener.onUpdateFinished(false, null);
            }

        }

        @Override
        public final void onUpdateStarted() {
            LogDelegate.INSTANCE.info("onDownloadInitiated");
            // Progress is reset before listeners run, so a new download never shows the last one's
            // percentage. Each listener gets onProgressChanged before onUpdateStarted.
            OfflineMapsUpdater.this.downloadProgress = 0;
            OfflineMapsUpdater.this.downloading = true;
            Iterator iterator = OfflineMapsUpdater.this.listeners.iterator();

            while(iterator.hasNext()) {
                UpdateMapsListener listener = (UpdateMapsListener)iterator.next();
                listener.onProgressChanged();
                listener.onUpdateStarted();
            }

        }

        @Override
        public final void onUpdateResult(boolean updateAvailable, String version, String latestVersion) {
            LogDelegate.INSTANCE.info("onCheckForUpdatesResult " + updateAvailable + ", " + version + ", " + latestVersion);
            OfflineMapsUpdater.this.setMapVersion(version);
            OfflineMapsUpdater.this.latestVersion = latestVersion;
            // For example, onUpdateResult(false, "A", "A") sets UP_TO_DATE, which makes
            // isUpdateStatusKnown return true and isUpdateAvailable return false.
            OfflineMapsUpdater.this.availability = updateAvailable ? MapsUpdateAvailability.UPDATE_AVAILABLE : MapsUpdateAvailability.UP_TO_DATE;
            Iterator iterator = OfflineMapsUpdater.this.listeners.iterator();

            while(iterator.hasNext()) {
                UpdateMapsListener listener = (UpdateMapsListener)iterator.next();
                listener.onProgressChanged();
            }

        }

        MapsDownloadListener() {
        }
    }
}
