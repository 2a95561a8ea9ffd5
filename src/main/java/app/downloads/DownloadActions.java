package app.downloads;

import app.map.offline2.MapPackage2;

/**
 * The actions a map package item of the download list triggers on its package.
 */
public interface DownloadActions {
    void selectPackage(MapPackage2 map);

    void uninstallPackage(MapPackage2 map);

    void downloadPackage(MapPackage2 map);

    void cancelPackage(MapPackage2 map);
}
