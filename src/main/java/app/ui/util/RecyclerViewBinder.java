/*
 * Binds a map-package list to a RecyclerView. The first call creates a carousel adapter, and later
 * calls reuse it, so only the items change.
 */
package app.ui.util;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.downloads.MapPackageItem;
import app.downloads.OfflineMapsDownloadViewModel;
import app.offline.CarouselAdapter;

public final class RecyclerViewBinder {

    public static void bindAdapter(RecyclerView view, OfflineMapsDownloadViewModel offlineMapsViewModel, ObservableList<MapPackageItem> mapPackageItems) {
        CarouselAdapter adapter;
        if(view.getAdapter() == null){
            adapter= new CarouselAdapter(offlineMapsViewModel);
            view.setAdapter(adapter);
        }else {
            // Any adapter already on the view must be a CarouselAdapter, or this cast throws
            // ClassCastException.
            adapter= (CarouselAdapter) view.getAdapter();
        }
        adapter.setItems(mapPackageItems);

    }

}
