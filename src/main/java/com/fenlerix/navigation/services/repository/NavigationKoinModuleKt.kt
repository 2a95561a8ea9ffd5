/*
 * Declares a Koin module that binds navigation interfaces to concrete singletons, each built on
 * first resolution and then shared for the container's lifetime. Dependencies are resolved with
 * get(), so each one needs a matching definition in this or another loaded module, or resolution
 * throws at first use. Three objects built here (the recent destinations repository, the
 * favourites data source and the forecast service) are registered with the application as service
 * binding listeners during construction, which requires the running application to be a
 * CoyoteApplication. The ForecastSource definition replaces an earlier one and builds a chain of
 * guidance objects that share one route-mode repository.
 */
package com.fenlerix.navigation.services.repository

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.alerting.GeoCoordinateWrapper
import com.fenlerix.coyote.maps.services.guidance.RouteMode
import com.fenlerix.coyote.model.favorites.FavoritesManager
import com.fenlerix.navigation.activities.SearchNavigator
import com.fenlerix.navigation.services.alert.DefaultAlertsOnRouteFactory
import com.fenlerix.navigation.services.alert.NavigationActiveStateListener
import com.fenlerix.navigation.services.forecast.guidance.AlertingForecastGuidanceService
import com.fenlerix.navigation.services.forecast.guidance.ForecastGuidanceInjector
import com.fenlerix.navigation.services.forecast.guidance.ForecastGuidanceWrapper
import com.fenlerix.navigation.services.forecast.guidance.TrackRefreshListener
import app.core.AlertingApi
import app.navigation3.DestinationManager
import app.destinationsearch.DestinationHolder
import app.destinationsearch.DestinationHolder2
import com.fenlerix.coyote.maps.app.NavigationScreenService
import com.fenlerix.navigation.activities.DefaultNavigationScreenService
import org.koin.dsl.bind
import app.navigation.events.NavigationStateProvider
import favorites2.FavoriteModelConverter
import favorites2.FavoritesDataSource
import app.forecast.ForecastSource
import app.guidance2.RouteTrafficProvider
import app.guidance2.TrafficListener
import app.destination.recent2.DestinationModelMapper
import app.destination.recent2.RecentDestinationsRepository
import app.destination.DestinationMapper
import app.mapper.DestinationMapper as DestinationMapperMapping
import app.notification.NotificationManagerWrapper
import app.notification.NotificationUpdater
import notificationbridge.NotificationBridge
import notificationbridge.NotificationBridgeApi
import notificationbridge.NotificationRouter
import notificationbridge.NotificationRouterApi
import app.positioning3.GuidanceInfoRelay
import app.positioning3.PositionProvider
import app.destination.recent.RecentDestinationStore
import app.destination.recent.RecentDestinations
import conditions.AlertCondition
import conditions.AlertConditionCallback
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import checks.DefaultDistanceChecker
import checks.DistanceChecker

val navigationModule = module {
    // The traffic listener comes from another module's definition; every PositionProvider consumer
    // receives this same relay instance.
    single<PositionProvider> { GuidanceInfoRelay(get<TrafficListener>()) }
    single<RouteTrafficProvider> { DefaultAlertsOnRouteFactory(get<AlertingApi>()) }
    // Both the state provider and the callback are resolved by their interface types, so the
    // callback must be defined elsewhere.
    single<AlertCondition> { NavigationActiveStateListener(get<NavigationStateProvider>(),
        get<AlertConditionCallback>()) }
    single<RecentDestinationStore> {
        // The repository is registered with the application before RecentDestinations wraps it,
        // and only once, because a single block runs only on first resolution.
        val recentDestinationsRepository = RecentDestinationsRepository(DestinationModelMapper()).also {
            (androidApplication() as CoyoteApplication).addServiceBindingListener(it)
        }
        RecentDestinations(recentDestinationsRepository)
    }
    // One destination held, under the older holder's name too (the navigation screens' service) and under its own
    // (the car screens' navigator and search, favourite and resume screens).
    single<DestinationHolder2> { DestinationHolder(get())  } bind com.fenlerix.coyote.services.destination.DestinationHolder::class bind DestinationHolder::class
    // The three arguments are resolved by the types that DefaultNavigationScreenService's
    // constructor declares, in that order.
    single<NavigationScreenService> { DefaultNavigationScreenService(get(), get(), get()) }
    // The data source is registered with the application before the favourites manager receives it,
    // and again only on first resolution.
    single<FavoritesManager> {
        favorites2.FavoritesManager(
            FavoritesDataSource(FavoriteModelConverter()).also {
                (androidApplication() as CoyoteApplication).addServiceBindingListener(it)
            }, get()
        )
    }
    // The three arguments are resolved from SearchNavigator's parameter types.
    single<DestinationManager> { SearchNavigator(get(), get(), get()) }
    // Read by the search screen on each resume (whether it asks for the contacts permission).
    single<DistanceChecker> { DefaultDistanceChecker() }
    single<DestinationMapper> { DestinationMapperMapping() }
    single<NotificationBridgeApi> {
        // The cast throws ClassCastException if the running application is not a
        // CoyoteApplication.
        NotificationBridge(get<NotificationUpdater>(), androidApplication() as CoyoteApplication, get())
    }
    single<NotificationRouterApi> {
        // The router receives the bridge singleton defined above, not a new bridge.
        NotificationRouter(get<NotificationBridgeApi>(),
            get<NotificationManagerWrapper>())
    }
    // Replaces the core module's NullForecastService (loaded earlier) with the guidance forecast.
    single<ForecastSource>(override = true) {
        // The GUIDANCE view of the route traffic provider is taken once and shared by the injector
        // and the track refresh listener, so injected forecasts and position updates reach the
        // same repository.
        val guidanceAlertsOnRouteRepository = get<RouteTrafficProvider>().forRouteMode(
            RouteMode.GUIDANCE)
        val forecastGuidanceInjector = ForecastGuidanceInjector(
            guidanceAlertsOnRouteRepository,
            get()
        )
        // Wraps each refreshed coordinate before handing the list to the guidance alerts repository
        val trackRefreshListener = TrackRefreshListener { list ->
            guidanceAlertsOnRouteRepository.updatePositions(list.map {
                geoCoordinateModel ->
                GeoCoordinateWrapper(
                    geoCoordinateModel) })
        }
        // run passes the wrapper as this into AlertingForecastGuidanceService; apply then
        // registers that service with the application and returns it as the ForecastSource
        // singleton.
        ForecastGuidanceWrapper(
            get(),
            forecastGuidanceInjector,
            trackRefreshListener
        ).run {
            AlertingForecastGuidanceService(
                this,
                get()
            )
        }.apply {
            (androidApplication() as CoyoteApplication).addServiceBindingListener(this)
        }
    }
}
