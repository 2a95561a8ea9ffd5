/*
 * Declares operations on offline map packages: download with a callback, update with an install
 * listener, and cancel. It also registers listeners for progress, results and deletions, and
 * setListener takes a command.
 */
package offlinemaps;

import asset.copy.Command;
import app.map.offline2.MapPackage2;

/**
 * OfflineMapsService manager
 */
public interface OfflineMapsManager {

    /**
     * @return instantName
     */
    String getName();

    void setListener(Command onUpdateCancelled);

    void download(MapPackage2 mapPackage, OfflineMapsCallback offlineMapsCallback);

    void update(MapPackage2 mapPackage, OfflineMapsInstallListener offlineMapsInstallListener);

    void cancel();

    void addProgressListener(OfflineMapsInstallListener offlineMapsInstallListener);

    void addResultListener(OfflineMapsUpdateListener offlineMapsUpdateListener);

    void addDeleteListener(OfflineMapsDeleteListener offlineMapsDeleteListener);
}
