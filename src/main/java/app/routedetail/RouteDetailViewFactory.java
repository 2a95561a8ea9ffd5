/*
 * Inflates the data-bound route-detail layouts and binds the same MapThemeResources object into
 * both, together with a model passed on each call. The list item comes back detached for the
 * caller to add. The page replaces the activity's content view and yields a MapViewHolder over its
 * divider and map views.
 */
package app.routedetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import alert.MapThemeResources;

import app.databinding.MapViewBinding;
import app.databinding.PercentLayoutBinding;
import app.mapview.MapViewHolder;
import app.permissions.DetailsViewModel;
import app.route.itinerary.ItineraryViewModel;

import com.fenlerix.android.R;

import itinerary.messages.ItineraryInfo;

public final class RouteDetailViewFactory {
    private final MapThemeResources listener;

    public RouteDetailViewFactory(MapThemeResources listener) {
        this.listener = listener;
    }

    public ViewGroup createListItem(LayoutInflater inflater, ViewGroup root, ItineraryInfo model) {
        // Because attachToRoot is false, root only supplies layout parameters; the layout's root
        // view must be a ViewGroup for the later cast.
        PercentLayoutBinding binding = (PercentLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.route_detail_list_item_mobile, root, false);
        binding.setStatusModel(model);
        binding.setItem(this.listener);
        binding.setDetailsModel(DetailsViewModel.INSTANCE);
        return (ViewGroup) binding.getRoot();
    }

    public MapViewHolder createPageView(Activity activity, ItineraryViewModel mapInfo) {
        MapViewBinding binding = (MapViewBinding) DataBindingUtil.setContentView(activity, R.layout.route_detail_page_mobile);
        binding.setMapViewModel(mapInfo);
        binding.setViewModel(this.listener);
        ViewGroup root = (ViewGroup) binding.getRoot();
        return new MapViewHolder(binding.dividerView, binding.mapView);
    }
}
