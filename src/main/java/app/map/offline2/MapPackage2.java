/*
 * Tree node for an offline map package: parent and child links, child lookup by an int, a mutable
 * install status, a pending operation and size, and observer registration. MapPackageObserver
 * itself declares no methods.
 */
package app.map.offline2;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;

import java.util.List;

public interface MapPackage2 {
    String getName();
    int getId();
    MapPackage2 getParent();
    MapPackage2 getChild(int whichMap);
    List<MapPackage2> getChildren();
    MapPackageStatus getStatus();
    void setStatus(MapPackageStatus status);
    void setOperation(MapPackageOperation operation);
    MapPackageOperation getOperation();
    MemorySize getSize();
    void setSize(MemorySize size);
    void addObserver(MapPackageObserver observer);


    interface MapPackageObserver{}
}
