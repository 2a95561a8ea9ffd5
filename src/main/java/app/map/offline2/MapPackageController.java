/*
 * Requests one listener can make: update checks, installed-maps update and its cancel, package
 * listing, download, cancel and uninstall.
 */
package app.map.offline2;

public interface MapPackageController {
    void checkForUpdates();
    void updateInstalledMaps();
    void cancelInstalledMapsUpdate();
    void getAvailablePackages();
    void downloadMapPackage(MapPackage2 mapPackage);
    void cancelDownload(MapPackage2 mapPackage);
    void uninstallMapPackage(MapPackage2 mapPackage);
}
