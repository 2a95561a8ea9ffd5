package com.fenlerix.android.configuration

import app.core.ReceiverRegistrar
import app.observable.BooleanSource
import app.observable.BooleanSourceImpl
import activity.SettingsValidatorImpl
import app.settings3.SettingsValidator
import app.startup.MatchBlockDialogHandler
import app.startup.RefreshFailureHandler
import app.util2.ActivityLifecycleDispatcher
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.speedlimit.DefaultAlertSpeedLimitProfileRepository
import com.fenlerix.android.service.alertingprofile.speedlimit.FallbackSpeedLimitProfile
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.androidCommons.services.imagehandling.CacheAwareImageLoadingFactory
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ImageLoaderService
import com.fenlerix.androidCommons.services.imagehandling.ImageUrlParser
import com.fenlerix.androidCommons.services.imagehandling.RoutingImageLoader
import com.fenlerix.androidCommons.services.imagehandling.SvgImageLoader
import com.fenlerix.androidCommons.services.imagehandling.SvgRequestLoader
import com.fenlerix.androidCommons.services.imagehandling.SynchronousImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ThemeOnlyImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ThemedImageLoader
import com.fenlerix.coyote.services.alertSpeedLimit.AlertSpeedLimitProfileRepository
import org.koin.android.ext.koin.androidApplication
import app.remotedb.RemoteDbStatusProvider
import app.remotedb.Startable
import app.service.ServiceProvider
import app.service.lifecycle.ServiceStateNotifier
import com.fenlerix.android.app.CoyoteLocalBroadcastManager
import com.fenlerix.android.jump.service.UnlockExpiryListener
import com.fenlerix.android.service.remoteDb.RemoteDbDataSource
import com.fenlerix.android.service.services.ServiceLifecycleObserver
import observable.Observable2
import com.fenlerix.audio.services.FileSoundService
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import com.fenlerix.android.app.CoyoteEnvironment
import com.fenlerix.android.app.DefaultCoyoteEnvironment
import com.fenlerix.android.icoyote.services.alerting.DefaultMuteAlertingService
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.PositioningServiceFactory
import com.fenlerix.coyoteInfrastructure.services.time.SystemTimeService
import com.fenlerix.coyote.services.alerting.MutingAlertingService
import com.fenlerix.coyoteInfrastructure.services.time.DefaultServerTimeService
import cleanup.DefaultResourceCleaner
import cleanup.ResourceCleaner
import app.service.CreatedEngine
import app.service.Engine
import com.fenlerix.coyoteInfrastructure.services.SettingsService
import com.lordevia.service.android.Settings
import analytics.tracking.AnalyticsTracker

/**
 * The engine's core definitions: each single is built on its first get, once per Koin container,
 * and registered under its definition's declared return type.
 */
internal object CoreModule : Function1<Module, Unit> {

    override fun invoke(mod: Module) {

        mod.single(definition = ActivityHostDefinition) binds arrayOf(Observable2::class)
        mod.single(definition = AdvancedSettingsRepositoryFactory)
        mod.single(definition = AlertConfirmationHandlerDefinition)
        mod.single(definition = AlertDatabaseObserverDefinition)
        mod.single(definition = AlertGroupSettingsDefinition)
        mod.single(definition = AlertHandlerDefinition)
        mod.single(definition = AlertLiveZoneCountDispatcherDefinition)
        mod.single(definition = AlertProfileRepositoryDefinition)
        mod.single(definition = AlertSettingsRepositoryDefinition)
        mod.single(definition = AlertingApiDefinition)
        mod.single(definition = AlertingConfirmationServiceDefinition)
        mod.single(definition = AlertingProfileProviderDefinition)
        mod.single(definition = AlertingServiceDefinition)
        // Whether the alerts are muted (the alert panel's mute button), told to its listeners.
        mod.single<MutingAlertingService>(definition = { DefaultMuteAlertingService() })
        mod.single(definition = AndroidSettingsFacadeDefinition)
        mod.single(definition = AudioStreamSelectorDefinition)
        mod.single(definition = AuthenticationServiceDefinition)
        mod.single(definition = AuthenticationTokenServiceDefinition)
        mod.single(definition = BatteryStateSourceDefinition)
        mod.single(definition = BeepProfileRepositoryDefinition)
        mod.single(definition = BridgeSinkDefinition)
        mod.single(definition = BridgeSourceDefinition)
        mod.single(definition = BrightnessControllerDefinition)
        mod.single(definition = ConfirmationMapperDefinition)
        mod.single(definition = ConfirmationProfileSourceDefinition)
        mod.single(definition = ConnectivityServiceDefinition)
        mod.single(definition = ContactsPermissionCheckerDefinition)
        mod.single(definition = CountryCodeProviderDefinition)
        mod.single(definition = CoyoteCountryProviderDefinition)
        mod.single(definition = CoyoteTrackingServiceDefinition)
        mod.single(definition = CrashlyticsSettingsControllerDefinition)
        mod.single(definition = DataBridgeDefinition)
        mod.single(definition = DayNightListenerRegistryDefinition)
        mod.single(definition = DayNightSelectorDefinition)
        // One instance is told of the services' lifecycle and tells it to its observers.
        mod.single(definition = DefaultServiceLifecycleServiceDefinition) binds arrayOf(ServiceLifecycleObserver::class, ServiceStateNotifier::class)
        mod.single(definition = DemoSettingsRepositoryDefinition)
        mod.single(definition = DisplayModeSourceDefinition)
        mod.single(definition = DocumentProviderSetupDefinition)
        mod.single(definition = DordeTorRepositoryDefinition)
        mod.single(definition = DownloadControllerFactory)
        mod.single(definition = DrasaTroCatalogDefinition)
        mod.single(definition = DrasaTroListenerDefinition)
        mod.single(definition = DrasaTroServiceDefinition)
        mod.single(definition = FcdProviderDefinition)
        mod.single(definition = FilterProviderDefinition)
        mod.single(definition = FocusSourceDefinition)
        mod.single<BooleanSource> { BooleanSourceImpl(get()) }
        mod.single(definition = ForecastGeometryConverterDefinition)
        mod.single(definition = ForecastLocalizationServiceDefinition)
        mod.single(definition = ForecastProfileProviderDefinition)
        mod.single(definition = ForecastRoadSourceDefinition)
        mod.single(definition = ForecastSourceDefinition)
        mod.single(definition = FreemiumServiceDefinition)
        mod.single(definition = GeneralSettingsRepositoryFactory)
        mod.single(definition = GpsStateServiceDefinition)
        mod.single(definition = GuidanceRouteHolderDefinition)
        mod.single(definition = IdListSourceDefinition)
        mod.single(definition = ImagePreloaderDefinition)
        mod.single(definition = ItemSelectionListenerDefinition)
        mod.single(definition = IxnoRioListenerDefinition)
        mod.single(definition = LevelCrossingAvailabilityServiceDefinition)
        mod.single(definition = LifecycleBinderDefinition)
        mod.single(definition = LifecycleRegistryServiceDefinition)
        // The broadcast manager is where receivers register, under either of its interfaces.
        mod.single(definition = LocalBroadcastManagerDefinition) binds arrayOf(CoyoteLocalBroadcastManager::class, ReceiverRegistrar::class)
        mod.single(definition = LocaleProviderDefinition)
        mod.single(definition = LocationServiceDefinition)
        mod.single(definition = LogDelegateDefinition)
        mod.single(definition = MapSettingsRepositoryDefinition)
        mod.single(definition = MapStorageSizesDefinition)
        mod.single(definition = MapUpdateSettingsRepositoryDefinition)
        mod.single(definition = MonitoringHubDefinition)
        mod.single(definition = MotoServiceDefinition)
        mod.single(definition = NotificationSettingsRepositoryDefinition)
        mod.single(definition = OfflineMapsSettingsRepositoryDefinition)
        mod.single(definition = OverlayPermissionHelperDefinition)
        mod.single(definition = OverspeedServiceDefinition)
        mod.single(definition = OverspeedStateSourceDefinition)
        mod.single(definition = ParametersBackupManagerDefinition)
        mod.single(definition = PermissionPolicyDefinition)
        mod.single(definition = PositionProviderDefinition)
        mod.single(definition = PositionSourceFactoryDefinition)
        mod.single(definition = PositioningServiceDefinition)
        // The older positioning service (map, guidance, GPS screens): the device's location through the
        // module factory's source, or the replay of the environment's debug track when that file stands.
        mod.single<PositioningService>(definition = {
            val application = androidApplication() as CoyoteApplication
            PositioningServiceFactory(application, application.getModuleFactory().getDefaultLocationSourceFactory(), get(), get(),
                get<CoyoteEnvironment>().getDebugTrackFile(), DefaultServerTimeService(SystemTimeService())).execute()
        })
        mod.single(definition = ProfileComponentFactoryDefinition)
        mod.single(definition = ProfileConfigManagerDefinition) binds arrayOf(UnlockExpiryListener::class)
        mod.single(definition = ProfileListSourceDefinition)
        mod.single(definition = ReleaseNoteHandlerDefinition)
        // Told when the engine's service is destroyed (the application's service listener).
        mod.single<ResourceCleaner>(definition = { DefaultResourceCleaner() })
        mod.single(definition = RemoteDatabaseAccessDefinition)
        mod.single(definition = RemoteDbErrorNotifierDefinition)
        mod.single(definition = RemoteDbProviderDefinition) binds arrayOf(RemoteDbDataSource::class)
        mod.single(definition = RemoteDbResettableDefinition)
        mod.single(definition = RemoteDbServiceDefinition) binds arrayOf(RemoteDbStatusProvider::class, Startable::class)
        mod.single(definition = RemoteDbSyncSourceDefinition)
        mod.single(definition = RouteControllerDefinition)
        mod.single(definition = ScoutPresenterDefinition)
        mod.single(definition = ServerErrorCounterDefinition)
        mod.single(definition = ServerMessageServiceDefinition)
        mod.single(definition = ServiceAdapterDefinition)
        mod.single(definition = ServiceListenerRegistryDefinition)
        // ServiceManager is also the app's ServiceProvider: it holds the engine and tells its lifecycle.
        mod.single(definition = ServiceManagerDefinition) bind ServiceProvider::class
        // The engine's next state once its service is destroyed (DestroyedEngine): created afresh, as at start.
        mod.factory<Engine>(definition = { CreatedEngine() })
        mod.single(definition = ServiceProviderDefinition)
        mod.single(definition = ServiceRegistryDefinition)
        mod.single(definition = SettingsConfigurationMapperDefinition)
        mod.single(definition = SettingsGroupProviderDefinition)
        mod.single(definition = SettingsRepositoriesDefinition)
        // The key-value settings over the default preferences that the screens ask the service repository for.
        mod.single<SettingsService>(definition = { Settings(androidApplication()) })
        mod.single(definition = SigninInfoSourceDefinition)
        mod.single(definition = SolriTecServiceDefinition)
        mod.single(definition = SoundSettingsRepositoryFactory)
        mod.single(definition = SpeedLimitProfileSourceDefinition)
        mod.single(definition = SpeedLimitServiceDefinition)
        mod.single(definition = SpeedLimitSettingsRepositoryDefinition)
        mod.single(definition = StartableInterfaceDefinition)
        mod.single(definition = StartableListenersDefinition)
        mod.single(definition = StartableRegistryDefinition)
        mod.single(definition = StateMachineDefinition)
        mod.single(definition = StoragePathsDefinition)
        // The app's directories under one storage root (the external files directory, else the internal one).
        mod.single<CoyoteEnvironment>(definition = {
            DefaultCoyoteEnvironment((androidApplication() as CoyoteApplication).getConfiguration(), androidApplication())
        })
        mod.single(definition = StringProviderDefinition)
        mod.single(definition = ThreadDispatcherDefinition)
        mod.single(definition = TrackingManagerDefinition)
        // The tracker is the settings screen's AnalyticsTracker too.
        mod.single(definition = TrackingServiceDefinition) bind AnalyticsTracker::class
        mod.single(definition = TutorialSettingsRepositoryDefinition)
        mod.single(definition = UnlockPartnerServiceDefinition)
        mod.single(definition = UnlockProfileProviderDefinition)
        mod.single(definition = UserSettingsRepositoryFactory)
        mod.single(definition = ValriLinKoinModuleSingle24)
        mod.single(definition = ValriLinKoinModuleSingle25)
        mod.single(definition = ValriLinKoinModuleSingle26)
        mod.single(definition = ValriLinKoinModuleSingle27)
        mod.single(definition = ValriLinKoinModuleSingle28)
        mod.single(definition = ValriLinKoinModuleSingle29) binds arrayOf(FileSoundService::class)
        mod.single(definition = ValriLinKoinModuleSingle3)
        mod.single(definition = ValriLinKoinModuleSingle30)
        mod.single(definition = ValriLinKoinModuleSingle31)
        mod.single(definition = ValriLinKoinModuleSingle32)
        mod.single(definition = ValriLinKoinModuleSingle33)
        mod.single(definition = ValriLinKoinModuleSingle34)
        mod.single(definition = ValriLinKoinModuleSingle35)
        mod.single(definition = ValriLinKoinModuleSingle36)
        mod.single(definition = VigilanceAreaCatalogDefinition)
        mod.single(definition = VigilanceAreaSourceDefinition)
        mod.single(definition = VigilanceSelectorDefinition)
        mod.single(definition = VigilanceVisibilityControllerDefinition)
        mod.single(definition = VisualOverspeedWarningSourceDefinition)
        mod.single(definition = VocalSettingsRepositoryDefinition)
        mod.single(definition = VoiceAssistantSettingsRepositoryFactory)

        // The speed-limit profile of each alert type and restitution; one the alerting profile lacks is off.
        mod.single<AlertSpeedLimitProfileRepository>(definition = {
            DefaultAlertSpeedLimitProfileRepository(get<AlertingProfileProvider>().profile) { type, restitution -> FallbackSpeedLimitProfile(type, restitution) }
        })
        // The image loaders: an icon URL goes by its scheme to the theme, its SVG data or the remote
        // database's SVG (the SVG loader falls back to the data), cached; the themed loader shows a theme
        // icon where none loads, and bitmaps are drawn from the cached loader.
        mod.single<ImageLoader>(definition = {
            val request = SvgRequestLoader()
            val theme = (androidApplication() as CoyoteApplication).getThemeViewModel()
            CacheAwareImageLoadingFactory(RoutingImageLoader(ImageUrlParser(), request, ThemeOnlyImageLoader(theme), SvgImageLoader(get(), request)))
        })
        mod.single<ImageLoaderService>(definition = { ThemedImageLoader((androidApplication() as CoyoteApplication).getThemeViewModel(), get()) })
        mod.single<BitmapSource>(definition = { SynchronousImageLoader(get()) })
        // The SOS screen's dialer.
        mod.single<SettingsValidator>(definition = { SettingsValidatorImpl(androidApplication()) })
        // A failed session refresh shows the match-block dialog once the main screen is resumed.
        mod.single<RefreshFailureHandler>(definition = {
            val application = androidApplication() as CoyoteApplication
            MatchBlockDialogHandler(ActivityLifecycleDispatcher(application.getMainActivityClass(), application), application)
        })

    }

}
