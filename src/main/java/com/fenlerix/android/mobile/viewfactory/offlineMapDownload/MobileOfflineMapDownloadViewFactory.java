/*
 * Creates and binds the offline map screens for the mobile layout, using one shared theme view
 * model. The maps update and downloader pages replace the activity content through setContentView.
 * Memory and map package items are inflated as separate views that the caller places itself. Each
 * item is made in two steps: the create call inflates it and sets the theme once, and later bind
 * calls look up the same binding from the item's container to attach data. Each bind call
 * therefore needs a container that a create call produced.
 */
package com.fenlerix.android.mobile.viewfactory.offlineMapDownload;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.MapsUpdateMobileBinding;
import com.fenlerix.android.databinding.OfflineMapDownloadMapPackageMobileBinding;
import com.fenlerix.android.databinding.OfflineMapDownloadMemoryItemMobileBinding;
import com.fenlerix.android.databinding.OfflineMapDownloadPageMobileBinding;
import com.fenlerix.android.jump.activity.offlineMaps.MapsUpdateActivity;
import com.fenlerix.android.jump.activity.offlineMaps.OfflineMapsDownloaderActivity;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewfactory.offlineMapDownload.MapPackageView;
import com.fenlerix.android.viewfactory.offlineMapDownload.MemoryView;
import com.fenlerix.android.viewfactory.offlineMapDownload.OfflineMapDownloadViewFactory;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MobileMapsUpdateViewModel;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;

public class MobileOfflineMapDownloadViewFactory implements OfflineMapDownloadViewFactory {

    private MobileThemeViewModel themeViewModel;

    public MobileOfflineMapDownloadViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public void bindMapPackage(MapPackageView view, MapPackageViewModel mapPackage) {
        // getBinding returns the binding attached when the view was inflated; a container not
        // created by createMapPackageView has none and the call fails here.
        OfflineMapDownloadMapPackageMobileBinding binding = DataBindingUtil.getBinding(view.getContainer());
        binding.setMapPackage(mapPackage);
        // executePendingBindings applies the new map package at once rather than on the next
        // frame, so a reused item never shows its previous data.
        binding.executePendingBindings();
    }

    @Override
    public void bindMapsUpdate(MapsUpdateActivity activity, MobileMapsUpdateViewModel viewModel) {
        MapsUpdateMobileBinding binding = DataBindingUtil.setContentView(activity, R.layout.maps_update_mobile);
        binding.setThemeViewModel(themeViewModel);
        binding.setMapsUpdateViewModel(viewModel);
    }

    @Override
    public void bindMemory(MemoryView view, OfflineMapsViewModel mapsViewModel) {
        OfflineMapDownloadMemoryItemMobileBinding binding = DataBindingUtil.getBinding(view.getContainer());
        binding.setOfflineMapsViewModel(mapsViewModel);
        binding.executePendingBindings();
    }

    @Override
    public MemoryView createMemoryView(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with attachToParent false uses the parent only for layout parameters, and
        // adding the view is left to the caller.
        OfflineMapDownloadMemoryItemMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.offline_map_download_memory_item_mobile, parent, false);
        binding.setThemeViewModel(themeViewModel);
        return new MemoryView((ViewGroup) binding.getRoot());
    }

    @Override
    public MapPackageView createMapPackageView(LayoutInflater inflater, ViewGroup parent) {
        OfflineMapDownloadMapPackageMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.offline_map_download_map_package_mobile, parent, false);
        // The theme is set once here and never again in bindMapPackage, so reused items keep the
        // theme they were inflated with.
        binding.setTheme(themeViewModel);
        return new MapPackageView((ViewGroup) binding.getRoot());
    }

    @Override
    public ViewGroup createOfflineMapsContainer(OfflineMapsDownloaderActivity activity, OfflineMapsViewModel viewModel) {
        // Replaces the whole activity content with the downloader page, and the returned root is
        // the container into which the caller puts the item views.
        OfflineMapDownloadPageMobileBinding binding = DataBindingUtil.setContentView(activity, R.layout.offline_map_download_page_mobile);
        binding.setThemeViewModel(themeViewModel);
        binding.setOfflineMapsViewModel(viewModel);

        return (ViewGroup) binding.getRoot();
    }
}
