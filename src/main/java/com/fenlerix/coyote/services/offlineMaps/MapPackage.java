/*
 * Node of the offline map package tree: each package has a parent, children, a size, an install
 * status and an in-progress operation, and accepts state-change listeners.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;

import java.util.List;

public interface MapPackage {

    interface MapPackageStateChanged {
        void onStateChanged();
    }

    String getName();
    int getId();
    MapPackageStatus getStatus();
    MapPackage getParent();
    MapPackage getChild(int index);
    List<MapPackage> getChildren();
    MemorySize getSize();
    void setSize(MemorySize size);
    void addStateListener(MapPackageStateChanged listener);
    MapPackageOperation getOperation();
    void setOperation(MapPackageOperation operation);
    void setStatus(MapPackageStatus status);

}
