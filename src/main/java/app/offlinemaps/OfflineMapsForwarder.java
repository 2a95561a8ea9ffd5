/*
 * End of the offline-map callback chain, turning each event into one MapPackageController call.
 * Start cancels installed-map updates, stop runs them, pending cancels a download, ready
 * uninstalls the package and delete downloads it.
 */
package app.offlinemaps;

import app.map.offline2.MapPackage2;
import app.map.offline2.MapPackageController;

public final class OfflineMapsForwarder implements OfflineMapsCallback {
    private MapPackageController downloadDelegate;

    public OfflineMapsForwarder(MapPackageController downloadDelegate) {
        this.downloadDelegate = downloadDelegate;
    }

    @Override
    public final void onStart() {
        downloadDelegate.cancelInstalledMapsUpdate();
    }

    @Override
    public final void onStop() {
        downloadDelegate.updateInstalledMaps();
    }

    @Override
    public final void onPending(MapPackage2 mapPackage) {
        downloadDelegate.cancelDownload(mapPackage);
    }

    @Override
    public final void onReady(MapPackage2 mapPackage) {
        downloadDelegate.uninstallMapPackage(mapPackage);
    }

    @Override
    public final void onDelete(MapPackage2 mapPackage) {
        downloadDelegate.downloadMapPackage(mapPackage);
    }
}
