/*
 * Binding adapter that feeds a package list to a RecyclerView. The first binding creates and
 * installs an OfflineMapDownloadAdapter built from the view model. Later bindings reuse the
 * installed adapter and only hand it the new list.
 */
package com.fenlerix.android.jump.bindingextensions;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.jump.activity.offlineMaps.OfflineMapDownloadAdapter;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;

public class OfflineMapDownloadBindingExtensions {
    @BindingAdapter(value = {"viewModel", "packages"})
    public static void bindOfflineMapPackages(RecyclerView listView,
                                              OfflineMapsViewModel viewModel,
                                              ObservableList<MapPackageViewModel> packages) {
        OfflineMapDownloadAdapter adapter;
        if (listView.getAdapter() == null) {
            // The view model is read only here, so later bindings keep the first one.
            adapter = new OfflineMapDownloadAdapter(viewModel);
            listView.setAdapter(adapter);
        } else {
            // Assumes any existing adapter is this type; another type throws ClassCastException.
            adapter = (OfflineMapDownloadAdapter)listView.getAdapter();
        }
        adapter.setPackages(packages);
    }
}
