/*
 * Inflates the mobile layouts for the navigation screens with Android data binding. Each layout is
 * attached straight to the given parent and bound to the shared theme resources, the top bar
 * settings view model and the view models passed in per call. Most inflate methods return holders
 * that wrap bound child views for the caller to fill, and the create methods build helper
 * factories that receive the theme resources. The quick bar also ties a top bar callback to its
 * window attachment and lazily creates one maps update view model that later quick bars reuse.
 */
package com.fenlerix.android.mobile.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.fenlerix.android.R
import com.fenlerix.android.mobile.viewmodels.mapsupdate.MobileMapsUpdateViewModel
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2
import com.fenlerix.navigation.views.compass.CompassViewModel
import app.databinding.CompassMapBinding
import app.databinding.DrivingScreenBinding
import app.databinding.NavigationMapBinding
import app.databinding.PanelDataBinding
import app.databinding.PanelLayoutBinding
import app.databinding.QuickActionsBinding
import app.databinding.SpeedInfoBinding
import app.databinding.SpeedPanelBinding3
import app.databinding.ThemedFrameBinding
import settings.binding.AdvancedSettingsViewModel
import alert.MapThemeResources
import navmodule.NavigationViewFactory
import app.views.ViewGroupHolder
import app.renderer.RouteRenderer
import alerting2.AlertViewState
import app.pages.PageNavigator
import alertviewmodel.AlertViewModel2
import alertview.AlertViewModel2 as ForecastViewModel
import app.expert.base.ExpertComponentBase
import app.expertmode.ExpertModeViewModel
import expert.layout.ExpertViews
import expert.layout.ActionRunner
import favorites.FavoritesQuickPanelViewModel
import app.map.offline2.MapManager
import scout.ScoutInfoViewModel
import app.favorites.binding.FavoriteViewBinder
import app.search.holders.SearchHolderFactory
import app.events2.ViewFactory
import jalvenor.JalvenorPresenter
import app.routedetail.RouteDetailViewFactory
import search.ui.SearchViewFactory
import map.view.MapViewHolder
import app.navigation.view.NavViewsHolder
import app.navview.NavViews
import app.ui.panel.QuickPanelBinder

/**
 * Both constructor values stay fixed for the factory's life. viewModel supplies styling to every
 * layout, and topBarViewModel is bound into the expert page, the quick bar and the map page.
 */
class MobileViewFactory internal constructor(private val viewModel: MapThemeResources, private val topBarViewModel: AdvancedSettingsViewModel) :
    NavigationViewFactory {
    override fun inflateSpeedPanel(
        inflater: LayoutInflater,
        parent: ViewGroup,
        speedPanelViewModel: SpeedPanelViewModel,
        owner: LifecycleOwner
    ) {
        // attachToParent is true, so the inflated root is already added to parent and callers must
        // not add it again.
        val panelBinding = DataBindingUtil.inflate<SpeedPanelBinding3>(inflater,
            R.layout.main_nav_speed_panel_mobile, parent, true)
        panelBinding.setStyleProvider(viewModel)
        panelBinding.setViewModel(speedPanelViewModel)
        // With a lifecycle owner set, the binding's LiveData expressions update only while the
        // owner is active.
        panelBinding.setLifecycleOwner(owner)
    }

    override fun inflateExpertRoad(inflater: LayoutInflater, parent: ViewGroup): ViewGroupHolder {
        val roadBinding = DataBindingUtil.inflate<ThemedFrameBinding>(inflater,
            R.layout.main_expert_road_mobile, parent, true)
        roadBinding.setTheme(viewModel)

        // Only the themed container is returned, so the caller adds the expert road content inside
        // the styled frame.
        return ViewGroupHolder(roadBinding.container)
    }

    override fun inflateForecast(
        inflater: LayoutInflater,
        parent: ViewGroup,
        forecastViewModel: ForecastViewModel,
        routeRenderer: RouteRenderer,
    ) {
        val panelLayoutBinding = DataBindingUtil.inflate<PanelLayoutBinding>(inflater,
            R.layout.main_nav_forecast_mobile, parent, true)

        // The forecast layout gets three models: forecast status, theme details, and the route
        // renderer for its sheet.
        panelLayoutBinding.setStatusModel(forecastViewModel)
        panelLayoutBinding.setDetailModel(viewModel)
        panelLayoutBinding.setSheetModel(routeRenderer)
    }

    override fun inflateGalbeRo(
        inflater: LayoutInflater,
        parent: ViewGroup,
        alertViewState: AlertViewState,
        speedPanelState: PageNavigator,
        scoutInfoViewState: AlertViewModel2,
        expertModeViewModel: ExpertComponentBase,
        speedLimitViewModel: SpeedLimitDeclarationViewModel2,
        owner: LifecycleOwner
    ): ExpertViews {
        val viewBinding = DataBindingUtil.inflate<DrivingScreenBinding>(inflater,
            R.layout.main_expert_page_mobile, parent, true)

        viewBinding.setOfferState(viewModel)
        viewBinding.setSpeedLimitInfo(topBarViewModel)
        viewBinding.setNavigationInfo(alertViewState)
        // The parameter is declared as ExpertComponentBase but is cast here; any other subtype
        // throws ClassCastException.
        viewBinding.setAlertInfo(expertModeViewModel as ExpertModeViewModel)
        viewBinding.setSpeedPanelState(speedPanelState)
        viewBinding.setLifecycleOwner(owner)
        viewBinding.setScreenState(scoutInfoViewState)
        viewBinding.setSpeedLimitViewModel(speedLimitViewModel)

        // The root is cast to ViewGroup, which requires the expert page layout to have a ViewGroup
        // as its root element.
        return ExpertViews(viewBinding.scoutInfo,
            viewBinding.expertSpeedPanel, viewBinding.scoutFrame, viewBinding.root as ViewGroup)
    }

    override fun inflateQuickBar(
        inflater: LayoutInflater,
        parent: ViewGroup,
        favoritesQuickPanelViewModel: FavoritesQuickPanelViewModel,
        offlineMapsService: MapManager,
        lifecycleOwner: LifecycleOwner
    ): ActionRunner {
        val quickBarBinding = DataBindingUtil.inflate<QuickActionsBinding>(inflater,
            R.layout.quick_bar_mobile, parent, true)
        quickBarBinding.setSettingsModel(viewModel)
        quickBarBinding.setAlertModel(favoritesQuickPanelViewModel)
        quickBarBinding.setStatusModel(topBarViewModel)
        // one maps update view model is shared by every quick bar
        if (MobileMapsUpdateViewModel.instance == null) {
            // Only the first call's offlineMapsService is used. Later quick bars share that same
            // instance even when passed a different service.
            MobileMapsUpdateViewModel.instance = MobileMapsUpdateViewModel(offlineMapsService)
        }
        quickBarBinding.setActionModel(MobileMapsUpdateViewModel.instance)
        quickBarBinding.setLifecycleOwner(lifecycleOwner)
        // The top bar callback follows window attachment, so it exists only while the quick bar is
        // on screen.
        quickBarBinding.root.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Each attach replaces the callback with a holder wrapping the favorites view
                // model and the attached view.
                topBarViewModel.setCallback(
                    OrientationAwareViewHolder(
                        favoritesQuickPanelViewModel,
                        view
                    )
                )
            }

            override fun onViewDetachedFromWindow(view: View) {
                // Any detach sets the callback to null, whichever quick bar most recently set it.
                topBarViewModel.setCallback(null)
            }

        })

        // The bar is inflated without a navigation model; the caller binds one later by running
        // the returned ActionRunner once a navigation view model exists.
        return ActionRunner { navigationViewModel ->
            quickBarBinding.setNavigationModel(navigationViewModel)
        }
    }

    override fun inflateScoutInfo(
        inflater: LayoutInflater, parent: ViewGroup,
        viewModel: ScoutInfoViewModel) {
        val speedBinding = DataBindingUtil.inflate<SpeedInfoBinding>(inflater,
            R.layout.main_nav_scout_info_mobile, parent, true)
        // The parameter named viewModel shadows the field, so this.viewModel selects the theme
        // resources; without it the scout info model would be bound twice.
        speedBinding.setStateViewModel(this.viewModel)
        speedBinding.setSpeedInfoModel(viewModel)
    }

    override fun inflateTopPanel(inflater: LayoutInflater, parent: ViewGroup, owner: LifecycleOwner): QuickPanelBinder {
        val panelBinding = DataBindingUtil.inflate<PanelDataBinding>(inflater,
            R.layout.top_panel_mobile, parent, true)
        panelBinding.setRouteItem(viewModel)
        panelBinding.setLifecycleOwner(owner)

        // The whole binding is wrapped, not just a view, so the binder can reach every bound
        // element of the top panel.
        return QuickPanelBinder(panelBinding)
    }

    override fun inflateMapPage(
        inflater: LayoutInflater,
        parent: ViewGroup,
        alertViewState: AlertViewState,
        speedLimitDeclarationViewModel: SpeedLimitDeclarationViewModel2,
        speedPanelState: PageNavigator,
        scoutInfoViewState: AlertViewModel2
    ): NavViewsHolder {
        val mapBinding = DataBindingUtil.inflate<NavigationMapBinding>(inflater,
            R.layout.main_map_page_mobile, parent, true)
        // The top bar settings view model serves as the map model, the same instance given to the
        // quick bar and the expert page.
        mapBinding.setMapModel(topBarViewModel)
        mapBinding.setForecastModel(alertViewState)
        mapBinding.setSpeedPanelModel(speedPanelState)
        mapBinding.setScoutModel(scoutInfoViewState)
        mapBinding.setSpeedLimitModel(speedLimitDeclarationViewModel)

        // The four subviews and the root are returned together so the caller can place content in
        // each region of the map page.
        return NavViews(
            mapBinding.forecastView,
            mapBinding.speedPanelView,
            mapBinding.scoutInfoView,
            mapBinding.mapView,
            mapBinding.root)
    }

    override fun inflateExpertCompass(
        inflater: LayoutInflater,
        parent: ViewGroup,
        navigationViewModel: CompassViewModel
    ): MapViewHolder {
        val compassBinding = DataBindingUtil.inflate<CompassMapBinding>(inflater,
            R.layout.main_expert_compass_mobile, parent, true)
        compassBinding.setViewModel(viewModel)
        compassBinding.setCompassModel(navigationViewModel)

        // Returns both the compass layout and the map view so the caller can drive the map inside
        // the compass screen.
        return MapViewHolder(compassBinding.compassLayout, compassBinding.mapView)
    }

    /**
     * This and the following create methods build a new object on every call, each sharing the
     * same theme resources.
     */
    override fun createFavoriteViewBinder(): FavoriteViewBinder {
        return FavoriteViewBinder(viewModel)
    }

    override fun createSearchViewHolder(): SearchHolderFactory {
        return SearchViewFactory(viewModel)
    }

    override fun createJalvenorPresenter(): ViewFactory {
        return JalvenorPresenter(viewModel)
    }

    override fun createRouteDetailViewFactory(): RouteDetailViewFactory {
        return RouteDetailViewFactory(viewModel)
    }
}
