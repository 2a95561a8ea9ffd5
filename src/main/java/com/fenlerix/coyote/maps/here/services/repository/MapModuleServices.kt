/*
 * Declares the Koin dependency graph for the HERE map module and gives the file the Java facade
 * name set by this annotation. Each entry maps a requested type to a concrete HERE class, and
 * binds clauses let one instance answer for several listener or service types, so objects reached
 * through different interfaces share its state. Constructor arguments are resolved with get() when
 * an entry is first requested, so any type a constructor needs must be declared in some loaded
 * module by then, or Koin fails at that moment. Only HereMapPositionHolder defers its lookups,
 * through inject().
 */
@file:JvmName("MapKoinModuleKt")

package com.fenlerix.coyote.maps.here.services.repository

import app.positioning.listener.AddressResolver
import attachment.AttachmentLifecycle
import app.lifecycle3.AttachmentListener
import app.navigation.audio.NoOpAudioListener
import bitmapsource.BitmapProvider
import com.fenlerix.coyote.maps.here.services.CoyoteHereManager
import com.fenlerix.coyote.maps.here.services.navigation.DestinationReachedRelay
import com.fenlerix.coyote.maps.here.services.navigation.HereMapPositionHolder
import com.fenlerix.coyote.maps.here.services.navigation.HereNavigationEventListener
import com.fenlerix.coyote.maps.here.services.navigation.NavigationStopNotifier
import com.fenlerix.coyote.maps.here.services.navigation.TrafficEventForwarder
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.maps.views.map.MapViewInitializer
import com.fenlerix.coyote.services.search.ContactSearchService
import com.fenlerix.coyote.services.search.DelayableSearchService
import com.fenlerix.coyote.services.search.SearchService
import destination.DestinationStore
import app.destinationsearch.DestinationSearchFactory
import listener.EventHandler
import events.EventLifecycle
import listener.ValueHolder
import app.guidance.icons.GuidanceIconSet
import imageservice.ImageCompoundProviderFacade
import imageservice.ImageServiceHolder
import imaging.ImageHandler
import map2.MapComponent
import map2.MapProvider
import app.mapconfig.MapConfigurationProvider
import app.map.core.MapController
import app.map.core.MapLifecycleOwner
import maplayer.MapLayerController
import maplifecycle.HereMapLifecycleOwner
import mapservice.HereMapService
import mapservice.MapService
import com.fenlerix.coyote.maps.services.utils.MapErrorService
import mapstatus.PositionListener
import app.map.type.MapTypeSource
import map.update.MapUpdateModeNotifier
import navigationaudio.NavigationAudioListener
import app.navigation.events.DestinationListener
import navigationevents.DestinationReachedListener
import app.navigation.events.DestinationSearchListener
import app.navigation.events.NavigationModeObserver
import app.navigation.events.NavigationStateProvider
import navigationevents.NavigationStopListener
import app.navigation.events.ProgressListener
import navigationevents.RouteEventListener
import app.navigation.events.RouteUpdateListener
import app.navigation.events.TrafficLevelListener
import navigationlistener.NavigationListener
import navigationstate.NavigationStateListener
import offlinemaps.OfflineMapsManager
import org.koin.dsl.binds
import org.koin.dsl.module
import reroute.RerouteController
import app.route2.RouteSingleProvider
import app.routes.listeners.LifecycleListener
import routing.RouteListener
import app.routes.listeners.SpeedLimitRepository
import app.models.SearchViewModel
import app.voice.SpeechCallback
import app.guidance2.TrafficListener

// Map, navigation and search services of the HERE map module; all singletons except the search view model.
val mapModuleServices = module {
    single<MapProvider> {
        HereMapProvider(mapFactory = get())
    }
    single<RouteSingleProvider> {
        RouteSingleProvider()
    }
    single<NavigationStateListener> {
        NavigationStateListener()
    }
    // binds makes requests for MapService and MapLifecycleOwner return this same HereMapService
    // object instead of building new ones; the type in angle brackets stays the primary key.
    single<HereMapService> {
        HereMapService()
    } binds arrayOf(MapService::class, MapLifecycleOwner::class)
    // The single constructor argument is resolved from the parameter's declared type; the
    // resulting instance also serves every MapConfigurationService and MapTypeSource request.
    single<MapConfigurationProvider> {
        HereMapConfigurationProvider(get())
    } binds arrayOf(MapConfigurationService::class, MapTypeSource::class)
    single<MapViewInitializer> {
        // The zoom level is a literal passed straight in, not read from the container, so changing
        // it means editing this line.
        MapViewInitializer(mapProvider = get(), defaultZoom = 16.0)
    }
    single<GuidanceIconSet> {
        GuidanceIconSet(context = get(), navigationIconSize = get())
    }
    single<PositionListener> {
        HerePositionListener()
    }
    single<LifecycleListener> {
        HereLifecycleListener()
    }
    single<DestinationStore> {
        HereDestinationStore()
    }
    // Requests for any of the four bound types get this one object, so consumers of speed limits,
    // route events and navigation mode all see the same instance. Named arguments only document
    // intent; Koin picks each value by the parameter's type.
    single<HereNavigationEventListener> {
        HereNavigationEventListener(
            languageProvider = get(),
            navigationStateProvider = get(),
            navigationIconSet = get(),
            rerouteController = get()
        )
    } binds arrayOf(
        MapUpdateModeNotifier::class,
        SpeedLimitRepository::class,
        RouteListener::class,
        NavigationModeObserver::class
    )
    // Hands out the HereNavigationEventListener singleton rather than a new object, so asking for
    // NavigationStateProvider builds that listener on first use.
    single<NavigationStateProvider> {
        get<HereNavigationEventListener>()
    }
    single<CoyoteHereManager> {
        CoyoteHereManager(
            mapLayerController = get(),
            navigationEventListener = get()
        )
    } binds arrayOf(MapComponent::class, MapController::class)
    // One relay object answers as both DestinationListener and DestinationReachedListener, so a
    // producer using one type and a consumer using the other reach the same instance.
    single<DestinationReachedRelay> {
        DestinationReachedRelay()
    } binds arrayOf(DestinationListener::class, DestinationReachedListener::class)
    single<NavigationStopNotifier> {
        NavigationStopNotifier()
    } binds arrayOf(NavigationStopListener::class, DestinationSearchListener::class)
    // Five dependencies, including ioScope, are resolved when this owner is first requested; the
    // same instance also serves AttachmentListener and AttachmentLifecycle.
    single<HereMapLifecycleOwner> {
        HereMapLifecycleOwner(
            positionListener = get(),
            hereConfigurationService = get(),
            mapTypeSource = get(),
            hereLifecycleListener = get(),
            ioScope = get()
        )
    } binds arrayOf(AttachmentListener::class, AttachmentLifecycle::class)
    // inject() returns a Lazy, so MapProvider and NavigationService are looked up only when the
    // holder first reads them; an eager get() would build NavigationService and its twelve
    // collaborators as soon as this holder is created.
    single<HereMapPositionHolder> {
        HereMapPositionHolder(
            mapProviderLazy = inject<MapProvider>(),
            lazyNavigationService = inject<NavigationService>()
        )
    } binds arrayOf(ProgressListener::class, RouteUpdateListener::class)
    single<TrafficEventForwarder> {
        TrafficEventForwarder()
    } binds arrayOf(TrafficLevelListener::class, RouteEventListener::class)
    // The five collaborators are resolved at first request; the controller also answers for
    // EventLifecycle and EventHandler.
    single<RerouteController> {
        RerouteController(
            gpsQualityService = get(),
            couplingModeProvider = get(),
            eventService = get(),
            configurationService = get(),
            telemetryService = get()
        )
    } binds arrayOf(EventLifecycle::class, EventHandler::class)
    single<ContactSearchService> {
        HereContactSearchService(
            placeNameProvider = get(),
            mailHostProvider = get(),
            positioningService = get(),
            imageHandler = get(),
            requestManagerFactory = get(),
            autosuggestRequestParamsFactory = get(),
            geocodeByPlaceIdRequestParamsFactory = get()
        )
    }
    single<ImageCompoundProviderFacade> {
        ImageCompoundProviderFacadeImpl(
            imageHandler = get(),
            placeNameProvider = get(),
            coyoteClientRequestFactory = get()
        )
    }
    single<SearchService> {
        HereSearchService(
            contactSearchService = get(),
            mailHostProvider = get(),
            placeNameAndIconProvider = get(),
            requestManagerFactory = get(),
            discoverRequestParamsFactory = get(),
            autosuggestRequestParamsFactory = get(),
            geocodeByPlaceIdRequestParamsFactory = get()
        )
    }
    // Wraps whatever searchService resolves to; because it is not bound as SearchService, callers
    // wanting this wrapper must request DelayableSearchService by name.
    single<DelayableSearchService> {
        DelayableSearchService(searchService = get(), telemetryService = get())
    }
    single<ImageServiceHolder> {
        ImageServiceHolderImpl()
    }
    // A listener class with an explicit no-op name is registered under both SpeechCallback and
    // NavigationAudioListener, so any constructor argument typed as either interface receives this
    // one object.
    single<NoOpAudioListener> {
        NoOpAudioListener()
    } binds arrayOf(SpeechCallback::class, NavigationAudioListener::class)
    // All twelve arguments resolve when NavigationService is first requested, which can be the
    // first read of HereMapPositionHolder's lazy reference if nothing asked earlier.
    single<NavigationService> {
        HereNavigationService(
            hereAppContext = get(),
            couplingService = get(),
            positioningService = get(),
            soundService = get(),
            speechCallback = get(),
            navigationAudioListener = get(),
            navigationIconSet = get(),
            navigationEventListener = get(),
            destinationSearchListener = get(),
            favoriteService = get(),
            dispatcherMain = get(),
            savedNavigationStore = get()
        )
    }
    // Koin keys definitions by erased class, so this is the one unqualified ValueHolder the module
    // offers and any ValueHolder request gets it. Its starting state is a SpeedLimitType resolved
    // from the container, which no entry here declares.
    single<ValueHolder<*>> {
        SpeedLimitCapabilityHolder(initialState = get<SpeedLimitType>())
    }
    single<TrafficListener> {
        HereTrafficListener(
            trafficEventSoundService = get(),
            eventHandler = get(),
            navigationService = get(),
            focusMonitorService = get()
        )
    }
    single<AddressResolver> {
        HereAddressResolver(coyoteClientRequestFactory = get())
    }
    single<DestinationSearchFactory> {
        DestinationSearchFactoryImpl(
            placeNameProvider = get(),
            mailHostProvider = get(),
            requestManagerFactory = get(),
            discoverRequestFactory = get(),
            coyoteRoutePrefs = get()
        )
    }
    single<MapErrorService> {
        HereMapErrorService(
            translationService = get(),
            speechService = get()
        )
    }
    single<MapLayerController> {
        HereMapLayerController2()
    }
    single<BitmapProvider> {
        BitmapProviderImpl(
            imageHandler = get(),
            coyotePngProviderProvider = get()
        )
    }
    // Declaring this after its users is fine: Koin finds definitions by type when an instance is
    // created, not in declaration order.
    single<ImageHandler> {
        ImageHandlerImpl(
            inputStreamProviderFactory = get(),
            hereImageFactory = get(),
            assetNameProvider = get()
        )
    }
    // The four arguments, including a time provider, are resolved on first request and kept for
    // the singleton's lifetime.
    single<NavigationListener> {
        HereNavigationEventDispatcher(
            hereNavigationEventListener = get(),
            hereDestinationStore = get(),
            currentLocationStore = get(),
            timeProvider = get()
        )
    }
    single<OfflineMapsManager> {
        // Each positional get() is typed by the matching constructor parameter, so swapping
        // OfflineMapsManager's parameter order needs no change here.
        OfflineMapsManager(get(), get())
    }
    // factory builds a new SearchViewModel on every request, while arguments that resolve to
    // single entries are still the shared instances.
    factory<SearchViewModel> {
        SearchViewModel(
            favoriteService = get(),
            searchService = get(),
            mapService = get(),
            positioningService = get(),
            telemetryService = get(),
            timeHolder = get(),
            contactSearchService = get(),
            dispatcherMain = get()
        )
    }
}
