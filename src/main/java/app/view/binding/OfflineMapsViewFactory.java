/*
 * Builds the offline-maps screens and list rows through data binding, giving each binding the
 * MapThemeResources passed to the constructor plus, for the two activity pages, their own view
 * model. Row methods inflate a layout without attaching it and wrap its root in a MapPackageView
 * or MemoryView. Page methods make the layout the activity's content view.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.MenuStatusBarBinding2;
import app.databinding.MenuStatusBarBinding3;
import app.databinding.ProgressBarBinding;
import app.databinding.SpeedProgressBinding;
import app.downloads.OfflineMapsDownloadViewModel;
import app.downloads.OfflineMapsViewModel;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.activity.offlineMaps.MapsUpdateActivity;
import com.fenlerix.android.jump.activity.offlineMaps.OfflineMapsDownloaderActivity;

import alert.MapThemeResources;

import com.fenlerix.android.viewfactory.offlineMapDownload.MapPackageView;
import com.fenlerix.android.viewfactory.offlineMapDownload.MemoryView;

public final class OfflineMapsViewFactory {
    /**
     * Set only in the constructor, so one instance is shared by every binding this factory
     * creates.
     */
    private MapThemeResources viewModel;

    public OfflineMapsViewFactory(MapThemeResources mapThemeResources) {
        viewModel = mapThemeResources;
    }

    public final MapPackageView inflateMapPackageItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToParent is false: the parent only supplies layout params, and the caller adds the
        // row itself.
        ProgressBarBinding progressBarBinding = (ProgressBarBinding) DataBindingUtil.inflate(layoutInflater, R.layout.offline_map_download_map_package_mobile, viewGroup, false);
        progressBarBinding.setSettings(viewModel);
        return new MapPackageView((ViewGroup) progressBarBinding.getRoot());
    }

    public final void bindMapsUpdate(MapsUpdateActivity mapsUpdateActivity, OfflineMapsViewModel offlineMapsViewModel) {
        // setContentView replaces the activity's whole content with this layout, so each call
        // discards whatever the activity showed before.
        MenuStatusBarBinding3 menuStatusBarBinding3 = (MenuStatusBarBinding3) DataBindingUtil.setContentView(mapsUpdateActivity, R.layout.maps_update_mobile);
        menuStatusBarBinding3.setSpeedData(viewModel);
        menuStatusBarBinding3.setMenuData(offlineMapsViewModel);
    }

    public final MemoryView inflateMemoryItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        SpeedProgressBinding speedProgressBinding = (SpeedProgressBinding) DataBindingUtil.inflate(layoutInflater, R.layout.offline_map_download_memory_item_mobile, viewGroup, false);
        speedProgressBinding.setItemModel(viewModel);
        return new MemoryView((ViewGroup) speedProgressBinding.getRoot());
    }

    public final ViewGroup bindDownloaderPage(OfflineMapsDownloaderActivity offlineMapsDownloaderActivity, OfflineMapsDownloadViewModel offlineMapsDownloadViewModel) {
        // The same content-view replacement as for the update page; the bound root is returned
        // once both variables are set.
        MenuStatusBarBinding2 menuStatusBarBinding2 = (MenuStatusBarBinding2) DataBindingUtil.setContentView(offlineMapsDownloaderActivity, R.layout.offline_map_download_page_mobile);
        menuStatusBarBinding2.setTheme(viewModel);
        menuStatusBarBinding2.setStateInfo(offlineMapsDownloadViewModel);
        return (ViewGroup) menuStatusBarBinding2.getRoot();
    }
}
