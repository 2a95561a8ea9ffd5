package com.fenlerix.android.viewfactory.routedetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.androidCommons.navigation.RouteDetailViewModel;

/**
 * RouteDetail view factory.
 */
public interface RouteDetailViewFactory {

    /**
     * Creates the root view of the route detail view.
     * @param activity root activity
     * @param routeDetailViewModel viewModel
     * @return the root view of the route detail view
     */
    RouteDetailView createRouteDetailView(Activity activity, RouteDetailViewModel routeDetailViewModel);

    /**
     * Creates an itinerary view for the given viewModel.
     * @param layoutInflater layout inflater
     * @param parent parent view
     * @param itineraryViewModel viewModel
     * @return the root view of the itinerary view
     */
    ViewGroup createItineraryView(LayoutInflater layoutInflater, ViewGroup parent, ItineraryViewModel itineraryViewModel);
}
