/*
 * Drives the offline-maps browser screen: it builds a MapPackageViewModel tree from the page
 * model's main package, indexes every node by its MapPackage, and tracks the selected node shown
 * on screen. Changes from OfflineMapsDownloadPageModel become progress refreshes, property
 * notifications or a full tree rebuild. It is also the MapPackageVMActionExecutor of every node,
 * turning row actions into selection changes or calls on MapPackageActionExecutor, and it exposes
 * storage figures from the page model's Storage.
 */
package com.fenlerix.androidCommons.viewModel.offlineMaps;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.pages.MapPackageActionExecutor;
import com.fenlerix.coyote.pages.OfflineMapsCloseListener;
import com.fenlerix.coyote.pages.OfflineMapsDownloadPageModel;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.Storage;
import com.fenlerix.utils.Action;

import java.util.HashMap;
import java.util.Map;

public class OfflineMapsViewModel extends BaseObservable implements MapPackageVMActionExecutor {
    private MapPackageActionExecutor actionExecutor;
    private MapPackageViewModel selectedModel;
    private boolean hasSelection;
    private int updateProgress;
    private OfflineMapsDownloadPageModel downloadPageModel;
    private final OfflineMapsCloseListener closeListener;
    /**
     * Maps each package in the current tree to its model; null until the first rebuild and
     * replaced whole on each rebuild.
     */
    private Map<MapPackage, MapPackageViewModel> modelsByPackage;

    public OfflineMapsViewModel(OfflineMapsDownloadPageModel downloadPageModel, OfflineMapsCloseListener closeListener, MapPackageActionExecutor actionExecutor) {
        this.downloadPageModel = downloadPageModel;
        this.closeListener = closeListener;
        this.actionExecutor = actionExecutor;
        if (downloadPageModel.getMainMapPackage() != null) {
            // Without a main package there is no tree yet; a later MainMapPackage change triggers
            // the first rebuild.
            this.rebuildTree();
        }
        downloadPageModel.addChangeListener(new Action<OfflineMapsDownloadPageModel.ChangedProperty>() {
            @Override
            public void execute(OfflineMapsDownloadPageModel.ChangedProperty changedProperty) {
                switch (changedProperty) {
                    case DownloadProgress: refreshProgress(); break;
                    case IsDownloadingUpdate: notifyPropertyChanged(983); break;
                    case HasUpdateAvailable: notifyPropertyChanged(982); break;
                    case MainMapPackage: rebuildTree(); break;
                    default: break;
                }
            }
        });
        refreshProgress();
    }

    private void setSelectedPackage(MapPackage mapPackage) {
        // A package outside the current tree gives a null selection, which isRootSelected treats
        // as the root.
        this.selectedModel = modelsByPackage.get(mapPackage);
        // hasSelection only turns on once, so its property is notified only on the first
        // selection.
        if (!hasSelection) {
            hasSelection = true;
            this.notifyPropertyChanged(697);
        }
        this.notifyPropertyChanged(491);
        this.notifyPropertyChanged(736);
        refreshProgress();
    }

    private void rebuildTree() {
        MapPackage topPackage = downloadPageModel.getMainMapPackage();
        Map<MapPackage, MapPackageViewModel> modelsByPackage = new HashMap<>();
        // The root gets this as its executor and create passes it on to each child, so all nodes
        // report actions here; indexModels walks getChildren and so builds the whole tree at once.
        indexModels(new MapPackageViewModel(topPackage, false, this), modelsByPackage);
        this.modelsByPackage = modelsByPackage;
        // Each rebuild resets the selection to the top package.
        setSelectedPackage(downloadPageModel.getMainMapPackage());
    }

    private void indexModels(MapPackageViewModel model, Map<MapPackage, MapPackageViewModel> modelsByPackage) {
        modelsByPackage.put(model.getMapPackage(), model);
        for (MapPackageViewModel subModel : model.getChildren()) {
            indexModels(subModel, modelsByPackage);
        }
    }

    private void refreshProgress() {
        int progress = downloadPageModel.getDownloadProgress();
        MapPackage downloadingPackage = downloadPageModel.getDownloadingPackage();
        // A package download goes to that package's model; with no downloading package, the
        // progress counts as the update's and only grows, e.g. 30 after 50 keeps 50.
        if (downloadingPackage != null) {
            // Before the first rebuild there is no index, so package progress is dropped.
            MapPackageViewModel currentModel = modelsByPackage == null ? null : modelsByPackage.get(downloadingPackage);
            if (currentModel != null) currentModel.updateProgress(progress);
        } else if (downloadPageModel.isDownloadingUpdate()) {
            this.updateProgress = Math.max(this.updateProgress, progress);
            this.notifyPropertyChanged(988);
        }
    }

    public void selectPackageById(int packageId) {
        if (this.modelsByPackage == null) {
            return;
        }
        // Linear search by id over the indexed packages; an unknown id leaves the selection
        // unchanged.
        for (MapPackage map : modelsByPackage.keySet()) {
            if (map.getId() == packageId) {
                setSelectedPackage(map);
                return;
            }
        }
    }

    @Override
    public void select(MapPackage mapPackage) {
        setSelectedPackage(mapPackage);
    }

    @Override
    public void download(MapPackage mapPackage) {
        actionExecutor.deleteMapPackage(mapPackage);
    }

    @Override
    public void cancel(MapPackage mapPackage) {
        actionExecutor.downloadMapPackage(mapPackage);
    }

    @Override
    public void update(MapPackage mapPackage) {
        actionExecutor.updateMapPackage(mapPackage);
    }

    @Bindable
    public MapPackageViewModel getSelectedModel() {
        return selectedModel;
    }

    @Bindable
    public MemorySize getTotalSpace() {
        Storage storage = downloadPageModel.getStorage();
        return storage.getMapsSpace();
    }

    @Bindable
    public MemorySize getAvailableSpace() {
        Storage storage = downloadPageModel.getStorage();
        // Uses Storage.getTotalSpace, which AndroidFileSystemStorage computes as maps space minus
        // usable space.
        return storage.getTotalSpace();
    }

    @Bindable
    public int getUsedPercent() {
        Storage storage = downloadPageModel.getStorage();
        double usableSpace = storage.getUsedSpace().toBytes();
        double mapsSpace = storage.getMapsSpace().toBytes();
        // Percent of maps space that is not usable, truncated: 100 GB of maps space with 25 GB
        // usable gives 75; with both at zero the quotient is NaN, which the int cast turns into 0.
        return (int) ((mapsSpace - usableSpace) / mapsSpace * 100.0);
    }

    public void navigateUp() {
        // Going up from the top package, or with no selection, closes the page instead.
        if (selectedModel != null && selectedModel.getParentPackage() != null) {
            setSelectedPackage(selectedModel.getParentPackage());
        }
        else {
            closeListener.onPageClosed();
        }
    }

    @Bindable
    public boolean isSelectionMade() {
        return this.hasSelection;
    }

    @Bindable
    public boolean isRootSelected() {
        // True with no selection or when the selection is the top package.
        return selectedModel == null || selectedModel.getParentPackage() == null;
    }

    public void onClose() {
        closeListener.onPageCancelled();
    }

}
