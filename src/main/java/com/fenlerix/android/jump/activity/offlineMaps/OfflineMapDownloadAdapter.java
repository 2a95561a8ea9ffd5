/*
 * RecyclerView adapter that shows one memory row followed by one row per map package. Position 0
 * is view type 0 and is bound to the whole OfflineMapsViewModel. Every later position is type 1
 * and is bound to the package one index before it. Views come from the
 * OfflineMapDownloadViewFactory held by the application module, and each holder keeps its view and
 * that factory so binding is handed back to the factory.
 */
package com.fenlerix.android.jump.activity.offlineMaps;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.viewfactory.offlineMapDownload.MapPackageView;
import com.fenlerix.android.viewfactory.offlineMapDownload.MemoryView;
import com.fenlerix.android.viewfactory.offlineMapDownload.OfflineMapDownloadViewFactory;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;

public class OfflineMapDownloadAdapter extends RecyclerView.Adapter {

    private OfflineMapsViewModel viewModel;
    private ObservableList<MapPackageViewModel> packages;

    public OfflineMapDownloadAdapter(OfflineMapsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setPackages(ObservableList<MapPackageViewModel> packages) {
        // This is an identity check: passing the same list object again skips the full refresh,
        // while a different list triggers notifyDataSetChanged.
        if (packages == this.packages) {
            return;
        }
        this.packages = packages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra item is the memory row. With 3 packages there are 4 items; with no list set
        // there are none, not even the memory row.
        return packages == null ? 0 : packages.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == 0) {
            MemoryViewHolder memoryViewHolder = (MemoryViewHolder) holder;
            memoryViewHolder.bind(viewModel);
        } else if (holder.getItemViewType() == 1) {
            MapPackageViewHolder mapPackageViewHolder = (MapPackageViewHolder) holder;
            // The offset of one skips the memory row, so position 2 binds packages.get(1).
            mapPackageViewHolder.bind(packages.get(position-1));
        } else {
            throw new IllegalStateException("Invalid view type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Assumes the application context is a CoyoteApplication; the factory is fetched again for
        // each new holder.
        OfflineMapDownloadViewFactory viewFactory = ((CoyoteApplication) parent.getContext().getApplicationContext())
                .getAppModule().getViewFactories().getOfflineMapDownloadViewFactory();
        if (viewType == 0) {
            MemoryView memoryView = viewFactory.createMemoryView(inflater, parent);
            return new MemoryViewHolder(memoryView, viewFactory);
        } else if (viewType == 1) {
            MapPackageView mapPackageView = viewFactory.createMapPackageView(inflater, parent);
            return new MapPackageViewHolder(mapPackageView, viewFactory);
        }
        throw new IllegalStateException("Invalid view type");
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the type checks in onCreateViewHolder and onBindViewHolder, which throw
        // IllegalStateException for any other type value.
        return (position == 0) ? 0 : 1;
    }

    /**
     * Holder for the single memory row; the view's container becomes the item view the
     * RecyclerView lays out.
     */
    private class MemoryViewHolder extends RecyclerView.ViewHolder {

        private final MemoryView view;
        private final OfflineMapDownloadViewFactory viewFactory;

        MemoryViewHolder(MemoryView view, OfflineMapDownloadViewFactory viewFactory) {
            super(view.getContainer());
            this.view = view;
            this.viewFactory = viewFactory;
        }

        public void bind(OfflineMapsViewModel viewModel) {
            viewFactory.bindMemory(view, viewModel);
        }
    }

    private class MapPackageViewHolder extends RecyclerView.ViewHolder {

        private final MapPackageView view;
        private final OfflineMapDownloadViewFactory viewFactory;

        MapPackageViewHolder(MapPackageView view, OfflineMapDownloadViewFactory viewFactory) {
            super(view.getContainer());
            this.view = view;
            this.viewFactory = viewFactory;
        }

        public void bind(MapPackageViewModel viewModel) {
            viewFactory.bindMapPackage(view, viewModel);
        }
    }
}
