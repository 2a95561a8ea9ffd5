/*
 * Defines how the navigation screen's views are built. The create methods return a new view wired
 * to the given view models. The bind methods return nothing and attach a layout to its models
 * inside the container. The get methods hand out the sub-factories for search, favorites, route
 * detail and JalveNor views. Every inflating method takes the caller's LayoutInflater and parent
 * ViewGroup, so the caller decides where each view is placed.
 */
package com.fenlerix.navigation.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.viewfactory.main.CoyotePageView;
import com.fenlerix.android.viewfactory.main.QuickPanelView;
import com.fenlerix.android.viewfactory.main.expert.ExpertRoadView;
import com.fenlerix.android.viewmodels.speed.AnimationProvider;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel;
import com.fenlerix.androidCommons.viewModel.expert.GalbeRoViewModel;
import com.fenlerix.androidCommons.viewModel.forecast.NavForecastViewModel;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;
import com.fenlerix.coyote.maps.views.compass.ExpertCompassView;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;
import com.fenlerix.navigation.models.route.RouteDetailViewFactory;
import com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel;
import com.fenlerix.navigation.viewmodels.search.SearchViewFactory;
import com.fenlerix.navigation.views.compass.MapCompassViewModel;
import com.fenlerix.navigation.views.page.MapPageView;
import com.fenlerix.navigation.views.panel.TopPanelView;
import com.fenlerix.navigation.views.viewfactory.FavoriteViewFactory;
import com.fenlerix.navigation.views.viewfactory.JalveNorViewFactory;

public interface NavigationViewFactory {

    QuickPanelView createQuickPanelView(LayoutInflater inflater, ViewGroup container, QuickBarViewModel quickbarViewModel);

    /**
     * Takes a LifecycleOwner, as createCoyotePageView does; none of the other builders here
     * receive one.
     */
    TopPanelView createTopPanelView(LayoutInflater inflater, ViewGroup container, LifecycleOwner lifecycleOwner);

    MapPageView createMapPageView(LayoutInflater inflater, ViewGroup container, AlertGlobalPanelViewModel alertPanelViewModel, MainPagesController viewPagerController, ValtaRexViewModel valtaRexViewModel);

    /**
     * Takes the same alert panel, page controller and ValtaRexViewModel as createMapPageView, plus
     * a GalbeRoViewModel and a LifecycleOwner.
     */
    CoyotePageView createCoyotePageView(LayoutInflater inflater, ViewGroup container, AlertGlobalPanelViewModel alertPanelViewModel, MainPagesController viewPagerController, ValtaRexViewModel valtaRexViewModel, GalbeRoViewModel galbeRoViewModel, LifecycleOwner lifecycleOwner);

    ExpertRoadView createExpertRoadView(LayoutInflater inflater, ViewGroup container);

    SearchViewFactory getSearchViewFactory();

    FavoriteViewFactory getFavoriteViewFactory();

    RouteDetailViewFactory getRouteDetailViewFactory();

    JalveNorViewFactory getJalveNorViewFactory();

    /**
     * Bind methods return void, so the caller gets no handle on what is attached; it is reached
     * only through the container and the view models passed in.
     */
    void bindSpeedPanelView(LayoutInflater inflater, ViewGroup container, SpeedPanelViewModel speedPanelViewModel, SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel, AnimationProvider animationProvider);

    void bindScoutInformationView(LayoutInflater inflater, ViewGroup container, ScoutInformationViewModel viewModel);

    void bindNavForecastView(LayoutInflater inflater, ViewGroup container, NavForecastViewModel navForecastViewModel, NavForecastInteractionController interactionController);

    /**
     * Unlike the other create methods, this one receives a compass view model from the navigation
     * views package rather than a shared alert or page controller.
     */
    ExpertCompassView createExpertCompassView(LayoutInflater inflater, ViewGroup container, MapCompassViewModel mapCompassViewModel);
}
