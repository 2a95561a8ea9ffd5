/*
 * Declares how the offline map screens are built: a container for the downloader activity, binding
 * for the maps update activity, and memory and map package views. The memory and map package views
 * are built in two steps. The create method inflates into a container and returns a wrapper, and
 * the bind method then fills that wrapper from a view model, so create has to run before bind.
 */
package com.fenlerix.android.viewfactory.offlineMapDownload;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.android.jump.activity.offlineMaps.MapsUpdateActivity;
import com.fenlerix.android.jump.activity.offlineMaps.OfflineMapsDownloaderActivity;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MobileMapsUpdateViewModel;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;

public interface OfflineMapDownloadViewFactory {

    ViewGroup createOfflineMapsContainer(OfflineMapsDownloaderActivity offlineMapsDownloaderActivity, OfflineMapsViewModel offlineMapsViewModel);

    /**
     * Returns nothing, unlike createOfflineMapsContainer, so the update screen is filled in place
     * through the activity passed in.
     */
    void bindMapsUpdate(MapsUpdateActivity mapsUpdateActivity, MobileMapsUpdateViewModel mobileMapsUpdateViewModel);

    MemoryView createMemoryView(LayoutInflater inflater, ViewGroup container);

    /**
     * Takes the same offline maps view model that the downloader container uses, not a model of
     * its own.
     */
    void bindMemory(MemoryView memoryView, OfflineMapsViewModel offlineMapsViewModel);

    MapPackageView createMapPackageView(LayoutInflater inflater, ViewGroup container);

    void bindMapPackage(MapPackageView mapPackageView, MapPackageViewModel mapPackageViewModel);
}
