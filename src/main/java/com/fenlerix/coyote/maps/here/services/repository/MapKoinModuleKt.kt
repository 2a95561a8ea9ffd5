/*
 * Registers the map, navigation and search objects with Koin, and exports them together with the
 * overridable definitions as mapModules. Each single is built lazily on its first request and then
 * shared, while the two factory entries return a new object on every request. Every bare get() is
 * resolved by the constructor parameter's type, so a missing definition fails only when that
 * object is first built. The search entries layer a pair of HereSearchEngine instances and a chain
 * of local searches into the SearchEngine, SearchService and DelayableSearchService singletons.
 */
package com.fenlerix.coyote.maps.here.services.repository

import app.navigation.audio.NoOpAudioListener
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.maps.here.services.CoyoteHereManager
import com.fenlerix.coyote.maps.here.services.navigation.DestinationReachedRelay
import com.fenlerix.coyote.maps.here.services.navigation.HereMapPositionHolder
import com.fenlerix.coyote.maps.here.services.navigation.HereNavigationEventListener
import com.fenlerix.coyote.maps.here.services.navigation.NavigationStateHolder
import com.fenlerix.coyote.maps.here.services.navigation.NavigationStopNotifier
import com.fenlerix.coyote.maps.here.services.navigation.TrafficEventForwarder
import com.fenlerix.coyote.services.search.CompositeSearchService
import com.fenlerix.coyote.services.search.ContactSearchService
import com.fenlerix.coyote.services.search.DefaultDelayableSearchService
import com.fenlerix.coyote.services.search.DelayableSearchService
import com.fenlerix.coyote.services.search.FavoritesSearchService
import com.fenlerix.coyote.services.search.SearchResultQuality
import com.fenlerix.coyote.services.search.SearchService
import destination.DestinationSettings
import destination.JsonDestinationConverter
import destination.DestinationStore
import app.search2.HereSearchEngine
import com.fenlerix.coyote.maps.here.services.navigation.NavigationEndedService
import com.fenlerix.coyote.maps.services.navigation.NavigationEndedNotifier
import map2.MapProvider
import app.map2.MapSessionManager
import app.navigation.events.NavigationStateProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module
import com.fenlerix.coyote.maps.here.services.utils.HereNavigationNotificationDisplayInstructionGenerator
import com.fenlerix.coyote.maps.services.notification.NavigationNotificationDisplayInstructionGenerator
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import app.map.type.MapTypeSource
import reroute.RerouteController
import app.route2.RouteSingleFactory
import app.route2.RouteSingleProvider
import app.searchresult.CachingSearchService
import app.searchresult.CompositeSearchService2
import com.fenlerix.coyote.maps.services.search.SearchEngine
import com.fenlerix.coyote.maps.services.search.SuggestionSearchService
import app.searchresult.GpsSearchService
import app.searchresult.SearchResultPicker
import app.searchresult.SearchResultFilter
import app.measure.Duration2
import app.map.core.MapController
import map2.MapComponent
import app.navigation.events.DestinationListener
import app.navigation.events.NavigationStopSink
import app.navigation.events.ProgressListener
import app.navigation.events.TrafficUpdateSource
import app.routes.listeners.RouteListener
import app.routes.listeners.SpeedLimitRepository
import map.update.MapUpdateModeNotifier
import listener.Lifecycle2
import app.lifecycle3.AttachmentListener
import app.map.core.MapLifecycleDispatcher
import app.map.core.MapLifecycleOwner
import com.fenlerix.coyote.maps.here.services.valtarex.DefaultRealisticValtaRexService
import positioning.PositioningProvider

/**
 * The definitions the Android Auto session unloads and reloads (OverridableMapModule); mapModules
 * lists it before mapModuleServices.
 */
val overridableMapModule = module(moduleDeclaration = OverridableMapModule)

/**
 * Kept private so that other code reaches these definitions only through mapModules.
 */
private val mapModuleServices = module {
    single<MapProvider> { MapSessionManager(get(), get()) }
    single<RouteSingleProvider> { RouteSingleFactory() }
    single<DestinationStore> { DestinationSettings(get<SettingsRepositories>().userSettingsRepository, JsonDestinationConverter()) }
    // With binds, requests for RouteListener, SpeedLimitRepository, MapUpdateModeNotifier or the
    // class itself all get the same HereNavigationEventListener, so state stored through one
    // interface shows through the others.
    single { HereNavigationEventListener(get(), get(), get(), get(), get(), get()) } binds arrayOf(RouteListener::class, SpeedLimitRepository::class, MapUpdateModeNotifier::class)
    single<NavigationStateProvider> { NavigationStateHolder() }
    // MapComponent and MapController resolve to this one CoyoteHereManager instance.
    single { CoyoteHereManager(get(), get(), get(), get()) } binds arrayOf(MapComponent::class, MapController::class)
    single { DestinationReachedRelay() } binds arrayOf(DestinationListener::class)
    single { NavigationStopNotifier() } binds arrayOf(NavigationStopSink::class)
    single<NavigationEndedNotifier> { NavigationEndedService() }
    single { HereMapPositionHolder() } binds arrayOf(ProgressListener::class)
    // MapLifecycleOwner and PositioningProvider both resolve to one MapLifecycleDispatcher, so map
    // lifecycle and positioning share one object.
    single { MapLifecycleDispatcher() } binds arrayOf(MapLifecycleOwner::class, PositioningProvider::class)
    single<AttachmentListener> { DefaultRealisticValtaRexService() }
    single { TrafficEventForwarder() } binds arrayOf(TrafficUpdateSource::class)
    // The controller is also handed out as Lifecycle2, so consumers of that type get this reroute
    // controller.
    single { RerouteController(get(), get(), get(), get(), get()) } binds arrayOf(Lifecycle2::class)
    // Registered under its concrete type so that the SearchService chain below can fetch it with
    // get<ContactSearchService>().
    single { ContactSearchService(androidContext(), get()) }
    // Builds two separate HereSearchEngine instances that are not registered themselves: one at
    // DEGRADED quality, wrapped in a CachingSearchService with a two-second Duration2, and one at
    // NORMAL quality.
    single<SearchEngine> {
        val cachingSearchService = CachingSearchService(
            HereSearchEngine(get(), SearchResultQuality.DEGRADED, get()),
            get(),
            Duration2.ofSeconds(2L)
        )
        val hereSearchEngine = HereSearchEngine(get(), SearchResultQuality.NORMAL, get())
        // The NORMAL engine is passed first and the cached DEGRADED one second.
        CompositeSearchService2(hereSearchEngine, cachingSearchService)
    }
    // Contacts, favorites and suggestions are combined in that list order and then wrapped in
    // GpsSearchService; the favorites and suggestion services exist only inside this chain.
    single<SearchService> {
        val favoritesSearchService = FavoritesSearchService(get())
        val converterSearchService = SuggestionSearchService(get())
        val compositeSearchService = CompositeSearchService(listOf(get<ContactSearchService>(), favoritesSearchService, converterSearchService))
        GpsSearchService(compositeSearchService, get())
    }
    // Wraps the SearchService singleton above, so delayed searches run through the same contact,
    // favorites and suggestion chain.
    single<DelayableSearchService> { DefaultDelayableSearchService(get<SearchService>(), get()) }
    single<SearchResultPicker> { SearchResultFilter() }
    // The guidance notification's instruction picture, in the app's map theme.
    single<NavigationNotificationDisplayInstructionGenerator> { HereNavigationNotificationDisplayInstructionGenerator(get(), androidContext().resources) }
    // Registered only under NoOpAudioListener, so it is found only by a request for that exact
    // type.
    single { NoOpAudioListener() }
    // The module's own definitions (this package's *Definition objects).
    single(definition = NavigationServiceDefinition)
    single(definition = MapErrorServiceDefinition)
    single(definition = TrafficListenerDefinition)
    single(definition = RouteOverlayPresenterDefinition)
    single(definition = MapPositionResolverDefinition)
    single(definition = AddressResolverDefinition)
    single(definition = MapViewInitializerDefinition)
    single(definition = GuidanceIconSetDefinition)
    // The configuration provider is also handed out as MapConfigurationService and MapTypeSource,
    // so all three share one instance.
    single(definition = MapConfigurationProviderDefinition) binds arrayOf(MapConfigurationService::class, MapTypeSource::class)
    single(definition = MapLayerControllerDefinition)
    single(definition = BitmapProviderDefinition)
    single(definition = EtaUpdaterFactoryDefinition)
    // A factory, so each request builds a new search view model rather than sharing one.
    factory(definition = SearchViewModelDefinition)
    single(definition = ImageHandlerDefinition)
    // Also a factory: each request gets newly built map defaults.
    factory(definition = MapDefaultsDefinition)
    single(definition = NavigationListenerDefinition)
    single(definition = NavigationStateListenerDefinition)
    single(definition = OfflineMapsManagerDefinition)
    single(definition = TrafficRerouteHandlerDefinition)
}

/**
 * Both modules must be loaded together, since definitions in mapModuleServices resolve their
 * dependencies across these modules at creation time.
 */
internal val mapModules = listOf(overridableMapModule, mapModuleServices)
