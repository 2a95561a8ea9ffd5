/*
 * Builds the mobile route detail screen and its itinerary rows, with every binding sharing the
 * constructor's theme view model. The page method makes the layout the activity's content and
 * hands its root, list and header views to a RouteDetailView. The row method inflates one row per
 * itinerary entry without attaching, so the list that owns it adds it.
 */
package com.fenlerix.android.mobile.viewfactory.routedetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.RouteDetailListItemMobileBinding;
import com.fenlerix.android.databinding.RouteDetailPageMobileBinding;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.utils.SpannableTextUtils;
import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.coyote.maps.views.routedetail.RouteDetailView;
import com.fenlerix.navigation.models.route.RouteDetailViewFactory;
import com.fenlerix.navigation.models.route.RouteDetailViewModel;

/**
 * Route detail view factory implementation mobile.
 */
public class MobileRouteDetailViewFactory implements RouteDetailViewFactory {

    private final MobileThemeViewModel themeViewModel;

    public MobileRouteDetailViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public ViewGroup createItineraryView(LayoutInflater inflater, ViewGroup parent, ItineraryViewModel viewModel) {
        RouteDetailListItemMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.route_detail_list_item_mobile, parent, false);
        binding.setViewModel(viewModel);
        binding.setThemeViewModel(themeViewModel);
        // The shared SpannableTextUtils instance becomes a binding variable, so the row layout's
        // expressions can call it.
        binding.setSpannableTextUtils(SpannableTextUtils.instance);
        // The cast requires the row layout's root to be a ViewGroup. Any other root type throws
        // ClassCastException.
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public RouteDetailView createRouteDetailView(Activity activity, RouteDetailViewModel viewModel) {
        RouteDetailPageMobileBinding binding = DataBindingUtil.setContentView(activity, R.layout.route_detail_page_mobile);
        binding.setViewModel(viewModel);
        binding.setThemeViewModel(themeViewModel);
        // The list and header fields are generated from view ids in the page layout. Renaming or
        // removing those ids breaks this line.
        return new RouteDetailView((ViewGroup) binding.getRoot(), binding.routeDetailList, binding.routeDetailHeader);
    }
}
