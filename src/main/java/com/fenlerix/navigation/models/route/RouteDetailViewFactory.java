/*
 * Declares how the route detail screen is built from its view model, and how each itinerary entry
 * view is inflated into a container the caller supplies.
 */
package com.fenlerix.navigation.models.route;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.coyote.maps.views.routedetail.RouteDetailView;

public interface RouteDetailViewFactory {
    RouteDetailView createRouteDetailView(Activity activity, RouteDetailViewModel routeDetailViewModel);
    ViewGroup createItineraryView(LayoutInflater inflater, ViewGroup container, ItineraryViewModel viewModel);
}
