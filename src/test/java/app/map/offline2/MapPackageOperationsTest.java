/*
 * Drives a controller created by MapOperationManager against OfflineMapsManager implementations
 * that answer at once, on the calling thread. One test sees the service refuse and checks that the
 * package keeps its status and has no operation. The other sees an install finish and checks that
 * the listener hears one completion. The france helper makes a package with mutable status and
 * operation fields, so the test can read back what the controller set on it.
 */
package app.map.offline2;

import static org.junit.Assert.assertEquals;

import app.attributes.Event;
import app.attributes.EventProperty;
import asset.copy.Command;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import java.util.Collections;
import java.util.List;

import offlinemaps.OfflineMapsCallback;
import offlinemaps.OfflineMapsDeleteListener;
import offlinemaps.OfflineMapsInstallListener;
import offlinemaps.OfflineMapsManager;
import offlinemaps.OfflineMapsUpdateListener;

import org.junit.Test;

import tracking.TrackingService;

/**
 * Offline maps download screen: the package operations queued through a controller of the map operation manager.
 */
public class MapPackageOperationsTest {

    @Test
    public void anUninstallTheMapServiceRefusesLeavesThePackageWithNoOperation() {
        // Any download request is refused at once through its callback with OPERATION_BUSY. Every
        // other member does nothing.
        OfflineMapsManager busyService = new OfflineMapsManager() {
            public String getName() { return ""; }
            public void setListener(Command onUpdateCancelled) { }
            public void download(MapPackage2 mapPackage, OfflineMapsCallback callback) {
                callback.onError(OfflineMapsServiceError.OPERATION_BUSY); // as the map SDK's refusal is reported
            }
            public void update(MapPackage2 mapPackage, OfflineMapsInstallListener listener) { }
            public void cancel() { }
            public void addProgressListener(OfflineMapsInstallListener listener) { }
            public void addResultListener(OfflineMapsUpdateListener listener) { }
            public void addDeleteListener(OfflineMapsDeleteListener listener) { }
        };
        MapPackage2 france = france(MapPackageStatus.INSTALLED);

        // The manager gets null for its second and third arguments, and the plain listener adapter
        // ignores every event.
        new MapOperationManager(busyService, null, null)
                .createController(new MapOperationListenerAdapter())
                .uninstallMapPackage(france);

        // After the refusal the package is still INSTALLED and its operation is NONE, as before
        // the request.
        assertEquals(MapPackageStatus.INSTALLED, france.getStatus());
        assertEquals(MapPackageOperation.NONE, france.getOperation());
    }

    @Test
    public void aPackageDownloadThatCompletesIsReportedAsCompleteToTheListener() {
        // Download does nothing, and update calls onCompleted synchronously, so the outcome is
        // known once downloadMapPackage returns.
        OfflineMapsManager installingService = new OfflineMapsManager() {
            public String getName() { return ""; }
            public void setListener(Command onUpdateCancelled) { }
            public void download(MapPackage2 mapPackage, OfflineMapsCallback callback) { }
            public void update(MapPackage2 mapPackage, OfflineMapsInstallListener listener) {
                listener.onCompleted(); // the map SDK reports the install done at once
            }
            public void cancel() { }
            public void addProgressListener(OfflineMapsInstallListener listener) { }
            public void addResultListener(OfflineMapsUpdateListener listener) { }
            public void addDeleteListener(OfflineMapsDeleteListener listener) { }
        };
        // A tracking service that keeps nothing, given where the first test passes null.
        TrackingService tracking = new TrackingService() {
            public void track(Event event) { }
            public void trackEventInternal(Event event, boolean withOrigin) { }
            public void trackProperty(EventProperty p) { }
        };
        // A one-element array so the anonymous listener can count completions.
        int[] completions = {0};

        new MapOperationManager(installingService, null, tracking)
                .createController(new MapOperationListenerAdapter() {
                    @Override
                    public void onComplete() { completions[0]++; }
                })
                .downloadMapPackage(france(MapPackageStatus.NOT_INSTALLED));

        // Exactly one completion for one download of a package that was not installed.
        assertEquals(1, completions[0]);
    }

    /**
     * Returns a package named France with id 1200, no parent or children, and no size. It ignores
     * observers, and its status and operation fields keep whatever is set on them.
     */
    private static MapPackage2 france(MapPackageStatus initialStatus) {
        return new MapPackage2() {
            private MapPackageStatus status = initialStatus;
            private MapPackageOperation operation = MapPackageOperation.NONE;
            public String getName() { return "France"; }
            public int getId() { return 1200; }
            public MapPackage2 getParent() { return null; }
            public MapPackage2 getChild(int whichMap) { return null; }
            public List<MapPackage2> getChildren() { return Collections.emptyList(); }
            public MapPackageStatus getStatus() { return status; }
            public void setStatus(MapPackageStatus status) { this.status = status; }
            public void setOperation(MapPackageOperation operation) { this.operation = operation; }
            public MapPackageOperation getOperation() { return operation; }
            public MemorySize getSize() { return null; }
            public void setSize(MemorySize size) { }
            public void addObserver(MapPackageObserver observer) { }
        };
    }
}
