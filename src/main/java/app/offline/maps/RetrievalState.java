/*
 * Fetches the root map package of the offline catalogue, using the copy cached in the store when
 * there is one. With no cached root it registers itself on the manager and waits for onSuccess,
 * which caches the received package before reporting it, or for onError. Every path tells the
 * listener and then tells the store, which must be a MapOperationManager, that the operation
 * finished.
 */
package app.offline.maps;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import app.map.offline2.MapOperationListener;
import app.map.offline2.MapOperationManager;
import app.map.offline2.MapPackage2;
import app.map.offline2.MapPackageStore;
import log.LogDelegate;
import offlinemaps.OfflineMapsDeleteListener;
import offlinemaps.OfflineMapsManager;

public final class RetrievalState implements OfflineMapState, OfflineMapsDeleteListener {

    private final MapOperationListener listener;
    private final MapPackageStore store;

    /**
     * {@inheritDoc}
     */
    @Override
    public MapPackage2 getMapPackage() {
        // The state is not tied to a single package, so it returns null.
        return null;
    }


    public RetrievalState(MapOperationListener observer, MapPackageStore store) {
        this.listener = observer;
        this.store = store;
    }

    @Override
    public void addObserver(MapOperationListener listener) {

    }

    @Override
    public void accept(OfflineMapsManager offlineMapsManager) {
        LogDelegate.INSTANCE.warn("Retrieving available packages");
        MapPackage2 rootPackage = ((MapOperationManager) this.store).getRootMapPackage();
        // A cached root ends the operation at once, with no request sent to the manager.
        if (rootPackage != null) {
            this.listener.onDownloadStarted(rootPackage);
            ((MapOperationManager) this.store).onOperationFinished(this);
        } else {
            offlineMapsManager.addDeleteListener(this);
        }

    }

    @Override
    public void onSuccess(MapPackage2 mapPackage) {
        LogDelegate.INSTANCE.warn("Available packages retrieval complete");
        ((MapOperationManager) this.store).setRootMapPackage(mapPackage);
        this.listener.onDownloadStarted(mapPackage);
        ((MapOperationManager) this.store).onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError offlineMapsServiceError) {
        // The error is reported with a null package because no root package is known at this
        // point.
        this.listener.onError(offlineMapsServiceError, null);
        ((MapOperationManager) this.store).onOperationFinished(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (Class)this.getClass() == (Class)(obj).getClass()) {
            RetrievalState state = (RetrievalState)obj;
            // Equality and hashCode depend only on the listener, so two retrievals for the same
            // listener compare equal.
            if (this.listener != null) {
                return this.listener.equals(state.listener);
            } else {
                return state.listener == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.listener != null ? this.listener.hashCode() : 0;
    }
}
