/*
 * Builds the mobile variant of each navigation screen part. Every create or bind method inflates a
 * data-bound mobile layout straight into the given parent. It then hands the layout the theme and
 * top-bar state view models held by this factory, plus the view models the caller passes. The
 * create methods go on to wrap selected child views in view objects for the navigation layer,
 * while the bind methods return nothing because the inflated hierarchy keeps the binding's effect.
 * The get methods build a new sub-factory on each call, all sharing the same theme view model, and
 * the quick bar registers a callback on the shared top-bar state while it is attached to a window.
 */
package com.fenlerix.android.mobile.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.lordevia.android.preference.CloseButtonHandler;
import com.fenlerix.android.R;
import com.fenlerix.android.databinding.MainExpertCompassMobileBinding;
import com.fenlerix.android.databinding.MainGalbeRoMobileBinding;
import com.fenlerix.android.databinding.MainExpertRoadMobileBinding;
import com.fenlerix.android.databinding.MainMapPageMobileBinding;
import com.fenlerix.android.databinding.MainNavForecastMobileBinding;
import com.fenlerix.android.databinding.MainNavScoutInfoMobileBinding;
import com.fenlerix.android.databinding.MainNavSpeedPanelMobileBinding;
import com.fenlerix.android.databinding.QuickBarMobileBinding;
import com.fenlerix.android.databinding.TopPanelMobileBinding;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.mobile.viewfactory.favorites.MobileFavoriteViewFactory;
import com.fenlerix.android.mobile.viewfactory.main.MobileTopPanelView;
import com.fenlerix.android.mobile.viewfactory.main.nav.MobileMapPageView;
import com.fenlerix.android.mobile.viewfactory.jalvenor.MobileJalveNorViewFactory;
import com.fenlerix.android.mobile.viewfactory.routedetail.MobileRouteDetailViewFactory;
import com.fenlerix.android.mobile.viewfactory.search.MobileSearchViewFactory;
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
import com.fenlerix.navigation.app.NavigationViewFactory;
import com.fenlerix.navigation.models.route.RouteDetailViewFactory;
import com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModel;
import com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel;
import com.fenlerix.navigation.viewmodels.search.SearchViewFactory;
import com.fenlerix.navigation.views.compass.MapCompassViewModel;
import com.fenlerix.navigation.views.page.MapPageView;
import com.fenlerix.navigation.views.panel.TopPanelView;
import com.fenlerix.navigation.views.viewfactory.FavoriteViewFactory;
import com.fenlerix.navigation.views.viewfactory.JalveNorViewFactory;

public class MobileNavigationViewFactory implements NavigationViewFactory {

    /**
     * Shared by every layout and sub-factory this factory produces, so all mobile screens read the
     * same theme view model.
     */
    private final MobileThemeViewModel themeViewModel;
    /**
     * Bound into the quick bar, map page and expert page layouts; the quick bar also installs its
     * callback on it.
     */
    private final TopBarStateViewModel topBarStateViewModel;

    /**
     * Package-private, so only code in this package can create the factory; both view models are
     * kept for its whole lifetime.
     */
    MobileNavigationViewFactory(MobileThemeViewModel themeViewModel,
                                TopBarStateViewModel topBarStateViewModel){
        this.themeViewModel = themeViewModel;
        this.topBarStateViewModel = topBarStateViewModel;
    }

    @Override
    public FavoriteViewFactory getFavoriteViewFactory() {
        // A new favorite factory is built on each call; callers that need a single instance must
        // keep the result.
        return new MobileFavoriteViewFactory(themeViewModel);
    }

    @Override
    public ExpertRoadView createExpertRoadView(LayoutInflater inflater, ViewGroup parent) {
        // Passing true attaches the inflated layout to parent at once, so the caller must not add
        // the root again, since a view that already has a parent throws when added elsewhere.
        final MainExpertRoadMobileBinding mainExpertRoadMobileBinding = DataBindingUtil.inflate(inflater, R.layout.main_expert_road_mobile,
                parent, true);
        mainExpertRoadMobileBinding.setThemeViewModel(themeViewModel);
        // Only the roadLayout child is handed to ExpertRoadView; this factory keeps no reference
        // to the binding.
        return new ExpertRoadView(mainExpertRoadMobileBinding.roadLayout);
    }

    @Override
    public QuickPanelView createQuickPanelView(LayoutInflater inflater, ViewGroup parent, final QuickBarViewModel quickBarViewModel) {
        final QuickBarMobileBinding alertMobileBinding = DataBindingUtil.inflate(inflater, R.layout.quick_bar_mobile,
                parent, true);
        alertMobileBinding.setThemeViewModel(themeViewModel);
        alertMobileBinding.setQuickBarViewModel(quickBarViewModel);
        alertMobileBinding.setTopBarStateViewModel(topBarStateViewModel);
        // The callback is tied to window attachment rather than to this call. It is registered
        // when the quick bar enters a window and cleared with null when it leaves, and a re-attach
        // registers a new one.
        alertMobileBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A new QuickBarTopBarCallback is made on each attach, wrapping the quick bar view
                // model and the attached root view v.
                topBarStateViewModel.setListener(new QuickBarTopBarCallback(quickBarViewModel, v));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                topBarStateViewModel.setListener(null);
            }
        });
        // CloseButtonHandler receives the whole binding rather than a single child view.
        return new QuickPanelView(new CloseButtonHandler(alertMobileBinding));
    }

    @Override
    public MapPageView createMapPageView(LayoutInflater inflater, ViewGroup parent, AlertGlobalPanelViewModel alertGlobalPanelViewModel,
                                                             MainPagesController mainPagesController,
                                                             ValtaRexViewModel valtaRexViewModel) {
        // The map page binds the top-bar state plus the three caller view models, including the
        // mainPagesController, as layout variables.
        final MainMapPageMobileBinding mapPageBinding = DataBindingUtil.inflate(inflater,
                R.layout.main_map_page_mobile, parent, true);
        mapPageBinding.setTopBarStateViewModel(topBarStateViewModel);
        mapPageBinding.setAlertGlobalPanelViewModel(alertGlobalPanelViewModel);
        mapPageBinding.setMainPagesController(mainPagesController);
        mapPageBinding.setValtaRexViewModel(valtaRexViewModel);
        // Argument order matters: forecast, speed panel, scout info and map view children, then
        // the root.
        return new MobileMapPageView(mapPageBinding.forecast, mapPageBinding.speedPanel,mapPageBinding.scoutInfo, mapPageBinding.mapView, mapPageBinding.getRoot());
    }

    @Override
    public SearchViewFactory getSearchViewFactory() {
        return new MobileSearchViewFactory(themeViewModel);
    }

    @Override
    public void bindScoutInformationView(LayoutInflater inflater, ViewGroup parent, ScoutInformationViewModel scoutInformationViewModel) {
        // Nothing is returned; once attached to parent, the inflated view carries the theme and
        // scout information bindings.
        final MainNavScoutInfoMobileBinding scoutInfoDetailViewBinding = DataBindingUtil.inflate(inflater, R.layout.main_nav_scout_info_mobile,
                parent, true);
        scoutInfoDetailViewBinding.setThemeViewModel(themeViewModel);
        scoutInfoDetailViewBinding.setScoutInformationViewModel(scoutInformationViewModel);
    }

    @Override
    public JalveNorViewFactory getJalveNorViewFactory() {
        return new MobileJalveNorViewFactory(themeViewModel);
    }

    @Override
    public CoyotePageView createCoyotePageView(LayoutInflater inflater, ViewGroup parent, AlertGlobalPanelViewModel alertGlobalPanelViewModel,
                                               MainPagesController mainPagesController, ValtaRexViewModel valtaRexViewModel,
                                               GalbeRoViewModel galbeRoViewModel, LifecycleOwner lifecycleOwner) {
        final MainGalbeRoMobileBinding galbeRoMobileBinding = DataBindingUtil.inflate(inflater,
                R.layout.main_expert_page_mobile, parent, true);
        galbeRoMobileBinding.setThemeViewModel(themeViewModel);
        galbeRoMobileBinding.setTopBarStateViewModel(topBarStateViewModel);
        galbeRoMobileBinding.setAlertGlobalPanelViewModel(alertGlobalPanelViewModel);
        // The expert page view model must really be a NavigationGalbeRoViewModel, or this cast
        // throws ClassCastException.
        galbeRoMobileBinding.setNavigationGalbeRoViewModel((NavigationGalbeRoViewModel) galbeRoViewModel);
        galbeRoMobileBinding.setMainPagesController(mainPagesController);
        // The lifecycle owner lets this binding observe LiveData used in its layout expressions;
        // without it such values would not update on screen.
        galbeRoMobileBinding.setLifecycleOwner(lifecycleOwner);
        galbeRoMobileBinding.setValtaRexViewModel(valtaRexViewModel);
        // The root is cast to ViewGroup, which holds only if the layout's root element is a
        // ViewGroup; the scout info, speed panel and frameLayout children come before it.
        return new CoyotePageView(galbeRoMobileBinding.scoutInfo, galbeRoMobileBinding.speedPanel,galbeRoMobileBinding.frameLayout, (ViewGroup) galbeRoMobileBinding.getRoot());
    }

    @Override
    public TopPanelView createTopPanelView(LayoutInflater inflater, ViewGroup parent, LifecycleOwner lifecycleOwner) {
        // The theme goes in through setTheme, the variable name this top panel layout declares,
        // and the lifecycle owner is set so the layout can observe LiveData.
        final TopPanelMobileBinding demoPanelBinding = DataBindingUtil.inflate(inflater,
                R.layout.top_panel_mobile, parent, true);
        demoPanelBinding.setTheme(themeViewModel);
        demoPanelBinding.setLifecycleOwner(lifecycleOwner);
        // MobileTopPanelView gets the whole binding, so it can reach any view or variable in the
        // top panel layout.
        return new MobileTopPanelView(demoPanelBinding);
    }

    @Override
    public RouteDetailViewFactory getRouteDetailViewFactory() {
        return new MobileRouteDetailViewFactory(themeViewModel);
    }

    @Override
    public void bindSpeedPanelView(LayoutInflater inflater, ViewGroup parent, SpeedPanelViewModel speedPanelViewModel,
                                   SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel, AnimationProvider animationProvider) {
        // Only the theme, speed panel and speed limit update view models are bound;
        // speedlimitUpdateDisplayViewModel fills the layout's speedlimitUpdateViewModel variable.
        final MainNavSpeedPanelMobileBinding speedPanelMobileBinding = DataBindingUtil.inflate(inflater, R.layout.main_nav_speed_panel_mobile,
                parent, true);
        speedPanelMobileBinding.setThemeViewModel(themeViewModel);
        speedPanelMobileBinding.setSpeedPanelViewModel(speedPanelViewModel);
        speedPanelMobileBinding.setSpeedlimitUpdateViewModel(speedlimitUpdateDisplayViewModel);
    }

    @Override
    public void bindNavForecastView(LayoutInflater inflater, ViewGroup parent, NavForecastViewModel navForecastViewModel,
                                    NavForecastInteractionController navForecastInteractionController) {
        // The interaction controller is bound as a layout variable, so expressions in the forecast
        // layout can reach it directly.
        final MainNavForecastMobileBinding mainNavForecastMobileBinding  = DataBindingUtil.inflate(inflater, R.layout.main_nav_forecast_mobile,
                parent, true);
        mainNavForecastMobileBinding.setNavForecastViewModel(navForecastViewModel);
        mainNavForecastMobileBinding.setThemeViewModel(themeViewModel);
        mainNavForecastMobileBinding.setInteractionController(navForecastInteractionController);
    }

    @Override
    public ExpertCompassView createExpertCompassView(LayoutInflater inflater, ViewGroup parent, MapCompassViewModel mapCompassViewModel) {
        // Attached to parent at once like the other layouts; the compass view model reaches the
        // layout through its compassViewModel variable.
        final MainExpertCompassMobileBinding mainExpertCompassMobileBinding = DataBindingUtil.inflate(inflater, R.layout.main_expert_compass_mobile, parent,true);
        mainExpertCompassMobileBinding.setThemeViewModel(themeViewModel);
        mainExpertCompassMobileBinding.setCompassViewModel(mapCompassViewModel);
        // ExpertCompassView receives six children in a fixed order: root layout, left, front and
        // right scout numbers, compass image and map view.
        return new ExpertCompassView(mainExpertCompassMobileBinding.rootLayout, mainExpertCompassMobileBinding.leftScoutNumber, mainExpertCompassMobileBinding.frontScoutNumber, mainExpertCompassMobileBinding.rightScoutNumber, mainExpertCompassMobileBinding.compassImage, mainExpertCompassMobileBinding.mapView);
    }
}
