/*
 * Wraps a tree of SDK map packages as MapPackage2 nodes. Child nodes are built lazily on first
 * access. Each node keeps its own status, operation and size, which callers update. Status starts
 * from the wrapped package's installation state, and size starts from its reported kilobytes.
 * Changing status or operation logs the transition and asks the single registered observer to
 * refresh.
 */
package app.map.offline;

import app.downloads.MapPackageItem;
import app.map.offline2.MapPackage2;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import com.here.android.mpa.odml.MapPackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import log.LogDelegate;

public final class HereMapPackageNode implements MapPackage2 {
    /**
     * Stays null until getChildren first runs. After that it holds one node per wrapped child,
     * each with this node as its parent.
     */
    private ArrayList children;
    /**
     * Only one observer is kept, so addObserver replaces any earlier one.
     */
    private MapPackage2.MapPackageObserver observer;
    private MapPackage hereMapPackage;
    private MapPackage2 parent;
    private MemorySize size;
    private MapPackageStatus status;
    /**
     * Starts at NONE because the wrapped package carries no operation state of its own.
     */
    private MapPackageOperation operation = MapPackageOperation.NONE;

    public HereMapPackageNode(MapPackage mapPackage, MapPackage2 parent) {
        this.hereMapPackage = mapPackage;
        this.parent = parent;
        // Any installation state other than INSTALLED maps to NOT_INSTALLED.
        this.status = mapPackage.getInstallationState() == MapPackage.InstallationState.INSTALLED ? MapPackageStatus.INSTALLED : MapPackageStatus.NOT_INSTALLED;
        this.size = MemorySize.ofKilobytes(mapPackage.getSize());
    }

    @Override
    public final List<MapPackage2> getChildren() {
        // The list is built once and cached, so later changes to the wrapped package's children
        // are not reflected.
        if (this.children == null) {
            this.children = new ArrayList();
            Iterator<MapPackage> it = this.hereMapPackage.getChildren().iterator();
            while (it.hasNext()) {
                this.children.add(new HereMapPackageNode(it.next(), this));
            }
        }
        return this.children;
    }

    @Override
    public final MapPackageOperation getOperation() {
        return this.operation;
    }

    @Override
    public final MemorySize getSize() {
        return this.size;
    }

    @Override
    public final MapPackageStatus getStatus() {
        return this.status;
    }

    @Override
    public final MapPackage2 getChild(int i) {
        // This node is matched directly; children are searched through getChild in their list
        // order, and the first hit wins.
        if (getId() == i) {
            return this;
        }
        for (MapPackage2 child : getChildren()) {
            MapPackage2 found = child.getChild(i);
            if (found != null) {
                return found;
            }
        }
        // Reached when neither this node nor any descendant has the id i.
        return null;
    }

    @Override
    public final String getName() {
        return this.hereMapPackage.getTitle();
    }

    @Override
    public final void addObserver(MapPackage2.MapPackageObserver mapPackageObserver) {
        this.observer = mapPackageObserver;
    }

    @Override
    public final int getId() {
        return this.hereMapPackage.getId();
    }

    @Override
    public final MapPackage2 getParent() {
        return this.parent;
    }

    @Override
    public final void setOperation(MapPackageOperation mapPackageOperation) {
        LogDelegate logDelegate = LogDelegate.INSTANCE;
        StringBuilder g = new StringBuilder("Changing map package operation : ");
        g.append(this.operation);
        g.append(" => ");
        g.append(mapPackageOperation);
        logDelegate.warn(g.toString());
        // The new value is stored before the refresh so that the observer reads it.
        this.operation = mapPackageOperation;
        // The observer must be a MapPackageItem. Otherwise the cast throws, after the value has
        // already been changed.
        if (this.observer != null) {
            ((MapPackageItem) this.observer).refresh();
        }
    }

    @Override
    public final void setSize(MemorySize memorySize) {
        // Unlike setStatus and setOperation, a size change neither logs nor notifies the observer.
        this.size = memorySize;
    }

    @Override
    public final void setStatus(MapPackageStatus mapPackageStatus) {
        LogDelegate logDelegate = LogDelegate.INSTANCE;
        StringBuilder g = new StringBuilder("Changing map package status : ");
        g.append(this.status);
        g.append(" => ");
        g.append(mapPackageStatus);
        logDelegate.warn(g.toString());
        this.status = mapPackageStatus;
        if (this.observer != null) {
            ((MapPackageItem) this.observer).refresh();
        }
    }

    @Override
    public final String toString() {
        // A package titled Alps with id 42 gives the prefix followed by "Alps (42)".
        StringBuilder g = new StringBuilder("HereMapPackage ");
        g.append(getName());
        g.append(" (");
        g.append(getId());
        g.append(")");
        return g.toString();
    }
}
