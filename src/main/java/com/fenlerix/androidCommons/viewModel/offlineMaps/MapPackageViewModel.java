/*
 * Wraps a MapPackage as a node of a bindable tree for an offline-maps screen. Children are built
 * lazily from the package's children and sorted by name, and each non-shallow node listens for
 * package state changes and passes them down to its children and up to its shallow self-entry. A
 * group's visible list starts with a shallow copy of itself that stands for the group's own
 * package as a row, and a group's progress is forwarded to that entry. Row taps go through
 * performAction, which picks select, cancel, update or download on the shared
 * MapPackageVMActionExecutor.
 */
package com.fenlerix.androidCommons.viewModel.offlineMaps;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapPackageHelper;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;

import java.text.Collator;
import java.util.Comparator;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class MapPackageViewModel extends BaseObservable implements MapPackage.MapPackageStateChanged {

    private MapPackage mapPackage;
    private MapPackageViewModel parentModel;
    private ObservableArrayList<MapPackageViewModel> visibleChildren;
    private ObservableArrayList<MapPackageViewModel> children;
    private MapPackageVMActionExecutor actionExecutor;
    private int progress;
    /**
     * A shallow model builds no children, is never a group and does not listen to its package; it
     * is the row that represents a group's own package.
     */
    private final boolean shallow;

    MapPackageViewModel(MapPackage mapPackage, boolean shallow, MapPackageVMActionExecutor actionExecutor) {
        this.mapPackage = mapPackage;
        this.shallow = shallow;
        this.actionExecutor = actionExecutor;
        // Only full models subscribe, so the shallow self-entry is refreshed through its owner's
        // onStateChanged.
        if (!shallow) {
            mapPackage.addStateListener(this);
        }
    }

    public static MapPackageViewModel create(MapPackageViewModel parent, MapPackage map) {
        return new MapPackageViewModel(map, false, parent.actionExecutor);
    }

    @Bindable
    public boolean isBusy() {
        MapPackageOperation operation = mapPackage.getOperation();
        // A package also counts as busy while any ancestor is busy, as decided by
        // MapPackageHelper.hasBusyAncestor.
        return operation == MapPackageOperation.DOWNLOAD_PENDING
                || operation == MapPackageOperation.UNINSTALL_PENDING
                || operation == MapPackageOperation.CANCELLING
                || MapPackageHelper.hasBusyAncestor(mapPackage);
    }

    @Bindable
    public boolean canDownload() {
        if (isGroup()) {
            return false;
        }
        return MapPackageHelper.isRemovable(mapPackage);
    }

    @Bindable
    public boolean isShallow() {
        return shallow;
    }

    public void performAction() {
        // Tapping a group row moves the selection into it; any other row acts on its own package.
        if (hasChildren() && !shallow) {
            actionExecutor.select(mapPackage);
        } else {
            if (mapPackage.getOperation() != MapPackageOperation.NONE) {
                //An operation is already requested; only a pending or running download can be cancelled.
                if (mapPackage.getOperation() == MapPackageOperation.DOWNLOAD_PENDING
                        || mapPackage.getOperation() == MapPackageOperation.DOWNLOADING) {
                    actionExecutor.cancel(mapPackage);
                }
            } else if (MapPackageHelper.isInstallable(mapPackage)) {
                // Progress is reset before an update so the max-based updateProgress can count up
                // from zero again.
                progress = 0;
                this.notifyPropertyChanged(224);
                actionExecutor.update(mapPackage);
            } else if (MapPackageHelper.isRemovable(mapPackage)) {
                actionExecutor.download(mapPackage);
            }
        }
    }


    public void updateProgress(int progress) {
        if (hasChildren() && !shallow) {
            // Called for its side effect: getVisibleChildren is what creates parentModel.
            getVisibleChildren();
            parentModel.updateProgress(progress);
        }
        else {
            // Progress never goes down: with 40 stored and 30 incoming it stays 40, until
            // performAction resets it.
            this.progress = Math.max(this.progress, progress);
            this.notifyPropertyChanged(224);
        }
    }

    @Override
    public void onStateChanged() {
        this.notifyChange();
        // Refreshes go down to every child and then up to the shallow self-entry; because
        // getChildren is lazy, the first call here also builds the child models.
        for (MapPackageViewModel child : getChildren()) {
            child.onStateChanged();
        }
        if (parentModel != null) {
            this.parentModel.onStateChanged();
        }
    }

    @Bindable
    public String getName() {
        return mapPackage.getName();
    }

    boolean hasChildren() {
        return !getChildren().isEmpty();
    }

    public ObservableList<MapPackageViewModel> getChildren() {
        // Built once and cached; a shallow model always keeps an empty list.
        if (children == null) {
            children = new ObservableArrayList<>();
            if (!shallow) {
                children.addAll(
                        StreamSupport.stream(mapPackage.getChildren())
                                .map(map -> MapPackageViewModel.create(this, map))
                                .sorted(new Comparator<MapPackageViewModel>() {
                                    // PRIMARY strength ignores case and accent differences, so
                                    // names that differ only that way sort as equal.
                                    private final Collator collator = Collator.getInstance();
                                    {
                                        collator.setStrength(Collator.PRIMARY);
                                    }
                                    @Override
                                    public int compare(MapPackageViewModel v1, MapPackageViewModel v2) {
                                        return collator.compare(v1.getName(), v2.getName());
                                    }
                                })
                                .collect(Collectors.toList())
                );
            }
        }
        return children;
    }


    @Bindable
    public int getProgress() {
        return progress;
    }

    public MapPackage getMapPackage() {
        return mapPackage;
    }

    MapPackage getParentPackage() {
        return mapPackage.getParent();
    }

    @Bindable
    public ObservableList<MapPackageViewModel> getVisibleChildren() {
        if (this.visibleChildren == null) {
            this.visibleChildren = new ObservableArrayList<>();
            // The top package has no parent, so it gets no self-entry and parentModel stays null.
            if (getParentPackage() != null) {
                this.parentModel = new MapPackageViewModel(mapPackage, true, actionExecutor);
                visibleChildren.add(parentModel);
            }
            visibleChildren.addAll(getChildren());
        }
        return visibleChildren;
    }

    @Bindable
    public MemorySize getSize() {
        return mapPackage.getSize();
    }

    @Bindable
    public boolean isDownloadPending() {
        // Groups never count as pending, and DOWNLOADING counts as pending as well as
        // DOWNLOAD_PENDING.
        return !isGroup() && (mapPackage.getOperation() == MapPackageOperation.DOWNLOAD_PENDING
                || mapPackage.getOperation() == MapPackageOperation.DOWNLOADING);
    }

    @Bindable
    public boolean isDownloading() {
        return mapPackage.getOperation() == MapPackageOperation.DOWNLOADING;
    }

    @Bindable
    public boolean isGroup() {
        return hasChildren() && !shallow;
    }


    @Bindable
    public boolean isIdle() {
        // Idle means a leaf with nothing in progress and no update or download action to offer.
        return !isGroup()
                && !isDownloadPending()
                && !canUpdate()
                && !canDownload();
    }

    @Bindable
    public boolean canUpdate() {
        if (isGroup()) {
            return false;
        }
        return MapPackageHelper.isInstallable(mapPackage);
    }
}
