/*
 * Wraps a HERE offline map package as the app's MapPackage, forming a tree in which each node
 * keeps its parent and builds wrappers for its children lazily. Status starts from the HERE
 * installation state, size from the HERE package size, and operation at NONE. After construction,
 * status and operation change only through their setters. Each setter logs the change and notifies
 * the single optional state listener.
 */
package com.fenlerix.android.icoyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapPackageHelper;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereMapPackage implements MapPackage {
    private static Logger logger = LoggerFactory.getLogger(HereMapPackage.class);

    private com.here.android.mpa.odml.MapPackage hereMapPackage;
    private MapPackage.MapPackageStateChanged stateChangedListener;
    /**
     * These values are tracked locally and never re-read from the HERE package, so they stay as
     * set through setStatus and setOperation.
     */
    private MapPackageStatus status = MapPackageStatus.NOT_INSTALLED;
    private MapPackageOperation operation = MapPackageOperation.NONE;
    /**
     * Null for a root package; the provider builds the root without a parent.
     */
    private MapPackage parent;
    private MemorySize size;
    private List<MapPackage> children;

    public HereMapPackage(final com.here.android.mpa.odml.MapPackage hereMapPackage, MapPackage parent) {
        this.hereMapPackage = hereMapPackage;
        this.parent = parent;
        // Any HERE installation state other than INSTALLED maps to NOT_INSTALLED.
        status = (hereMapPackage.getInstallationState() == com.here.android.mpa.odml.MapPackage.InstallationState.INSTALLED) ? MapPackageStatus.INSTALLED : MapPackageStatus.NOT_INSTALLED;
        size = MemorySize.of(hereMapPackage.getSize());
    }

    @Override
    public final int getId() {
        return hereMapPackage.getId();
    }

    @Override
    public final MapPackage getChild(int id) {
        // The search is delegated to the helper, starting from this package.
        return MapPackageHelper.findById(this, id);
    }

    @Override
    public final void setStateChangedListener(final MapPackage.MapPackageStateChanged stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    @Override
    public final void setSize(MemorySize size) {
        // Replacing the size does not notify the state listener, unlike status and operation
        // changes.
        this.size = size;
    }

    @Override
    public final String getTitle() {
        return hereMapPackage.getTitle();
    }

    @Override
    public final MemorySize getSize() {
        return size;
    }

    @Override
    public final List<MapPackage> getChildren() {
        // Children are wrapped on the first call and cached. Repeated calls therefore return the
        // same wrapper objects, keeping any status or listener set on a child. The HERE child list
        // is read only once.
        if (this.children == null) {
            this.children = new ArrayList<>();

            for (com.here.android.mpa.odml.MapPackage hereMapPackageChild : hereMapPackage.getChildren()) {
                this.children.add(new HereMapPackage(hereMapPackageChild, this));
            }
        }

        return this.children;
    }

    @Override
    public final MapPackage getParent() {
        return parent;
    }

    @Override
    public final MapPackageStatus getStatus() {
        return status;
    }

    @Override
    public final void setStatus(MapPackageStatus newStatus) {
        // Logs old and new values before replacing, e.g. "NOT_INSTALLED => INSTALLED".
        logger.debug("Changing map package status : {} => {}", status, newStatus);

        this.status = newStatus;
        // Notification fires even when the new status equals the old one.
        notifyStateChanged();
    }

    @Override
    public final MapPackageOperation getOperation() {
        return operation;
    }

    @Override
    public final void setOperation(MapPackageOperation newOperation) {
        logger.debug("Changing map package operation : {} => {}", operation, newOperation);

        operation = newOperation;
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        // Only one listener is kept, and a later setStateChangedListener replaces it; with none
        // set, changes go unreported.
        if(stateChangedListener != null) {
            stateChangedListener.onStateChanged();
        }
    }

    @Override
    public String toString() {
        return "HereMapPackage " + hereMapPackage.getTitle() + " (" + hereMapPackage.getId() + ")";
    }

}
