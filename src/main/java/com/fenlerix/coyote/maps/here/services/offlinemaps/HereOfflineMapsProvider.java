/*
 * Drives the HERE MapLoader singleton to list map packages, install or uninstall a single package,
 * check for and apply map data updates, and cancel running operations. Each asynchronous MapLoader
 * result becomes a call on the callback stored when the operation started. Each operation start
 * stores its callback, records an operation type and calls the loader; if the loader refuses, the
 * callback is cleared and told OPERATION_BUSY. Completion handlers take and clear the stored
 * callback before reporting, so each callback gets at most one final result, and results with no
 * stored callback are dropped. Result codes map to service errors through a static table.
 */
package com.fenlerix.coyote.maps.here.services.offlinemaps;

import asset.copy.Command;
import app.map.core.MapController;
import app.map.offline.HereMapPackageNode;
import app.map.offline2.MapOperationListener;
import app.map.offline2.MapOperationManager;
import app.map.offline2.MapPackage2;
import analytics.NamedValueProperty;
import callbacks.MessageSink;
import log.LogDelegate;
import tracking.TrackingService;
import offlinemaps.OfflineMapsCallback;
import offlinemaps.OfflineMapsDeleteListener;
import offlinemaps.OfflineMapsInstallListener;
import offlinemaps.OfflineMapsManager;
import offlinemaps.OfflineMapsUpdateListener;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapPackage;

import java.util.Collections;
import java.util.HashMap;

public final class HereOfflineMapsProvider implements OfflineMapsManager, MapLoader.Listener {

    /**
     * Created by getMapLoader once the map engine is ready; null before that.
     */
    private MapLoader mapLoader;
    private MapController mapEngine;
    /**
     * True until the first update-check result; while true, each package listing scans for
     * installed packages.
     */
    private boolean firstCheckPending;
    /**
     * Set once any package within three levels below the root is installed; never cleared.
     */
    private boolean hasInstalledMaps;
    /**
     * Allows one automatic retry of a package listing that failed with OPERATION_BUSY; restored
     * after a success or a reported error.
     */
    private boolean busyRetryAllowed = true;
    /**
     * Version from the latest update-check result, empty until one arrives; returned by getName.
     */
    private String currentMapVersion;
    /**
     * Each pending callback field is non-null only from the start of its operation to its
     * completion or refusal. The install and data-update paths share packageInstallCallback.
     */
    private OfflineMapsDeleteListener availablePackagesCallback;
    private OfflineMapsInstallListener packageInstallCallback;
    private OfflineMapsCallback uninstallCallback;
    private OfflineMapsUpdateListener updateCheckCallback;
    private final TrackingService eventBus;
    private MessageSink versionReporter;
    /**
     * Last operation started; only the two cancel paths check it.
     */
    private OperationType operationType;


    /**
     * Codes not listed, such as OPERATION_SUCCESSFUL, fall back to UNEXPECTED_ERROR in
     * toServiceError.
     */
    private static HashMap errorCodeMap = new HashMap();

    static {
        errorCodeMap.put(MapLoader.ResultCode.INVALID_PARAMETERS, OfflineMapsServiceError.INVALID_PARAMETERS);
        errorCodeMap.put(MapLoader.ResultCode.NO_CONNECTIVITY, OfflineMapsServiceError.NO_CONNECTIVITY);
        errorCodeMap.put(MapLoader.ResultCode.NO_UPDATE_TO_PERFORM, OfflineMapsServiceError.NO_UPDATE_TO_PERFORM);
        errorCodeMap.put(MapLoader.ResultCode.NOT_ENOUGH_DISK_SPACE, OfflineMapsServiceError.NOT_ENOUGH_DISK_SPACE);
        errorCodeMap.put(MapLoader.ResultCode.OPERATION_CANCELLED, OfflineMapsServiceError.OPERATION_CANCELLED);
        errorCodeMap.put(MapLoader.ResultCode.SERVER_NOT_RESPONDING, OfflineMapsServiceError.SERVER_NOT_RESPONDING);
        errorCodeMap.put(MapLoader.ResultCode.UNEXPECTED_ERROR, OfflineMapsServiceError.UNEXPECTED_ERROR);
        errorCodeMap.put(MapLoader.ResultCode.FATAL_ERROR, OfflineMapsServiceError.FATAL_ERROR);
        errorCodeMap.put(MapLoader.ResultCode.OPERATION_BUSY, OfflineMapsServiceError.OPERATION_BUSY);
        errorCodeMap.put(MapLoader.ResultCode.OPERATION_NOT_ALLOWED, OfflineMapsServiceError.OPERATION_NOT_ALLOWED);
    }

    public HereOfflineMapsProvider(MapController mapEngine, MessageSink versionReporter, TrackingService eventBus) {
        this.mapEngine = mapEngine;
        this.versionReporter = versionReporter;
        this.eventBus = eventBus;
        this.firstCheckPending = true;
        this.hasInstalledMaps = false;
        this.currentMapVersion = "";
    }

    private OfflineMapsServiceError toServiceError(MapLoader.ResultCode resultCode) {
        OfflineMapsServiceError offlineMapsServiceError = (OfflineMapsServiceError) errorCodeMap.get(resultCode);
        return (offlineMapsServiceError == null) ? OfflineMapsServiceError.UNEXPECTED_ERROR : offlineMapsServiceError;
    }

    /**
     * Returns null while the engine is not ready and no loader exists. The first call after that
     * registers this provider as listener and deselects the LinkGDBIdPvid data group, once. Only
     * the package listing checks for null, so the other operations need a ready engine.
     */
    private MapLoader getMapLoader() {
        if (mapLoader == null && mapEngine.isMapReady()) {
            mapLoader = MapLoader.getInstance();
            mapLoader.addListener(this);
            mapLoader.deselectDataGroup(MapPackage.SelectableDataGroup.LinkGDBIdPvid);
        }
        return mapLoader;
    }

    private boolean isInstalled(MapPackage2 mapPackage2) {
        return mapPackage2.getStatus() == MapPackageStatus.INSTALLED;
    }

    @Override
    public String getName() {
        return this.currentMapVersion;
    }

    /**
     * Cancels a running data update and throws unless that was the last operation started. The
     * command runs only when the loader reports that it cancelled something.
     */
    @Override
    public void setListener(Command onUpdateCancelled) {
        if (this.operationType != OperationType.UPDATE_INSTALLED_MAPS) {
            throw new IllegalStateException("Trying to cancel update in state " + this.operationType);
        }
        MapLoader mapLoader1 = getMapLoader();
        if (mapLoader1.cancelCurrentOperation()) {
            onUpdateCancelled.execute();
        }
    }

    /**
     * Uninstalls the single given package; the result arrives in onUninstallMapPackagesComplete.
     */
    @Override
    public void download(MapPackage2 mapPackage2, OfflineMapsCallback callback) {
        MapLoader mapLoader = getMapLoader();
        uninstallCallback = callback;
        operationType = OperationType.UNINSTALL_MAP_PACKAGE;
        if (!mapLoader.uninstallMapPackages(Collections.singletonList(mapPackage2.getId()))) {
            uninstallCallback = null;
            callback.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    /**
     * Installs the single given package; sizes, progress and the result arrive through
     * onInstallationSize, onProgress and onInstallMapPackagesComplete.
     */
    @Override
    public void update(MapPackage2 item, OfflineMapsInstallListener mapListener) {
        MapLoader mapLoader = getMapLoader();
        packageInstallCallback = mapListener;
        operationType = OperationType.DOWNLOAD_MAP_PACKAGE;
        if (!mapLoader.installMapPackages(Collections.singletonList(item.getId()))) {
            packageInstallCallback = null;
            mapListener.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    /**
     * Allowed only while the last operation started was a package install; the loader's return
     * value is not used.
     */
    @Override
    public void cancel() {
        if (operationType != OperationType.DOWNLOAD_MAP_PACKAGE) {
            throw new IllegalStateException("Trying to cancel download in state " + operationType);
        }
        getMapLoader().cancelCurrentOperation();
    }

    /**
     * Updates all installed map data; progress and the final result reach the listener through
     * onProgress and onPerformMapDataUpdateComplete.
     */
    @Override
    public void addProgressListener(OfflineMapsInstallListener mapListener) {
        MapLoader mapLoader = getMapLoader();
        packageInstallCallback = mapListener;
        operationType = OperationType.UPDATE_INSTALLED_MAPS;
        if (!mapLoader.performMapDataUpdate()) {
            packageInstallCallback = null;
            mapListener.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    /**
     * Checks for newer map data. When the engine is not ready it only logs, and the callback is
     * never called.
     */
    @Override
    public void addResultListener(OfflineMapsUpdateListener offlineMapsUpdateCallback) {
        if (!mapEngine.isMapReady()) {
            LogDelegate.INSTANCE.debug("MapEngine is not initialized");
            return;
        }
        MapLoader mapLoader = getMapLoader();
        updateCheckCallback = offlineMapsUpdateCallback;
        operationType = OperationType.CHECK_FOR_UPDATE;
        if (!mapLoader.checkForMapDataUpdate()) {
            updateCheckCallback = null;
            offlineMapsUpdateCallback.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    /**
     * Requests the package tree. Unlike the other operation starts it throws while any callback is
     * pending, and a null loader is reported like a refused call.
     */
    @Override
    public void addDeleteListener(OfflineMapsDeleteListener offlineMapsGetCallback) {
        LogDelegate.INSTANCE.warn("here getAvailable package");

        MapLoader mapLoader = getMapLoader();

        if (availablePackagesCallback != null || packageInstallCallback != null || uninstallCallback != null || updateCheckCallback != null) {
            throw new IllegalStateException("An operation is already in progress : " + operationType);
        }
        availablePackagesCallback = offlineMapsGetCallback;
        operationType = OperationType.GET_AVAILABLE_PACKAGES;
        if (mapLoader == null || !mapLoader.getMapPackages()) {
            availablePackagesCallback = null;
            offlineMapsGetCallback.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    @Override
    public void onCheckForUpdateComplete(boolean hasUpdate, String currentVersion, String newMapVersion, MapLoader.ResultCode resultCode) {
        LogDelegate.INSTANCE.warn("onCheckForUpdateComplete : hasUpdate " + hasUpdate + ", currentMapVersion " + currentVersion + ", newMapVersion " + newMapVersion + ", resultCode " + resultCode);
        // The version is stored before the callback check, so getName reflects results that no
        // caller is waiting for.
        this.currentMapVersion = currentVersion;
        OfflineMapsUpdateListener callback = updateCheckCallback;
        if (callback == null) {
            return;
        }
        updateCheckCallback = null;
        if (resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            // Example: a version "a;b,c" is sent as "HERE,a.b.c", since semicolons and commas both
            // become dots.
            versionReporter.sendMessage("HERE," + currentVersion.replaceAll(";", ".").replaceAll(",", "."));
            callback.onResult(hasUpdate, currentVersion, newMapVersion);
        } else {
            callback.onError(toServiceError(resultCode));
        }
        // Tracked once, on the first result, whether it succeeded or not. The value is the current
        // version when an earlier package listing found an installed package, otherwise "none".
        if (firstCheckPending) {
            firstCheckPending = false;
            if (hasInstalledMaps) {
                eventBus.trackProperty(new NamedValueProperty("downloaded_map", this.currentMapVersion));
            }
            else {
                eventBus.trackProperty(new NamedValueProperty("downloaded_map", "none"));
            }
        }
    }

    @Override
    public void onGetMapPackagesComplete(MapPackage mapPackage, MapLoader.ResultCode resultCode) {
        // The child with this id is looked up only to log its size.
        final int FRANCE_ID = 1200;
        // Runs on every listing before the first update-check result, even when no caller is
        // waiting or the result code is an error.
        if (firstCheckPending) {
            for (MapPackage2 packageNode : new HereMapPackageNode(mapPackage, null).getChildren()) {
                if (isInstalled(packageNode)) {
                    hasInstalledMaps = true;
                }
                for (MapPackage2 subNode : packageNode.getChildren()) {
                    if (isInstalled(subNode)) {
                        hasInstalledMaps = true;
                    }
                    for (MapPackage2 finalNode : subNode.getChildren()) {
                        if (isInstalled(finalNode)) {
                            hasInstalledMaps = true;
                        }
                    }
                }
            }
        }

        LogDelegate.INSTANCE.warn("onGetMapPackagesComplete");
        OfflineMapsDeleteListener listener = availablePackagesCallback;
        if (listener == null) {
            return;
        }
        // Cleared before any retry so the pending-operation guard in the package request passes.
        availablePackagesCallback = null;
        if (resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            LogDelegate.INSTANCE.warn("MapPackage found, send to listener");
            HereMapPackageNode hereMapPackageNode = new HereMapPackageNode(mapPackage, null);
            busyRetryAllowed = true;
            MapPackage2 apiMapPackageWrapper = hereMapPackageNode.getChild(FRANCE_ID);
            if (apiMapPackageWrapper != null) {
                LogDelegate.INSTANCE.warn("France size : " + apiMapPackageWrapper.getSize());
            }
            listener.onSuccess(hereMapPackageNode);
            return;
        }
        LogDelegate.INSTANCE.warn("error during getMapPackage: " + toServiceError(resultCode));
        // Example: a first OPERATION_BUSY clears busyRetryAllowed and requests again with the same
        // listener. A second one finds the flag false, restores it and reports the error. Any
        // other code is reported at once.
        if (!busyRetryAllowed || resultCode != MapLoader.ResultCode.OPERATION_BUSY) {
            busyRetryAllowed = true;
            listener.onError(toServiceError(resultCode));
        } else {
            busyRetryAllowed = false;
            addDeleteListener(listener);
        }
    }

    @Override
    public void onInstallMapPackagesComplete(MapPackage mapPackage, MapLoader.ResultCode resultCode) {
        // Consumes the same field as the data-update completion, so whichever finishes first takes
        // the pending listener.
        OfflineMapsInstallListener callback = packageInstallCallback;
        if (callback == null) {
            return;
        }
        packageInstallCallback = null;
        if (resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            callback.onCompleted();
        } else {
            callback.onError(toServiceError(resultCode));
        }
    }

    /**
     * Sizes arrive in kilobytes. The listener gets the download size first and the disk size
     * second, the reverse of the parameter order.
     */
    @Override
    public void onInstallationSize(long disk, long download) {
        MemorySize downloadSize = MemorySize.ofKilobytes(download);

        LogDelegate.INSTANCE.warn("onInstallationSize : disk " + MemorySize.ofKilobytes(disk) + ", download " + downloadSize);
        OfflineMapsInstallListener mapListener = packageInstallCallback;
        if (mapListener != null) {
            mapListener.onSpaceChecked(downloadSize, MemorySize.ofKilobytes(disk));
        }
    }

    @Override
    public void onPerformMapDataUpdateComplete(MapPackage mapPackage, MapLoader.ResultCode resultCode) {
        LogDelegate.INSTANCE.warn("onPerformMapDataUpdateComplete : mapPackage " + mapPackage + ", resultCode " + resultCode);
        OfflineMapsInstallListener callback = packageInstallCallback;
        if (callback == null) {
            return;
        }
        packageInstallCallback = null;
        if (resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            callback.onCompleted();
        } else {
            callback.onError(toServiceError(resultCode));
        }
    }

    @Override
    public void onProgress(int percentage) {
        // Progress goes to whichever install or data-update listener is pending, and is dropped
        // when none is.
        OfflineMapsInstallListener mapListener = packageInstallCallback;
        if (mapListener != null) {
            mapListener.onProgress(percentage);
        }
    }

    @Override
    public void onUninstallMapPackagesComplete(MapPackage mapPackage, MapLoader.ResultCode resultCode) {
        // Same take-and-clear pattern; a second result with no stored callback is ignored.
        OfflineMapsCallback callback = uninstallCallback;
        if (callback == null) {
            return;
        }
        uninstallCallback = null;
        if (resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            callback.onCompleted();
        } else {
            callback.onError(toServiceError(resultCode));
        }
    }

    /**
     * Set by each operation start; apart from error messages, only the two cancel paths read it.
     */
    private enum OperationType {
        GET_AVAILABLE_PACKAGES,
        DOWNLOAD_MAP_PACKAGE,
        UNINSTALL_MAP_PACKAGE,
        UPDATE_INSTALLED_MAPS,
        CHECK_FOR_UPDATE;
    }
}
