/*
 * Refreshes the status and size of a held map package tree from a freshly received copy. accept
 * registers this object as a delete listener on the manager. onSuccess merges the received tree
 * into the held package, and both onSuccess and onError then tell the store, which must be a
 * MapOperationManager, that the operation finished.
 */
package app.offline.maps;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import java.util.List;

import app.map.offline2.MapOperationListener;
import app.map.offline2.MapOperationManager;
import app.map.offline2.MapPackage2;
import app.map.offline2.MapPackageStore;
import log.LogDelegate;
import offlinemaps.OfflineMapsDeleteListener;
import offlinemaps.OfflineMapsManager;

public final class UpdateState implements OfflineMapState, OfflineMapsDeleteListener {

    private final MapPackageStore store;
    private final MapPackage2 mapPackage;

    @Override
    public MapPackage2 getMapPackage() {
        return this.mapPackage;
    }

    public UpdateState(MapPackageStore store, MapPackage2 mapPackage) {
        this.store = store;
        this.mapPackage = mapPackage;
    }

    @Override
    public void addObserver(MapOperationListener listener) {
    }

    @Override
    public void accept(OfflineMapsManager offlineMapsManager) {
        offlineMapsManager.addDeleteListener((OfflineMapsDeleteListener)this);
    }

    /**
     * Walks both trees in step: the package to update is looked up by id among the source's
     * children, and its match then becomes the source for that package's own children. For
     * example, with a held root A that has a child B, and a received tree R whose child with A's
     * id is A2, A takes the status and size of A2, and then B is matched against the children of
     * A2.
     */
    private void updateMapPackage(MapPackage2 packageToUpdate , MapPackage2 updateSource) {
        LogDelegate.INSTANCE.warn("update actual map package");
        MapPackage2 realParent = updateSource.getChild(packageToUpdate.getId());
        // A package with no match in the source is left unchanged, and so are all of its
        // descendants.
        if (realParent == null) {
            return;
        }
        packageToUpdate.setStatus(realParent.getStatus());
        // The size is copied only when it differs, so the log line marks real changes; getSize
        // must not return null here.
        if (!packageToUpdate.getSize().equals(realParent.getSize())) {
            final String logMessage = "MapPackage size changed : " + packageToUpdate + " : " + packageToUpdate.getSize() + " => " + realParent.getSize();
            LogDelegate.INSTANCE.warn(logMessage);
            packageToUpdate.setSize(realParent.getSize());
        }

        List children = packageToUpdate.getChildren();
        if (children != null) {
            for (MapPackage2 child: (List<MapPackage2>) children) {
                this.updateMapPackage(child, realParent);
            }
        }

    }
    @Override
    public void onSuccess(MapPackage2 mapPackage) {
        // The received package is used as the source, so the held package must appear by id among
        // its children to be updated.
        updateMapPackage(this.mapPackage, mapPackage);
        ((MapOperationManager) this.store).onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError offlineMapsServiceError) {
        ((MapOperationManager) this.store).onOperationFinished(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (Class)this.getClass() == (Class)(obj).getClass()) {
            UpdateState state = (UpdateState)obj;
            // Unlike the other states, equality here compares the store and the package, with null
            // matching only null.
            if (this.store != null) {
                if (!this.store.equals(state.store)) {
                    return false;
                }
            } else if (state.store != null) {
                return false;
            }

            if (this.mapPackage != null) {
                return this.mapPackage.equals(state.mapPackage);
            } else {
                return state.mapPackage == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.store != null ? this.store.hashCode() : 0;
        result *= 31;
        return result + (this.mapPackage != null ? this.mapPackage.hashCode() : 0);
    }
}
