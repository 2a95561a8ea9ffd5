/*
 * Relays the progress callbacks of one offline-map update to a primary MapOperationListener and to
 * any observers added later, and tells the store when the operation ends. accept registers the
 * task with an OfflineMapsManager as its progress listener and announces the start. The manager
 * then drives onProgress and onSpaceChecked, and finally onCompleted or onError. Both ending paths
 * call onOperationFinished on the store cast to MapOperationManager, so the store passed in must
 * be of that type. Equality and hashing rest only on the primary listener.
 */
package app.offline.maps;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import java.util.ArrayList;
import java.util.Iterator;

import app.map.offline2.MapOperationListener;
import app.map.offline2.MapOperationManager;
import app.map.offline2.MapPackage2;
import app.map.offline2.MapPackageStore;
import log.LogDelegate;
import offlinemaps.OfflineMapsInstallListener;
import offlinemaps.OfflineMapsManager;

public final class OfflineMapDownloadTask implements OfflineMapState, OfflineMapsInstallListener {
    /**
     * Observers from addObserver, notified alongside the primary listener on every callback;
     * duplicates are kept, so an observer added twice hears each event twice.
     */
    private final ArrayList<MapOperationListener> listeners = new ArrayList<>();
    private final MapOperationListener listener;
    private final MapPackageStore manager;

    public OfflineMapDownloadTask(MapOperationListener mapOperationListener, MapPackageStore mapOperationManager) {
        this.listener = mapOperationListener;
        this.manager = mapOperationManager;
    }

    @Override
    public final void onError(OfflineMapsServiceError offlineMapsServiceError) {
        // A cancelled operation is reported to every listener as a normal finish rather than an
        // error. Other errors reach each listener with a null second argument. On both branches
        // the store then hears that this task has finished.
        if (offlineMapsServiceError != OfflineMapsServiceError.OPERATION_CANCELLED) {
            listener.onError(offlineMapsServiceError, null);
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((MapOperationListener) it.next()).onError(offlineMapsServiceError, null);
            }
        } else {
            listener.onUpdateFinished();
            Iterator it2 = this.listeners.iterator();
            while (it2.hasNext()) {
                ((MapOperationListener) it2.next()).onUpdateFinished();
            }
        }
        ((MapOperationManager) manager).onOperationFinished(this);
    }

    @Override
    public final void onProgress(int i) {
        LogDelegate.INSTANCE.warn("Update progress " + i + "%%");
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((MapOperationListener) it.next()).onDownloadProgress(null, i);
        }
        // Observers are told before the primary listener here, the reverse of the order used in
        // onError.
        this.listener.onDownloadProgress(null, i);
    }

    @Override
    public final void onSpaceChecked(MemorySize memorySize, MemorySize memorySize2) {
        // Only the second MemorySize is forwarded, as the available space, to each observer and
        // then to the primary listener.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((MapOperationListener) it.next()).onSpaceAvailable(memorySize2);
        }
        this.listener.onSpaceAvailable(memorySize2);
    }

    @Override
    public final void onCompleted() {
        LogDelegate.INSTANCE.warn("Update done");
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((MapOperationListener) it.next()).onComplete();
        }
        // After every listener hears onComplete, the store is told the task finished, just as on
        // the error path.
        this.listener.onComplete();
        ((MapOperationManager) manager).onOperationFinished(this);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two tasks are equal when their primary listeners are equal or both null; observers and
        // the store play no part, which keeps this consistent with hashCode.
        if (this == obj) {
            return true;
        }
        if (obj != null && OfflineMapDownloadTask.class == obj.getClass()) {
            OfflineMapDownloadTask offlineMapDownloadTask = (OfflineMapDownloadTask) obj;
            if (listener != null) {
                return listener.equals(offlineMapDownloadTask.listener);
            }
            if (offlineMapDownloadTask.listener != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void addObserver(MapOperationListener mapOperationListener) {
        // An observer added after accept misses onUpdateStarted but still receives every later
        // callback.
        LogDelegate.INSTANCE.warn("addListener: " + mapOperationListener);
        listeners.add(mapOperationListener);
    }

    @Override
    public final void accept(OfflineMapsManager offlineMapsManager) {
        LogDelegate.INSTANCE.warn("Update starting");
        // Registration comes before the start is announced, so progress the manager reports from
        // then on reaches this task.
        offlineMapsManager.addProgressListener(this);
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((MapOperationListener) it.next()).onUpdateStarted();
        }
        listener.onUpdateStarted();
    }

    @Override
    public final MapPackage2 getMapPackage() {
        return null;
    }

    @Override
    public final int hashCode() {
        // Uses the primary listener's hash, or 0 when it is null, so tasks that are equal under
        // equals share a hash.
        if (listener != null) {
            return listener.hashCode();
        }
        return 0;
    }
}
