/*
 * Registers the application's core object graph with Koin as one module of singletons. Each
 * `single` block is a factory that Koin runs at most once, on the first lookup of its type. The
 * three blocks marked createdAtStart run instead when Koin starts. Constructor arguments come from
 * `get()`, which looks up another definition by type, so the order of blocks does not matter and a
 * definition may depend on one declared further down. `bind` and `binds` make one instance also
 * answer lookups for extra types, so every consumer of those types shares it.
 */
package com.fenlerix.android.configuration

import account.AccountManager
import alertdisplay.AlertDisplayManager
import alertlist.AlertListProvider
import alertsession.AlertSessionController
import applifecycle.AppLifecycleListener
import calibration.CalibrationManager
import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.app.confirmation.ConfirmationDispatcher
import com.fenlerix.android.data.remotedb.RemoteDbService
import com.fenlerix.android.jump.activity.ActivityLauncher
import com.fenlerix.android.jump.activity.settings.PermissionPolicy
import com.fenlerix.android.jump.service.DefaultJumpService
import com.fenlerix.android.jump.service.JumpService
import com.fenlerix.android.service.alerting.AlertingDispatcher
import com.fenlerix.android.service.alertingprofile.AlertingProfileManager
import com.fenlerix.android.service.alertingprofile.AlertingProfileRepository
import com.fenlerix.android.service.authentication.AuthenticationStateHolder
import com.fenlerix.android.service.forecast.ForecastRepository
import com.fenlerix.android.service.forecast.ForecastScheduler
import com.fenlerix.android.service.remoteDb.DefaultRemoteDbUpdater
import com.fenlerix.android.service.remoteDb.RemoteDbFileManager
import com.fenlerix.android.service.remoteDb.RemoteDbSyncSource
import com.fenlerix.android.service.remoteDb.RemoteDbUpdatePolicy
import com.fenlerix.android.service.remoteDb.RemoteDbUpdater
import com.fenlerix.android.service.services.DefaultServiceLifecycleService
import com.fenlerix.android.service.services.ServiceLifecycleService
import com.fenlerix.android.service.unlock.UnlockPartnerService
import com.fenlerix.android.settings.SettingsPageProvider
import com.fenlerix.android.settings.repository.AdvancedSettingsRepository
import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.android.settings.repository.DemoSettingsRepository
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.android.settings.repository.MapUpdateSettingsRepository
import com.fenlerix.android.settings.repository.NotificationSettingsRepository
import com.fenlerix.android.settings.repository.OfflineMapsSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositoryRegistry
import com.fenlerix.android.settings.repository.SoundSettingsRepository
import com.fenlerix.android.settings.repository.SpeedLimitSettingsRepository
import com.fenlerix.android.settings.repository.TutorialSettingsRepository
import com.fenlerix.android.settings.repository.UserSettingsRepository
import com.fenlerix.android.settings.repository.VocalSettingsRepository
import com.fenlerix.android.settings.repository.VoiceAssistantSettingsRepository
import com.fenlerix.android.tracking.TrackingContextProvider
import com.fenlerix.android.tracking.TrackingEventForwarder
import com.fenlerix.android.tracking.TrackingLogger
import com.fenlerix.androidCommons.services.IxnoRioListener
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.androidCommons.services.imagehandling.ImageHandlingService
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService
import com.fenlerix.coyote.services.declaration.DrasaTroService
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher
import community.CommunityController
import configuration.ConfigurationProvider
import config.ConfigurationRepository
import config.ConfigurationWriter
import app.network3.ConnectivityMonitor
import connectivity.ConnectivityService
import connectivity.DefaultConnectivityService
import contextlog.DrivingContextLogger
import credentials.UnlockCredentialsManager
import dashboard.DashboardController
import database.DatabaseManager
import database.DatabaseReader
import database.DatabaseUpdater
import declarationflow.DeclarationFlowController
import declarationflow.DeclarationPromptController
import declarationtypes.DeclarationTypeProvider
import declarationzone.DeclarationZoneChecker
import diagnostics.DiagnosticsReporter
import display.DisplaySettingsManager
import display.ForecastDisplayController
import driving.DrivingContextService
import driving.RoadAlertMatcher
import driving.RoadFeatureChecker
import driving.RoadStatusNotifier
import event.EventDispatcher
import feature.DefaultFeatureFlagService
import featureflag.FeatureFlagService
import guidance.GuidanceAlertService
import hardware.HardwareInfoProvider
import hardware.HardwareManager
import hardware.HardwareStateHolder
import history.AlertHistoryProvider
import launch.LaunchCounter
import log.LogDelegate
import mapdata.MapDataManager
import mapstate.MapStateCoordinator
import media.MediaSessionController
import menu.MenuController
import mode.DrivingModeManager
import monitor.DrivingContextMonitor
import notification.NotificationController
import observer.DrivingContextObserver
import offline.OfflineAlertSettingsController
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import overlay.OverlayController
import overlay.OverlayManager
import pairing.DevicePairingManager
import pairing.PairedDeviceAlertRelay
import permission.PermissionRequestManager
import places.PlacesRepository
import preferences.PreferencesStore
import profile.UserProfileManager
import profile.UserProfileReader
import profile.UserProfileWriter
import proximity.ProximitySettingsController
import replay.ReplayManager
import screen.ScreenStateProvider
import session.SessionManager
import sharing.ShareManager
import speed.SpeedUnitProvider
import speedlimit.SpeedLimitController
import startup.StartupFeatureChecker
import startup.StartupModeController
import sync.SyncStateProvider
import voice.VoiceAnnouncer
import wifi.WifiConnectionController
import zone.AlertZoneService

/**
 * The module takes effect only once it is loaded into Koin at startup. Every block that calls
 * androidApplication() needs the Application to have been given to Koin first; Koin fails the
 * lookup otherwise. A `get()` whose type has no definition in any loaded module fails when that
 * block runs, not when the module is loaded.
 */
val coreModule = module {

    // Because this is eager, LogDelegate exists before any lazy singleton asks for it. Most
    // definitions below pass it explicitly as get<LogDelegate>(), so they all receive this one
    // instance.
    single(createdAtStart = true) { LogDelegate(androidApplication()) }
    // Consumers may ask for either DefaultJumpService or JumpService; both lookups return the same
    // object. ConnectivityService below asks for it through the interface.
    single { DefaultJumpService(androidApplication(), get()) } bind JumpService::class
    // One instance answers both ServiceLifecycleService and AppLifecycleListener lookups. Whatever
    // is registered through one type is therefore visible through the other.
    single { DefaultServiceLifecycleService(get<LogDelegate>()) } binds arrayOf(
        ServiceLifecycleService::class,
        AppLifecycleListener::class
    )
    single { ConnectivityMonitor(androidApplication(), get()) }
    // ThreadDispatcherService is declared further down. That works because the lookup happens only
    // when this factory first runs, and by then the whole module is loaded.
    single { DefaultConnectivityService(get(), get<JumpService>(), get<ThreadDispatcherService>()) } bind ConnectivityService::class
    single { AccountManager(androidApplication(), get<UserSettingsRepository>(), get<LogDelegate>())}
    // ConfigurationRepository is the single instance behind ConfigurationWriter and
    // ConfigurationProvider. Values written through the writer are read by every
    // ConfigurationProvider consumer, and by SessionManager, which asks for the concrete class.
    single { ConfigurationRepository() } binds arrayOf(ConfigurationWriter::class, ConfigurationProvider::class)
    // DrivingModeManager below asks for DefaultFeatureFlagService by its concrete class. It still
    // gets this same instance that FeatureFlagService consumers receive.
    single { DefaultFeatureFlagService(get(), get()) } bind FeatureFlagService::class
    single { PermissionPolicy() }
    single { PreferencesStore(androidApplication()) }
    // Eager and built without dependencies, so it exists as soon as Koin starts, before any lazy
    // singleton is first looked up.
    single(createdAtStart = true) { CustomLocalBroadcastManager() }
    single { HardwareInfoProvider(androidApplication()) }
    single { HardwareStateHolder() }
    // The three arguments are matched by the constructor's parameter types, as with every untyped
    // get() in this module.
    single { HardwareManager(get(), get(), get()) }
    single { PermissionRequestManager(androidApplication(), get<HardwareManager>(), get<PermissionPolicy>(), get<LogDelegate>()) }
    single { EventDispatcher(get<HardwareStateHolder>(), get<ThreadDispatcherService>(), get<LogDelegate>()) }
    single { AlertingDispatcher(get<ThreadDispatcherService>(), get()) }
    single { DisplaySettingsManager(androidApplication(), get<PreferencesStore>(), get<LogDelegate>()) }
    single { StartupModeController(get<LogDelegate>(), get(), get<PreferencesStore>(), get(), get<ThreadDispatcherService>(), get<PermissionPolicy>()) }
    single { ConfirmationDispatcher(get(), get(), get<ThreadDispatcherService>()) }
    single { DiagnosticsReporter(get<LogDelegate>()) }
    single { RemoteDbFileManager(androidApplication(), get<LogDelegate>(), get()) }
    single { RemoteDbUpdatePolicy(get(), get<PreferencesStore>(), get(), get(), get<LogDelegate>()) }
    // Resolving this first builds RemoteDbUpdatePolicy and RemoteDbService if they do not exist
    // yet. Only the first lookup pays that cost; later lookups reuse them.
    single { ImageHandlingService(get<RemoteDbUpdatePolicy>(), get<RemoteDbService>(), get<ThreadDispatcherService>(), get<LogDelegate>()) }
    single { GuidanceAlertService(get<RemoteDbService>(), get()) }
    single { AlertingProfileRepository(get(), get(), get<ThreadDispatcherService>(), get<LogDelegate>()) }
    single { RemoteDbSyncSource(get<PreferencesStore>(), get(), get<ThreadDispatcherService>()) }
    single { SyncStateProvider(get<RemoteDbSyncSource>()) }
    // The trailing true is a fixed constructor argument, so every lookup shares an instance built
    // with it. SyncStateProvider pulls in RemoteDbSyncSource on first use.
    single { AlertingProfileManager(androidApplication(), get<PreferencesStore>(), get(), get<SyncStateProvider>(), get<LogDelegate>(), true) }
    single { ProximitySettingsController(get<PreferencesStore>(), get<AdvancedSettingsRepository>(), get()) }
    // Building the registry resolves ProximitySettingsController, then AdvancedSettingsRepository
    // and ScreenStateProvider. ScreenStateProvider needs MapStateCoordinator, so the first
    // registry lookup creates most of the map and driving graph.
    single { SettingsRepositoryRegistry(get(), get(), get<ProximitySettingsController>()) }
    // The first lookup also resolves DemoSettingsRepository, which depends on SpeedLimitController
    // and RoadAlertMatcher. A driving-mode lookup therefore builds those as well.
    single { DrivingModeManager(get<PreferencesStore>(), get<ConfigurationProvider>(), get<DefaultFeatureFlagService>(), get<AlertingProfileManager>(), get<DemoSettingsRepository>(), get<LogDelegate>()) }
    single { StartupFeatureChecker(get<LogDelegate>(), get(), get<HardwareStateHolder>()) }
    // One UserProfileManager answers UserProfileReader and UserProfileWriter lookups, so a profile
    // written through one type is seen through the other. It wraps the UserSettingsRepository
    // singleton declared near the end.
    single { UserProfileManager(get<UserSettingsRepository>()) } binds arrayOf(UserProfileReader::class, UserProfileWriter::class)
    // Has no dependencies. Since the eager IxnoRioListener requests it, this dispatcher is in
    // practice created at Koin startup, and that same instance is shared by every definition that
    // asks for it.
    single { ThreadDispatcherService() }
    single { TrackingEventForwarder(get()) }
    single { TrackingContextProvider(androidApplication(), get()) }
    single { TrackingLogger(androidApplication(), get<LogDelegate>()) }
    // Asks for ConfigurationRepository by its concrete class rather than through
    // ConfigurationProvider or ConfigurationWriter. It still receives the single shared instance.
    single { SessionManager(androidApplication(), get<PreferencesStore>(), get<ConfigurationRepository>(), get<ThreadDispatcherService>(), get<LogDelegate>(), get()) }
    single { LaunchCounter(get(), get<ThreadDispatcherService>(), get<LogDelegate>()) }
    single { AuthenticationStateHolder(get<PreferencesStore>(), get<LogDelegate>()) }
    single { DrivingContextService(androidApplication(), get(), get(), get<ThreadDispatcherService>(), get(), get()) }
    single { RoadAlertMatcher(get(), get()) }
    // RoadAlertMatcher is created first if needed and then shared with CalibrationManager,
    // AdvancedSettingsRepository and DemoSettingsRepository, which request it explicitly.
    single { AlertZoneService(get<RoadAlertMatcher>(), get(), get(), get<RemoteDbService>(), get<ThreadDispatcherService>(), get<LogDelegate>()) }

    single { AlertingConfirmationService(get()) }
    // Only RemoteDbUpdater is bound as an extra type here. A get<DefaultRemoteDbUpdater>() lookup
    // also works and returns the same object.
    single { DefaultRemoteDbUpdater(get<PreferencesStore>(), get<RemoteDbService>(), get<ThreadDispatcherService>(), get<LogDelegate>()) } bind RemoteDbUpdater::class
    single { RoadFeatureChecker(get(), androidApplication()) }
    single { RoadStatusNotifier(get<ThreadDispatcherService>(), androidApplication()) }
    single { GpsStateService(androidApplication()) }

    single { DeclarationTypeProvider(get<PreferencesStore>(), get()) }
    // Holds the shared DeclarationTypeProvider. The same controller is then handed to
    // DrasaTroService, AlertSessionController and MapStateCoordinator, so they all see one flow
    // state.
    single { DeclarationFlowController(get<DeclarationTypeProvider>()) }
    // Resolving this pulls in AlertZoneService, and through it RoadAlertMatcher and
    // RemoteDbService. The first DrasaTroService request therefore builds that whole
    // chain.
    single { DeclarationZoneChecker(get<PreferencesStore>(), get<AlertZoneService>()) }
    // The literal false is passed on every construction, so the single shared instance always gets
    // it.
    single { DrasaTroService(get(), get<PreferencesStore>(), get<DeclarationFlowController>(), get<DeclarationZoneChecker>(), false, get<LogDelegate>()) }
    single { AlertLiveZoneCountDispatcher() }
    // Eleven constructor arguments. Resolving this also resolves DrasaTroService, which triggers
    // the declaration-zone chain described above.
    single { AlertSessionController(get<ConfigurationProvider>(), get(), get<PreferencesStore>(), get<StartupModeController>(), get<AlertingProfileManager>(), get<AlertingProfileRepository>(), get<GuidanceAlertService>(), get<DrasaTroService>(), get(), get<DeclarationFlowController>(), get())}
    single { SpeedUnitProvider(get<ConfigurationProvider>()) }
    // The literal true is fixed here. SyncStateProvider and GuidanceAlertService are the same
    // singletons that AlertingProfileManager and AlertSessionController receive.
    single { AlertDisplayManager(androidApplication(), get(), get(), get<GuidanceAlertService>(), get(), get<SyncStateProvider>(), get<PreferencesStore>(), get(), get(), true, get<LogDelegate>()) }
    // Eager, so it forces ThreadDispatcherService into existence at Koin startup even though that
    // dispatcher is declared lazily.
    single(createdAtStart = true) { IxnoRioListener(get<ThreadDispatcherService>()) }

    single { DrivingContextMonitor(get<DrivingContextService>()) }
    single { OfflineAlertSettingsController(get<AlertSettingsRepository>(), get()) }
    single { CalibrationManager(get<PreferencesStore>(), get(), get(), get(), get<ConfigurationProvider>(), get<RoadAlertMatcher>(), get<LogDelegate>()) }
    single { DrivingContextObserver(get<DrivingContextService>()) }
    single { DrivingContextLogger(get<DrivingContextService>(), get(), get<LogDelegate>()) }
    single { DatabaseManager(get<LogDelegate>(), get(), get()) }
    // RemoteDbService is the shared instance behind DatabaseReader and DatabaseUpdater lookups.
    // Earlier definitions that request it by class get this same object, even though it is
    // declared after them.
    single { RemoteDbService(get(), get<ThreadDispatcherService>(), get<LogDelegate>()) } binds arrayOf(DatabaseReader::class, DatabaseUpdater::class)
    single { WifiConnectionController(get<LogDelegate>(), get()) }
    single { UnlockPartnerService() }
    // Its preferences and log arguments are the shared singletons. The two untyped arguments are
    // resolved by the constructor's parameter types.
    single { UnlockCredentialsManager(get(), get(), get<PreferencesStore>(), get<LogDelegate>())}
    single { ForecastDisplayController(get(), get(), get(), get(), get(), get<LogDelegate>()) }
    single { ForecastRepository() }
    single { ForecastScheduler() }

    single { VoiceAnnouncer(get<LogDelegate>(), get()) }
    single { SpeedLimitController(get(), get<LogDelegate>(), get<ThreadDispatcherService>()) }
    single { PlacesRepository() }
    single { NotificationController() }
    single { MediaSessionController() }

    single { DevicePairingManager(get<PreferencesStore>(), get(), get<WifiConnectionController>(), get(), get<LogDelegate>()) }
    // Eleven arguments. SessionManager, RemoteDbService and HardwareStateHolder are the same
    // instances used elsewhere, so state changes made through them are visible here.
    single { PairedDeviceAlertRelay(androidApplication(), get(), get<SessionManager>(), get<PreferencesStore>(), get(),get(),get(),get(), get<RemoteDbService>(), get<HardwareStateHolder>(), get<LogDelegate>())}
    single { ShareManager(androidApplication(), get<SessionManager>(), get(), get())}
    single { ReplayManager(get(), get(),get(),get(), get(),get<PreferencesStore>(), get(), get<LogDelegate>()) }
    single { OverlayManager(get<LogDelegate>(), get(),get(),get(),get(),get()) }
    // Eighteen constructor arguments, so the first lookup can create many singletons at once.
    // ScreenStateProvider, DashboardController and, through them, most settings repositories all
    // depend on this coordinator.
    single { MapStateCoordinator(get(),get(),get<DrivingContextService>(),get(),get(),get(),get(),get(),get(),get(),get<DeclarationFlowController>(),get(),get(),get<HardwareStateHolder>(),get(),get<PreferencesStore>(),get<ConfigurationProvider>(),get<LogDelegate>())}
    // Every settings repository that asks for ScreenStateProvider depends on this through
    // MapStateCoordinator. Resolving any of them first builds the coordinator and
    // DrivingContextService.
    single { ScreenStateProvider(get<MapStateCoordinator>(),get<DrivingContextService>(),get<ConfigurationProvider>(),get<LogDelegate>()) }
    // MenuController is declared further down. It is resolved lazily, so it is built here only if
    // nothing asked for it earlier.
    single { DashboardController(get<LogDelegate>(),get(),get<MapStateCoordinator>(),get(),get<MenuController>(),get(),get<RemoteDbService>(),get<ConfigurationProvider>(),get<PreferencesStore>()) }
    single { DeclarationPromptController(get(),get<SpeedUnitProvider>(), get<PreferencesStore>(),get<ConfigurationProvider>(),get<LogDelegate>()) }
    single { OverlayController(get<DrivingContextService>(),get()) }
    single { CommunityController(get(),get(),get<HardwareStateHolder>(),get()) }

    single{ActivityLauncher(androidApplication())}
    single { SettingsPageProvider(get<PreferencesStore>(),get(), get(),get(),get())}
    single { AlertGroupSettings(get<PreferencesStore>(),get()) }
    single { MenuController(get<PreferencesStore>(),get(), get<LogDelegate>()) }
    single { AlertListProvider(get(), get<RemoteDbService>(),get<ConfigurationProvider>()) }
    single { AlertHistoryProvider(get(), get<RemoteDbService>(),get())}
    single { MapDataManager(androidApplication(), get<PreferencesStore>()) }
    // PreferencesStore and ScreenStateProvider are each requested twice. Because both are
    // singletons, the two positions receive the same object.
    single { GeneralSettingsRepository(androidApplication(), get<PreferencesStore>(), get<ScreenStateProvider>(), get<PreferencesStore>(), get<ForecastDisplayController>(), get(), get(), get<MapDataManager>(), get<ConfigurationProvider>(), get<ScreenStateProvider>(),get(), get(),get<SpeedLimitController>()) }
    single { VoiceAssistantSettingsRepository(androidApplication(), get<PreferencesStore>(), get(), get<ConfigurationProvider>(), get<ScreenStateProvider>()) }
    single { SoundSettingsRepository(get<PreferencesStore>(), get(), get<ConfigurationProvider>()) }
    // UserSettingsRepository is defined last but already requested by AccountManager and
    // UserProfileManager above. Whichever of them is resolved first triggers its creation.
    single { UserSettingsRepository(get(), get<PreferencesStore>()) }

    // ProximitySettingsController depends on this repository, so the first
    // SettingsRepositoryRegistry lookup creates it.
    single { AdvancedSettingsRepository(get(), get(), get(), get<RoadAlertMatcher>(), get(), get<ScreenStateProvider>()) }
    single { DemoSettingsRepository(get<SpeedLimitController>(), get<ConfigurationProvider>(), get(), get(), get(), get<RoadAlertMatcher>())}
    single { AlertSettingsRepository(get<PreferencesStore>(), get(), get(), get(), get(), get(), get<ScreenStateProvider>()) }
    // Ten arguments. ScreenStateProvider is explicit and the rest are matched by parameter type.
    single { MapSettingsRepository(get<PreferencesStore>(), get(), get(), get(), get(), get(), get(),get(), get(), get<ScreenStateProvider>()) }
    single { MapUpdateSettingsRepository(get<MapDataManager>(), get<PreferencesStore>(), get()) }
    single { NotificationSettingsRepository(get<PreferencesStore>(), get(), get<ScreenStateProvider>()) }
    single { OfflineMapsSettingsRepository(get<PreferencesStore>(), get(), get<ScreenStateProvider>()) }
    single { SpeedLimitSettingsRepository(get(), get<PreferencesStore>(), get(), get(), get<ScreenStateProvider>()) }

    single { TutorialSettingsRepository(get<PreferencesStore>(), get()) }
    // Like most settings repositories here, it takes ScreenStateProvider. The first lookup
    // therefore triggers the MapStateCoordinator chain if nothing has built it yet.
    single { VocalSettingsRepository(get(), get(), get<ConfigurationProvider>(), get<ScreenStateProvider>())}
}
