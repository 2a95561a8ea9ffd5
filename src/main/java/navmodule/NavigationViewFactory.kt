/*
 * A contract for building the main screen's views: each inflate method takes the inflater, the
 * parent to fill and the view models or services the views work with, and eight of the eleven
 * return a holder, binder or runner for what was inflated. The create methods take no arguments
 * and hand back factories for the search, favourites, roadbook and route detail screens.
 */
package navmodule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import alerting2.AlertViewState
import app.events2.ViewFactory
import app.expert.base.ExpertComponentBase
import app.favorites.binding.FavoriteViewBinder
import app.map.offline2.MapManager
import app.navigation.view.NavViewsHolder
import app.pages.PageNavigator
import app.renderer.RouteRenderer
import app.routedetail.RouteDetailViewFactory
import app.search.holders.SearchHolderFactory
import app.ui.panel.QuickPanelBinder
import app.views.ViewGroupHolder
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel
import com.fenlerix.navigation.views.compass.CompassViewModel
import expert.layout.ActionRunner
import expert.layout.ExpertViews
import favorites.FavoritesQuickPanelViewModel
import map.view.MapViewHolder
import scout.ScoutInfoViewModel
import alertviewmodel.AlertViewModel2
import alertview.AlertViewModel2 as ForecastViewModel

/**
 * Inflates the views of the main screen's navigation and expert pages into their parents, and
 * makes the factories of the search, favourites, roadbook and route detail screens.
 */
interface NavigationViewFactory {

    /**
     * Returns nothing, so the caller gets no handle to the speed panel; inflateForecast and
     * inflateScoutInfo return nothing either.
     */
    fun inflateSpeedPanel(inflater: LayoutInflater, parent: ViewGroup, speedPanelViewModel: SpeedPanelViewModel, owner: LifecycleOwner)

    fun inflateExpertRoad(inflater: LayoutInflater, parent: ViewGroup): ViewGroupHolder

    /**
     * This AlertViewModel2 is the alertview package's one, imported as ForecastViewModel to keep
     * it apart from alertviewmodel.AlertViewModel2, which inflateGalbeRo and inflateMapPage take.
     */
    fun inflateForecast(inflater: LayoutInflater, parent: ViewGroup, forecastViewModel: ForecastViewModel, routeRenderer: RouteRenderer)

    /**
     * Takes the same alert state, page navigator and alert view model as inflateMapPage, plus the
     * expert mode and speed limit models and a lifecycle owner, and returns the expert views.
     */
    fun inflateGalbeRo(
        inflater: LayoutInflater,
        parent: ViewGroup,
        alertViewState: AlertViewState,
        speedPanelState: PageNavigator,
        scoutInfoViewState: AlertViewModel2,
        expertModeViewModel: ExpertComponentBase,
        speedLimitViewModel: SpeedLimitDeclarationViewModel2,
        owner: LifecycleOwner
    ): ExpertViews

    fun inflateQuickBar(
        inflater: LayoutInflater,
        parent: ViewGroup,
        favoritesQuickPanelViewModel: FavoritesQuickPanelViewModel,
        offlineMapsService: MapManager,
        lifecycleOwner: LifecycleOwner
    ): ActionRunner

    fun inflateScoutInfo(inflater: LayoutInflater, parent: ViewGroup, viewModel: ScoutInfoViewModel)

    fun inflateTopPanel(inflater: LayoutInflater, parent: ViewGroup, owner: LifecycleOwner): QuickPanelBinder

    fun inflateMapPage(
        inflater: LayoutInflater,
        parent: ViewGroup,
        alertViewState: AlertViewState,
        speedLimitDeclarationViewModel: SpeedLimitDeclarationViewModel2,
        speedPanelState: PageNavigator,
        scoutInfoViewState: AlertViewModel2
    ): NavViewsHolder

    fun inflateExpertCompass(inflater: LayoutInflater, parent: ViewGroup, navigationViewModel: CompassViewModel): MapViewHolder

    fun createFavoriteViewBinder(): FavoriteViewBinder

    fun createSearchViewHolder(): SearchHolderFactory

    fun createJalvenorPresenter(): ViewFactory

    fun createRouteDetailViewFactory(): RouteDetailViewFactory
}
