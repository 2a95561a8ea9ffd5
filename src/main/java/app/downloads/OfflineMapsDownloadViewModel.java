/*
 * Runs the download page. It builds a MapPackageItem tree from the page model's main package,
 * indexes every non-proxy item by package and tracks the selected item. It routes page-model
 * property changes either to the matching item or to binding notifications. Items call back into
 * this class to select, cancel, download or uninstall, and the last three are passed on to the
 * OfflineMapsCallback. The tree is rebuilt each time the main package changes; before the first
 * build itemsByPackage is null, and the code that reads it checks for that.
 */
package app.downloads;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.pages.OfflineMapsDownloadPageModel;

import java.util.HashMap;
import java.util.Map;

import asset.copy.Consumer;

import app.offlinemaps.Navigator;
import app.offlinemaps.OfflineMapsCallback;

import app.map.offline2.MapPackage2;
import app.map.offline2.MapStorageSizes;

/**
 * Manager for launching per-package actions.
 * Also reflects changes to package state.
 */
public final class OfflineMapsDownloadViewModel extends BaseObservable implements DownloadActions {
    private OfflineMapsDownloadPageModel pageModel;
    private OfflineMapsCallback downloader;
    private final Navigator router;

    /**
     * Maps each package in the current tree to its item. The whole map is replaced on rebuild, so
     * items from an older tree are no longer found.
     */
    private HashMap<MapPackage2, MapPackageItem> itemsByPackage;
    /**
     * Set to true on the first selection and never reset. isLoaded reports this flag.
     */
    private boolean selectionMade;
    private MapPackageItem selectedItem;
    private int overallProgress;

    public OfflineMapsDownloadViewModel(OfflineMapsDownloadPageModel pageModel, Navigator router, OfflineMapsCallback downloader) {
        this.pageModel = pageModel;
        this.router = router;
        this.downloader = downloader;

        // With no main package, no tree is built yet; the MainMapPackage change later triggers the
        // build.
        if (pageModel.getMainMapPackage() != null) {
            rebuildTree();
        }

        this.pageModel.addPropertyListener(new DownloadsChangeListener());
        // Applies any download progress the page model already holds when this model is created.
        updateProgress();
    }

    private class DownloadsChangeListener implements Consumer<OfflineMapsDownloadPageModel.ChangedProperty> {
        @Override
        public void execute(OfflineMapsDownloadPageModel.ChangedProperty property) {
            switch (property) {
                case DownloadProgress: updateProgress(); break;
                case IsDownloadingUpdate: notifyPropertyChanged(1003); break;
                case HasUpdateAvailable: notifyPropertyChanged(1002); break;
                case MainMapPackage: rebuildTree(); break;
            }
        }
    }

    private void rebuildTree() {
        final MapPackage2 root = pageModel.getMainMapPackage();
        // The tree is indexed into a new map, which then replaces the old one in a single
        // assignment.
        final HashMap<MapPackage2, MapPackageItem> copy = new HashMap<>();

        indexTree(new MapPackageItem(root, false, this), copy);

        itemsByPackage = copy;
        // Selection always returns to the root after a rebuild, so any deeper selection is
        // dropped.
        applySelection(pageModel.getMainMapPackage());
    }

    /**
     * Walks the tree depth-first. Calling getChildren builds each level, so indexing creates the
     * whole tree. Proxies come only from getVisibleChildren, so they are never indexed.
     */
    private void indexTree(MapPackageItem root, Map<MapPackage2, MapPackageItem> target) {
        target.put(root.getMapPackage(), root);
        for (MapPackageItem child : root.getChildren()) {
            indexTree(child, target);
        }
    }

    /**
     * A running package download goes to that package's item, if it is in itemsByPackage.
     * Otherwise an available update drives the overall progress, which never decreases: 60 then 55
     * stays 60.
     */
    private void updateProgress() {
        final int progress = pageModel.getDownloadProgress();
        final MapPackage2 currentDownload = pageModel.getCurrentDownload();

        if (currentDownload != null) {
            final MapPackageItem item = itemsByPackage == null ? null : itemsByPackage.get(currentDownload);
            if (item != null) {
                item.updateProgress(progress);
            }
        }
        else if (pageModel.isUpdateAvailable()) {
            overallProgress = Math.max(overallProgress, progress);
            notifyPropertyChanged(1008);
        }
    }

    private void applySelection(MapPackage2 map) {
        // A package missing from the map gives a null selectedItem, which isRootSelected and
        // navigateUp treat as the root.
        selectedItem = itemsByPackage.get(map);

        // Only the first selection flips selectionMade, so isLoaded then becomes true.
        if (!selectionMade) {
            selectionMade = true;
            notifyPropertyChanged(704);
        }
        notifyPropertyChanged(491);
        notifyPropertyChanged(742);

        // Re-applies the current progress so the newly selected tree shows the running download.
        updateProgress();
    }

    public void selectPackageById(int id) {
        if (itemsByPackage == null) {
            return;
        }

        // Linear scan of all indexed packages. An unknown id leaves the selection unchanged.
        for (MapPackage2 pack : itemsByPackage.keySet()) {
            if (pack.getId() == id) {
                applySelection(pack);
                break;
            }
        }
    }

    public int getOverallPercent() {
        final MapStorageSizes provider = pageModel.getService();
        final double required = provider.getRequiredSize().toBytes();
        final double total = provider.getTotalSize().toBytes();

        // Doubles keep the fraction from truncating before the multiply: total 100 GB and required
        // 25 GB give (100 - 25) / 100 * 100 = 75.
        return (int) ((total - required) / total * 100);
    }

    public void navigateUp() {
        // With no selection or at the root, the screen closes; otherwise selection moves up to the
        // parent package.
        if (selectedItem == null || selectedItem.getParent2() == null) {
            router.closeWithResult();
        } else {
            applySelection(selectedItem.getParent2());
        }
    }

    public void goBack() {
        router.openHome();
    }

    public boolean isLoaded() {
        return selectionMade;
    }

    public boolean isRootSelected() {
        return selectedItem == null || selectedItem.getParent2() == null;
    }

    public MapPackageItem getSelectedItem() {
        return selectedItem;
    }

    public MemorySize getTotalSize() {
        return pageModel.getService().getTotalSize();
    }

    public MemorySize getAvailableSize() {
        return pageModel.getService().getAvailableSize();
    }

    public void selectPackage(MapPackage2 map) {
        applySelection(map);
    }

    public void uninstallPackage(MapPackage2 map) {
        downloader.onReady(map);
    }

    public void downloadPackage(MapPackage2 map) {
        downloader.onDelete(map);
    }

    public void cancelPackage(MapPackage2 map) {
        downloader.onPending(map);
    }
}
