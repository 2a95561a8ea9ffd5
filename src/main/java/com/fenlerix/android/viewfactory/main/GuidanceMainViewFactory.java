/*
 * Declares the view building for the guidance activity on top of MainViewFactory. The create
 * methods build the top panel, the coyote and map pages, the quick panel and two expert views.
 * Each takes a layout inflater and a parent view group plus the view models and controllers that
 * view needs. The bind methods return nothing; each takes the inflater, the parent and a view
 * model for the forecast, scout information or speed panel.
 */
package com.fenlerix.android.viewfactory.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.view.main.page.expert.GalbeRoViewModel;
import com.fenlerix.android.view.main.page.expert.component.MapCompassViewModel;
import com.fenlerix.android.viewfactory.TopPanelView;
import com.fenlerix.android.viewfactory.main.expert.ExpertCompassView;
import com.fenlerix.android.viewfactory.main.expert.ExpertRoadView;
import com.fenlerix.androidCommons.viewModel.expert.ExpertZoomControlsViewModel;
import com.fenlerix.androidCommons.viewModel.forecast.NavForecastViewModel;
import com.fenlerix.androidCommons.viewModel.nav.QuickBarViewModel;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel;
import com.fenlerix.androidCommons.viewModel.speed.SpeedPanelViewModel;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;

/**
 * Interface to create view for guidance activity.
 */
public interface GuidanceMainViewFactory extends MainViewFactory {

    TopPanelView createTopPanel(LayoutInflater layoutInflater, ViewGroup parent);

    /**
     * Both page builders take the alert panel view model and the main pages controller; only the
     * coyote page also takes the GalbeRoViewModel.
     */
    CoyotePageView createCoyotePageView(LayoutInflater layoutInflater, ViewGroup parent, AlertGlobalPanelViewModel alertGlobalPanelViewModel, MainPagesController mainPagesController, GalbeRoViewModel galbeRoViewModel);

    MapPageView createMapPageView(LayoutInflater layoutInflater, ViewGroup parent, AlertGlobalPanelViewModel alertGlobalPanelViewModel, MainPagesController mainPagesController);

    QuickPanelView createQuickPanelView(LayoutInflater layoutInflater, ViewGroup context, QuickBarViewModel quickBarViewModel);

    //Expert view
    ExpertCompassView createExpertCompassView(LayoutInflater layoutInflater, ViewGroup parent, ExpertZoomControlsViewModel expertZoomControlsViewModel, MapCompassViewModel mapCompassViewModel);
    /**
     * Unlike the compass view, the expert road view takes only the zoom controls view model and no
     * compass view model.
     */
    ExpertRoadView createExpertRoad(LayoutInflater layoutInflater, ViewGroup parent, ExpertZoomControlsViewModel expertZoomControlsViewModel);


    // Data bind

    void bindNavForecast(LayoutInflater layoutInflater, ViewGroup parent, NavForecastViewModel navForecastViewModel, NavForecastInteractionController interactionController);

    /**
     * Scout information and speed panel binding take only an inflater, a parent and a view model;
     * unlike the forecast, they take no interaction controller.
     */
    void bindScoutInformation(LayoutInflater layoutInflater, ViewGroup parent, ScoutInformationViewModel scoutInformationViewModel);

    void bindSpeedPanel(LayoutInflater layoutInflater, ViewGroup component_speed, SpeedPanelViewModel speedPanelViewModel);
}
