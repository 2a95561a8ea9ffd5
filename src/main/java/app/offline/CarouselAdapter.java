/*
 * RecyclerView adapter that shows one header row bound to a fixed download view model, followed by
 * one row per map package item. onCreateViewHolder inflates the layout for each view type through
 * a factory taken from the application. onBindViewHolder then pushes the model into that row's
 * data binding. The list arrives later through setItems, and until then no rows are reported at
 * all, not even the header.
 */
package app.offline;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.downloads.MapPackageItem;
import app.downloads.OfflineMapsDownloadViewModel;

import app.databinding.ProgressBarBinding;
import app.databinding.SpeedProgressBinding;

import app.view.binding.OfflineMapsViewFactory;

import com.fenlerix.android.app.CoyoteApplication;

import java.util.List;

import com.fenlerix.android.viewfactory.offlineMapDownload.MapPackageView;
import com.fenlerix.android.viewfactory.offlineMapDownload.MemoryView;

// Position 0 is the header, the following positions are the map packages
public final class CarouselAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction and bound to every header row.
     */
    private OfflineMapsDownloadViewModel header;
    /**
     * Null until setItems is called; adapter positions are offset by one from this list.
     */
    private ObservableList<MapPackageItem> items;

    private final class MapPackageViewHolder extends RecyclerView.ViewHolder {
        private final MapPackageView binding;
        private final OfflineMapsViewFactory factory;

        MapPackageViewHolder(MapPackageView mapPackageItemBinding, OfflineMapsViewFactory offlineMapsViewFactory) {
            super(mapPackageItemBinding.getContainer());
            this.binding = mapPackageItemBinding;
            this.factory = offlineMapsViewFactory;
        }

        public final void bind(MapPackageItem mapPackageItem) {
            // The root's existing binding is cast, so the inflated layout must produce a
            // ProgressBarBinding; executePendingBindings applies the item immediately instead of
            // on the next frame.
            ProgressBarBinding progressBarBinding = (ProgressBarBinding) DataBindingUtil.getBinding(this.binding.getContainer());
            progressBarBinding.setPrimaryModel(mapPackageItem);
            progressBarBinding.executePendingBindings();
        }
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final MemoryView binding;
        private final OfflineMapsViewFactory factory;

        HeaderViewHolder(MemoryView memoryItemBinding, OfflineMapsViewFactory offlineMapsViewFactory) {
            super(memoryItemBinding.getContainer());
            this.binding = memoryItemBinding;
            this.factory = offlineMapsViewFactory;
        }

        public final void bind(OfflineMapsDownloadViewModel offlineMapsDownloadViewModel) {
            // Same pattern for the header, whose root binding must be a SpeedProgressBinding.
            SpeedProgressBinding speedProgressBinding = (SpeedProgressBinding) DataBindingUtil.getBinding(this.binding.getContainer());
            speedProgressBinding.setDataModel(offlineMapsDownloadViewModel);
            speedProgressBinding.executePendingBindings();
        }
    }

    public CarouselAdapter(OfflineMapsDownloadViewModel offlineMapsDownloadViewModel) {
        this.header = offlineMapsDownloadViewModel;
    }

    public final void setItems(ObservableList<MapPackageItem> list) {
        // Only a different list reference triggers a full refresh; passing the same instance again
        // does nothing.
        if (list != this.items) {
            this.items = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on the holder's view type; item rows subtract one for the header, so position
        // 3 binds items.get(2).
        if (viewHolder.getItemViewType() == 0) {
            ((HeaderViewHolder) viewHolder).bind(this.header);
        } else if (viewHolder.getItemViewType() == 1) {
            ((MapPackageViewHolder) viewHolder).bind(this.items.get(i - 1));
        } else {
            throw new IllegalStateException("Invalid view type");
        }
    }

    @Override
    public int getItemCount() {
        List<MapPackageItem> list = this.items;
        // The extra one is the header row; a null list gives zero, while an empty list gives 1,
        // showing just the header.
        return list == null ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 maps to type 0 and every other position to type 1; these are the only types
        // the create and bind methods accept.
        return i == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // The application context must be a CoyoteApplication or this cast throws; the factory is
        // looked up again for each created row.
        OfflineMapsViewFactory factory = ((CoyoteApplication) viewGroup.getContext().getApplicationContext()).getModuleFactory().getViewModelFactory().createHelpFactory();
        if (i == 0) {
            MemoryView headerBinding = factory.inflateMemoryItem(from, viewGroup);
            return new HeaderViewHolder(headerBinding, factory);
        } else if (i != 1) {
            throw new IllegalStateException("Invalid view type");
        } else {
            MapPackageView itemBinding = factory.inflateMapPackageItem(from, viewGroup);
            return new MapPackageViewHolder(itemBinding, factory);
        }
    }
}
