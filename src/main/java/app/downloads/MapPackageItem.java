/*
 * Wraps a map package as a data-binding item in a tree and builds child items lazily from the
 * package's children, sorted by name. Non-proxy items observe their package. A non-root item with
 * children puts a proxy item for the same package at the head of its visible children, and that
 * proxy serves as the package's own leaf row. Progress sent to an expandable item is forwarded to
 * that proxy. dispatchAction turns the package's status and operation into select, cancel,
 * download or uninstall calls on the listener. The state checks walk the ancestor chain, so an
 * operation on a parent makes its descendants busy.
 */
package app.downloads;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;

import java.text.Collator;
import java.util.Comparator;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import app.map.offline2.MapPackage2;
import app.map.offline2.MapPackage2.MapPackageObserver;

/**
 * Databidable model for the map download list view.
 */
public final class MapPackageItem extends BaseObservable implements MapPackageObserver {
    /**
     * Compares by name with a PRIMARY-strength collator, so case and accent differences are
     * ignored under the default locale's rules. Because it implements the raw Comparator, it is
     * cast where it is used.
     */
    static final class NameComparator implements Comparator {

        private final Collator collator;

        NameComparator() {
            collator = Collator.getInstance();
            collator.setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(Object o1, Object o2) {
            final MapPackageItem first = (MapPackageItem) o1;
            final MapPackageItem second = (MapPackageItem) o2;
            // ignore case
            return collator.compare(first.getName(), second.getName());
        }
    }

    /**
     * Both lists are created on first access and then kept. visibleChildren holds the same items
     * as children, with the proxy in front for non-root items.
     */
    private ObservableArrayList<MapPackageItem> visibleChildren;
    private ObservableArrayList<MapPackageItem> children;

    private MapPackage2 mapPackage;
    /**
     * A proxy is a leaf row for its own package inside that package's expanded list. It never
     * builds children and never observes the package.
     */
    private final boolean proxy;
    private DownloadActions listener;

    private MapPackageItem parentItem;
    private int progress;

    MapPackageItem(MapPackage2 mapPackage, boolean isProxy, DownloadActions listener) {
        this.mapPackage = mapPackage;
        this.proxy = isProxy;
        this.listener = listener;

        // Only non-proxy items subscribe, so a package and its proxy register one observer between
        // them.
        if (!isProxy) {
            mapPackage.addObserver(this);
        }
    }

    public void updateProgress(int progress) {
        if (hasChildren() && !proxy) {
            // getVisibleChildren is what creates parentItem, so it is called before progress is
            // forwarded to it.
            getVisibleChildren();
            parentItem.updateProgress(progress);

        } else {
            // Progress only rises: 40 followed by 35 keeps 40. dispatchAction resets it to 0
            // before a new download.
            this.progress = Math.max(this.progress, progress);
            notifyPropertyChanged(220);
        }
    }

    /**
     * Refresh spreads down through every child and up to the proxy. A proxy has no children and no
     * parentItem, so the recursion ends there.
     */
    public void refresh() {
        notifyChange();
        for (MapPackageItem child : getChildren()) {
            child.refresh();
        }
        if (parentItem != null) {
            parentItem.refresh();
        }
    }

    /**
     * Expandable items open their subtree. Leaves act on their operation: pending or active
     * downloads are cancelled, and other operations do nothing. Idle packages are downloaded
     * or uninstalled according to their state. The listener must be an
     * OfflineMapsDownloadViewModel.
     */
    public void dispatchAction() {
        if (hasChildren() && !proxy) {
            ((OfflineMapsDownloadViewModel) listener).selectPackage(mapPackage);

        } else if (mapPackage.getOperation() != MapPackageOperation.NONE) {
            if (mapPackage.getOperation() == MapPackageOperation.DOWNLOAD_PENDING
                    || mapPackage.getOperation() == MapPackageOperation.DOWNLOADING) {
                ((OfflineMapsDownloadViewModel) listener).cancelPackage(mapPackage);
            }
        } else if (isNotInstalledIdle(mapPackage)) {
            progress = 0; // make the progress meter erase
            notifyPropertyChanged(220);
            ((OfflineMapsDownloadViewModel) listener).downloadPackage(mapPackage);

        } else if (isInstalledIdle(mapPackage)) {
            ((OfflineMapsDownloadViewModel) listener).uninstallPackage(mapPackage);
        }
    }

    /**
     * The list is filled once: a proxy gets an empty list, and any other item gets one item per
     * package child made through createChild and sorted by name. After that the cached list is
     * returned.
     */
    public ObservableList<MapPackageItem> getChildren() {
        if (children == null) {
            children = new ObservableArrayList<>();

            if (!proxy) {
                children.addAll(StreamSupport.stream(mapPackage.getChildren())
                        .map(child -> createChild(this, child))
                        .sorted((Comparator<MapPackageItem>) new NameComparator())
                        .collect(Collectors.toList()));
            }
        }

        return children;
    }

    public ObservableList<MapPackageItem> getVisibleChildren() {
        if (visibleChildren == null) {
            visibleChildren = new ObservableArrayList<>();

            // when non-root, we always add a fake self child
            if (getParent2() != null) {
                // This proxy is also kept in parentItem, where updateProgress and refresh reach
                // it.
                parentItem = new MapPackageItem(mapPackage, true, listener);
                visibleChildren.add(parentItem);
            }

            visibleChildren.addAll(getChildren());
        }
        return visibleChildren;
    }

    public boolean isPendingDownload() {
        // Expandable items never report a pending download. Leaves report both queued and running
        // downloads.
        return isExpandable() ? false
                : mapPackage.getOperation() == MapPackageOperation.DOWNLOAD_PENDING
                || mapPackage.getOperation() == MapPackageOperation.DOWNLOADING;
    }

    public boolean isExpandable() {
        return hasChildren() && !proxy;
    }

    public String getName() {
        return mapPackage.getName();
    }

    public boolean isBusy() {
        final MapPackageOperation operation = mapPackage.getOperation();

        // An operation on any ancestor also counts: a leaf whose parent is DOWNLOADING is busy
        // even when its own operation is NONE.
        return operation == MapPackageOperation.DOWNLOAD_PENDING
                || operation == MapPackageOperation.UNINSTALL_PENDING
                || operation == MapPackageOperation.CANCELLING || hasActiveAncestor(mapPackage);
    }

    public int getProgress() {
        return progress;
    }

    public static MapPackageItem createChild(MapPackageItem parent, MapPackage2 child) {
        // Children take the parent's listener, so every item built from one root reports to the
        // same DownloadActions.
        return new MapPackageItem(child, false, parent.listener);
    }

    public boolean isProxy() {
        return proxy;
    }

    MapPackage2 getParent2() {
        return mapPackage.getParent();
    }

    public boolean isDownloading() {
        return mapPackage.getOperation() == MapPackageOperation.DOWNLOADING;
    }

    public boolean isInstalled() {
        return !isExpandable() && isInstalledIdle(mapPackage);
    }

    public boolean isUpdateAvailable() {
        return !isExpandable() && isInstalledIdle(mapPackage);
    }

    public boolean isIdle() {
        // True only for leaves that have no pending download and are not installed and idle.
        return !isExpandable() && !isPendingDownload() && !isInstalled() && !isUpdateAvailable();
    }

    public MapPackage2 getMapPackage() {
        return mapPackage;
    }

    public MemorySize getSize2() {
        return mapPackage.getSize();
    }

    boolean hasChildren() {
        // On the first call this builds the whole child list, so it is not a cheap check the first
        // time.
        return !getChildren().isEmpty();
    }

    // Not installed, idle, and no ancestor with an operation under way.
    private static boolean isNotInstalledIdle(MapPackage2 mapPackage) {
        return mapPackage.getStatus() == MapPackageStatus.NOT_INSTALLED
                && mapPackage.getOperation() == MapPackageOperation.NONE && !hasActiveAncestor(mapPackage);
    }

    // Installed, idle, and no ancestor with an operation under way.
    private static boolean isInstalledIdle(MapPackage2 mapPackage) {
        return mapPackage.getStatus() == MapPackageStatus.INSTALLED
                && mapPackage.getOperation() == MapPackageOperation.NONE && !hasActiveAncestor(mapPackage);
    }

    // Walks the whole parent chain; a package with no parent has no active ancestor.
    private static boolean hasActiveAncestor(MapPackage2 mapPackage) {
        MapPackage2 parent = mapPackage.getParent();
        // Example: the grandparent is DOWNLOADING and the parent is NONE. The parent check fails,
        // the recursion reaches the grandparent, and the result is true.
        return parent != null && (parent.getOperation() != MapPackageOperation.NONE || hasActiveAncestor(parent));
    }
}
