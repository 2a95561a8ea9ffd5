/*
 * Refreshes the status and size of a locally held package tree from the provider's current package
 * data. execute calls provider.getAvailablePackages with this object as the callback.
 * onPackageAvailable walks the local tree against the received package and then tells the service
 * it finished; onError only tells the service. No listener is involved, and equality rests on the
 * service and the root package together.
 */
package com.fenlerix.coyote.services.offlineMaps.operations;

import com.fenlerix.coyote.services.offlineMaps.InternalOfflineMapsService;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListener;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.GetAvailablePackageListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Operation that synchronises local tree of MapPackages with the tree of available packages.
 */
public class SynchronizeMapPackageTreeOperation implements OfflineMapServiceQueueOperation, GetAvailablePackageListener {
    private static Logger logger = LoggerFactory.getLogger(GetAvailablePackagesQueueOperation.class);

    private InternalOfflineMapsService service;
    private MapPackage mapPackage;

    public SynchronizeMapPackageTreeOperation(InternalOfflineMapsService service, MapPackage mapPackage) {
        this.service = service;
        this.mapPackage = mapPackage;
    }

    @Override
    public void execute(OfflineMapsProvider provider) {
        provider.getAvailablePackages(this);
    }

    @Override
    public void addListener(OfflineMapsOperatorListener listener) {
        // Listener useless for this operation
    }

    // Update our current package with values found in updatedPackage
    // We have to do it recursively for all our child packages
    private void updatePackage(MapPackage mapPackageTree, MapPackage updatedPackage) {
        logger.debug("update actual map package");
        // A local node's match is looked up by id among the children of the received package, not
        // in that package itself. For example, a local node A checked against a received package P
        // with children A and B takes its values from P's child A.
        MapPackage targetPackage = updatedPackage.getChild(mapPackageTree.getId());
        // A node with no match is left untouched, and so is its whole subtree, because the
        // recursion below is skipped.
        if (targetPackage == null) {
            // Update not applicable
            return;
        }

        // Copy MapPackage status (installed, not installed...)
        mapPackageTree.setStatus(targetPackage.getStatus());

        // Size is copied only when it differs, so the log line records real changes. The local
        // node's getSize() must not be null here, or equals throws.
        if (!mapPackageTree.getSize().equals(targetPackage.getSize())) {
            logger.debug("MapPackage size changed : {} : {} => {}", mapPackageTree,
                    mapPackageTree.getSize(), targetPackage.getSize());
            mapPackageTree.setSize(targetPackage.getSize());
        }

        // Recursively update children
        List<MapPackage> children = mapPackageTree.getChildren();
        if (children != null) {
            for (MapPackage child : children) {
                // Each child is matched among the children of the matched node, one level deeper
                // on both sides, so the two trees must share ids level by level.
                updatePackage(child, targetPackage);
            }
        }
    }

    @Override
    public void onPackageAvailable(MapPackage mapPackage) {
        // The received package acts as the level above the local root, so the root itself is
        // matched among its children.
        updatePackage(this.mapPackage, mapPackage);

        service.onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError error) {
        // On error the local tree keeps its previous values.
        service.onOperationFinished(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SynchronizeMapPackageTreeOperation that = (SynchronizeMapPackageTreeOperation)o;

        // Two syncs are equal only when both the service and the root package are equal. hashCode
        // combines the same two fields using the multiplier 31.
        if (service != null ? !service.equals(that.service) : that.service != null) {
            return false;
        }
        return mapPackage != null ? mapPackage.equals(that.mapPackage) : that.mapPackage == null;
    }

    @Override
    public int hashCode() {
        int result = service != null ? service.hashCode() : 0;
        result = 31 * result + (mapPackage != null ? mapPackage.hashCode() : 0);
        return result;
    }
}
