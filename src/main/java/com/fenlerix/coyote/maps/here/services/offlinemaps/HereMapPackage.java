/*
 * Wraps a native HERE offline map package as the application's MapPackage and builds a tree of
 * packages whose children link back to their parent. Status comes from the native installation
 * state and size from the native kilobyte count, both read once in the constructor. After that,
 * status, operation and size are held locally and change only through the setters. Status and
 * operation changes notify the single registered listener. Lookups by id walk the tree depth
 * first, wrapping children as they are reached.
 */
package com.fenlerix.coyote.maps.here.services.offlinemaps;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereMapPackage implements MapPackage {

    private static Logger logger = LoggerFactory.getLogger(HereMapPackage.class);

    private com.here.android.mpa.odml.MapPackage nativeMapPackage;
    private List<MapPackage> childPackages;
    private MapPackage parentPackage;
    private MapPackageStatus status;
    private MapPackageOperation operation = MapPackageOperation.NONE;
    /**
     * Holds at most one listener; addStateListener replaces any earlier one rather than adding to
     * it.
     */
    private MapPackageStateChanged stateChangedListener;

    private MemorySize size;

    public HereMapPackage(com.here.android.mpa.odml.MapPackage mapPackage, MapPackage parentMapPackage) {
        this.nativeMapPackage = mapPackage;
        this.parentPackage = parentMapPackage;
        // Any native state other than INSTALLED maps to NOT_INSTALLED.
        this.status = (mapPackage.getInstallationState() == com.here.android.mpa.odml.MapPackage.InstallationState.INSTALLED) ? MapPackageStatus.INSTALLED : MapPackageStatus.NOT_INSTALLED;
        // The native size is taken as kilobytes.
        this.size = MemorySize.ofKilobytes(mapPackage.getSize());
    }

    @Override
    public List<MapPackage> getChildren() {
        // Children are wrapped once and cached, so every later call returns the same list and
        // later changes to the native children are not picked up.
        if (childPackages==null) {
            this.childPackages = new ArrayList<>();
            for (com.here.android.mpa.odml.MapPackage mp : nativeMapPackage.getChildren()) {
                // Passing this makes each child's getParent return this wrapper.
                childPackages.add(new HereMapPackage(mp, this));
            }
        }
        return childPackages;
    }

    @Override
    public MapPackageOperation getOperation() {
        return operation;
    }

    @Override
    public void setSize(MemorySize size) {
        this.size = size;
    }

    @Override
    public MapPackage getChild(int id) {
        // Checks this package first, then each child subtree in list order, returning the first
        // match; e.g. root 1 with children 2 (holding 5) and 3: getChild(5) skips 1, then finds 5
        // under 2 without visiting 3.
        if (getId() == id) return this;
        else {
            MapPackage child;
            List<MapPackage> children = getChildren();
            if (children != null) {
                for (MapPackage cp : children) {
                    child = cp.getChild(id);
                    if (child != null) return child;
                }
            }
            // Null when no package in this subtree has the id.
            return null;
        }
    }

    @Override
    public String getName() {
        return nativeMapPackage.getTitle();
    }

    @Override
    public void setOperation(MapPackageOperation operation) {
        logger.debug("Changing map package operation : {} => {}", this.operation, operation);
        this.operation = operation;
        // The listener fires on every call, even when the new value equals the old one.
        if (stateChangedListener != null)
            stateChangedListener.onStateChanged();
    }

    @Override
    public void setStatus(MapPackageStatus status) {
        logger.debug("Changing map package status : {} => {}", this.status, status);
        this.status = status;
        if (stateChangedListener != null)
            stateChangedListener.onStateChanged();
    }

    @Override
    public int getId() {
        return nativeMapPackage.getId();
    }

    @Override
    public MapPackage getParent() {
        return parentPackage;
    }

    @Override
    public MemorySize getSize() {
        return size;
    }

    @Override
    public MapPackageStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "HereMapPackage "+getName()+" ("+getId()+")";
    }

    @Override
    public void addStateListener(MapPackageStateChanged stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }
}
