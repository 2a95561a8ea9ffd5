/*
 * Registers the mobile app's service singletons in one Koin module, each keyed by its declared or
 * inferred type so that get() and inject() elsewhere find it. Most entries hand creation to a
 * named definition object; the rest build the instance in a lambda whose get() calls resolve
 * constructor arguments by type when the instance is first made, so entry order does not matter. A
 * binds clause lets one instance answer several types, which is how pairs such as a notifier and
 * its dispatcher share one object. Only the lifecycle service is created at start. Lambdas that
 * cast androidApplication() to CoyoteApplication throw ClassCastException under any other
 * Application class.
 */
package com.fenlerix.android.mobile.app

import org.koin.dsl.binds
import app.config2.RatingRepository
import app.notification.NotificationUpdater
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.ActivityHelper
import com.fenlerix.android.mobile.services.activities.DefaultMobileActivityHelper
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper
import com.fenlerix.android.mobile.services.rating.RatingService
import com.fenlerix.android.mobile.services.rating.request.RatingRequestSender
import com.fenlerix.android.mobile.services.rating.settings.MobileRatingSettingsRepository
import com.fenlerix.android.mobile.services.resumeitinerary.MobileMainClassDispatcher
import com.fenlerix.coyote.maps.controllers.resumeitinerary.MainClassDispatcher
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel
import com.fenlerix.android.jump.activity.JumpActivityHandler
import app.audio.VolumeController
import app.audio2.AlertingCore
import app.audio2.AudioStateProbe
import app.audio2.PlayerBackendDelegate
import app.core.AlertingProvider
import app.daynight.DayNightSource
import app.guidance.RouteLatLonSource
import app.guidance.ValriLinRelay
import callbacks.Scorer
import app.lifecycle.nop.CallbackA
import app.lifecycle.nop2.CallbackAB
import app.listener.ChoiceListener
import app.map.offline2.MapManager
import app.notification.ForegroundNotificationService
import app.notification.NotificationBuilderFactory
import app.notification.NotificationHelper
import app.notification.NotificationManagerWrapper
import app.notification.NotificationProvider
import app.notification.Startable
import app.onboarding.rules.OnboardingMessageHandler
import app.onboarding2.OnboardingListener
import app.onboarding5.OnboardingShownStore
import app.position.speed.PositionStateSource
import app.renderer.RouteRenderer
import app.routing.provider.SecurityMessageConfig
import app.shutdown.ShutdownDialog
import com.fenlerix.android.mobile.services.shutdown.DialogExitService
import app.tracking.SettingsScreenTracker
import app.tracking.SettingsTracker
import callbacks.Availability
import callbacks.Callback
import callbacks.Counter
import callbacks.IndexMapProvider
import callbacks.MessageSink
import callbacks.Translator
import com.fenlerix.android.bluetooth.sco.ScoBluetoothManager
import com.fenlerix.android.dialog.ReactiveProvider
import com.fenlerix.android.mobile.gps.GpsActivator
import com.fenlerix.android.mobile.services.activities.ActivityLauncher
import com.fenlerix.android.mobile.services.login.LoginStageService
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperationsProvider
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioOperations
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioRemoteApi
import com.fenlerix.android.preference.PreferenceViewFactory
import com.fenlerix.android.service.ValriLinFactory
import com.fenlerix.android.service.language.LanguageChangeSource
import com.fenlerix.android.settings.PreferenceVisibilityFilter
import com.fenlerix.android.settings.SettingsGroupProvider
import com.fenlerix.android.icoyote.services.vigilance.DefaultVigilanceAvailabilityService
import com.fenlerix.android.service.country.DefaultCountryService
import com.fenlerix.androidCommons.services.country.CountryService
import com.fenlerix.coyote.services.vigilance.VigilanceAvailabilityService
import com.fenlerix.audio.app.SoundPriorityPolicy
import com.fenlerix.audio.services.StateRecognitionEngine
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService
import com.fenlerix.coyote.services.dayNight.DayNightModeSource
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService
import destination.ActivityClassProvider
import distance.throttle.DistanceFilter
import repository.GeoContentRepository
import app.onboarding6.OnboardingDataSource
import app.onboarding7.OnboardingDataSource as OldOnboardingDataSource
import soltetia.Readiness
import viewmodel.MapViewModel
import app.audio.players.SoundPlayerFactory
import app.voice.AnalyticsTracker
import com.fenlerix.android.mobile.services.account.AccountSubscriptionService
import com.fenlerix.androidCommons.services.imagehandling.ImageSizeResolver

import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioController
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioEligibility
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperations
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRemoteApi
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioEligibility
import com.fenlerix.android.jump.service.background.BackgroundLocationPermissionActivityService
import com.fenlerix.android.mobile.services.background.DefaultBackgroundLocationPermissionActivityService
import com.fenlerix.android.widget.MobileOpenOverlayFromWidgetNotifier
import com.fenlerix.android.widget.OpenOverlayFromWidgetDispatcher
import com.fenlerix.android.widget.OpenOverlayFromWidgetNotifier
import org.koin.dsl.module
import org.koin.android.ext.koin.androidApplication
import app.dialing.DialingCodeProvider
import com.fenlerix.android.data.shutdown.DefaultShutdownNotifierService
import com.fenlerix.android.data.shutdown.ShutdownDispatcherService
import com.fenlerix.android.data.shutdown.ShutdownNotifierService
import com.fenlerix.android.mobile.app.theme.MobileThemeKeyMapper
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService
import com.fenlerix.androidCommons.services.imagehandling.ThemeKeyMapper
import com.fenlerix.androidCommons.services.lifecycle.DefaultAndroidApplicationLifecycleService
import com.fenlerix.coyote.services.dayNight.DayNightModeService
import alertmodel.VigilanceMonitor

/**
 * The app's services built by this package's definition objects, each a single created on first
 * request (the false argument: not at start).
 */
val mobileApplicationServiceModule = module {
    // With no qualifier, get<AccountSubscriptionService>() finds this entry by type alone, and the
    // definition object is called once, on that first lookup.
    single<AccountSubscriptionService>(null, false, definition = AccountSubscriptionServiceDefinition)
    // Each definition object is passed as the lambda Koin calls with the resolving scope and
    // parameters, so it can get() its own dependencies.
    single<ActivityClassProvider>(null, false, definition = ActivityClassProviderDefinition)
    // Its callers ask Koin for the JumpActivityHandler it extends.
    single<ActivityLauncher>(null, false, definition = ActivityLauncherDefinition) binds arrayOf(JumpActivityHandler::class)
    single<AlertConfirmationDisplayService>(null, false, definition = AlertConfirmationDisplayDefinition)
    single<AlertingProvider>(null, false, definition = AlertingProviderDefinition)
    single<AnalyticsTracker>(null, false, definition = AnalyticsTrackerDefinition)
    single<AudioStateProbe>(null, false, definition = AudioStateProbeDefinition)
    // Keyed by IndexMapProvider whatever the definition's name says: callers must ask for that
    // type, and Koin matches the exact class, not its subtypes.
    single<IndexMapProvider>(null, false, definition = BestRouteMinGainDefinition)
    // Koin keys by class and erases generics, so the star projection registers plain Callback and
    // a lookup for Callback of any type argument lands here.
    single<Callback<*>>(null, false, definition = CallbackDefinition)
    single<ChoiceListener>(null, false, definition = ChoiceListenerDefinition)
    single<DialingCodeProvider>(null, false, definition = DialingCodeProviderDefinition)
    // Declared as a single, not a view model definition, so every caller shares one MapViewModel
    // for the life of the Koin container.
    single<MapViewModel>(null, false, definition = ConfigurationMapViewModelDefinition)
    single<Counter>(null, false, definition = CounterDefinition)
    // DayNightModeSource is a different type from the DayNightSource and DayNightModeService
    // registered further down, so this entry holds its own instance.
    single<DayNightModeSource>(null, false, definition = DayNightModeManagerDefinition)
    single<GpsActivator>(null, false, definition = GpsActivatorDefinition)
    single<RouteRenderer>(null, false, definition = GuidanceMapControllerDefinition)
    single<ImageSizeResolver>(null, false, definition = ImageSizeResolverDefinition)
    single<LanguageChangeSource>(null, false, definition = LanguageChangeSourceDefinition)
    // Keyed by Availability; the same split between key type and definition name holds for the
    // repository, position source and Translator entries below.
    single<Availability>(null, false, definition = LongPressGoToUnlockDefinition)
    single<MapManager>(null, false, definition = MapManagerDefinition)
    single<GeoContentRepository>(null, false, definition = MergedSpeedLimitRepositoryDefinition)
    single<MessageSink>(null, false, definition = MessageSinkDefinition)
    single<PositionStateSource>(null, false, definition = MixedRoadElementDefinition)
    // CallbackAB and CallbackA get separate entries and separate instances; no binds links them,
    // and Koin does not resolve one type through another.
    single<CallbackAB>(null, false, definition = NoOpCallbackContractDefinition)
    single<CallbackA>(null, false, definition = NoOpCallbackDefinition)
    single<NotificationBuilderFactory>(null, false, definition = NotificationBuilderFactoryDefinition)
    // binds makes this one instance the answer to lookups of all four types; this Startable is
    // app.notification's, not the audio one bound below.
    single<NotificationHelper>(null, false, definition = NotificationHelperDefinition) binds arrayOf(ForegroundNotificationService::class, NotificationManagerWrapper::class, Startable::class)
    // NotificationUpdater lookups get this same NotificationProvider instance rather than a second
    // object.
    single<NotificationProvider>(null, false, definition = NotificationProviderDefinition) binds arrayOf(NotificationUpdater::class)
    single<PlayerBackendDelegate>(null, false, definition = PlayerBackendDelegateDefinition)
    single<PreferenceViewFactory>(null, false, definition = PreferenceViewFactoryDefinition)
    single<PreferenceVisibilityFilter>(null, false, definition = PreferenceVisibilityFilterDefinition)
    // The country the server gives (else the saved one), and the vigilance feature's check on it
    // that the preference filter asks for.
    single<CountryService> { DefaultCountryService(get(), get()) }
    // DefaultVigilanceAvailabilityService takes one dependency, resolved by type from this
    // container when the service is first requested.
    single<VigilanceAvailabilityService> { DefaultVigilanceAvailabilityService(get()) }
    single<SettingsGroupProvider>(null, false, definition = SettingsGroupProviderDefinition)
    // The mobile implementation of the jump package's background location permission interface,
    // built on first request from one resolved dependency.
    single<BackgroundLocationPermissionActivityService> { DefaultBackgroundLocationPermissionActivityService(get()) }
    // MobileOpenOverlayFromWidgetNotifier takes no dependencies; binds gives notifier and
    // dispatcher lookups the same instance.
    single<OpenOverlayFromWidgetNotifier> { MobileOpenOverlayFromWidgetNotifier() } binds arrayOf(OpenOverlayFromWidgetDispatcher::class)
    // The settings screen's page tracking (AbstractSettingsFragment).
    single<SettingsTracker> { SettingsScreenTracker(get()) }
    // ReactiveProvider is created lazily like its neighbours, so nothing it depends on has to
    // exist before some caller asks for it.
    single<ReactiveProvider>(null, false, definition = ReactiveProviderDefinition)
    single<ScoBluetoothManager>(null, false, definition = ScoBluetoothManagerDefinition)
    single<SecurityMessageConfig>(null, false, definition = SecurityMessageConfigDefinition)
    // ShutdownDialog is a distinct single from the shutdown services below, each with its own
    // instance.
    single<ShutdownDialog>(null, false, definition = ShutdownDialogDefinition)
    // The first launch's back press reads it through the application's service repository.
    single { DialogExitService(get(), get(), get(), get()) }
    // One subject: what the termination screen notifies reaches every dispatcher subscriber.
    single<ShutdownNotifierService> { DefaultShutdownNotifierService() } binds arrayOf(ShutdownDispatcherService::class)
    single<SoundPriorityPolicy>(null, false, definition = SoundPriorityPolicyDefinition)
    // SoundPlayerFactory is a singleton, so every player it produces comes from the same factory
    // object.
    single<SoundPlayerFactory>(null, false, definition = SoundPlayerFactoryDefinition)
    // Keyed by Translator; the definition's name does not change the key.
    single<Translator>(null, false, definition = SpeedLimitServiceBinderDefinition)
    single<StateRecognitionEngine>(null, false, definition = StateRecognitionEngineDefinition)
    // DistanceFilter is shared as one instance, so any state it keeps between calls is common to
    // every caller.
    single<DistanceFilter>(null, false, definition = TimedDistanceFilterDefinition)
    single<UpdateMapsService>(null, false, definition = UpdateMapsServiceDefinition)
    single<VigilanceMonitor>(null, false, definition = VigilanceMonitorDefinition)
    single<ValriLinFactory>(null, false, definition = ValriLinFactoryDefinition)
    // One ValriLinRelay instance also answers RouteLatLonSource and Scorer lookups, so all three
    // types reach the same object.
    single<ValriLinRelay>(null, false, definition = ValriLinRelayDefinition) binds arrayOf(RouteLatLonSource::class, Scorer::class)
    // app.audio2.Startable is written in full because the unqualified Startable import already
    // names app.notification's interface; this VolumeController also answers AlertingCore.
    single<VolumeController>(null, false, definition = VolumeControllerDefinition) binds arrayOf(AlertingCore::class, app.audio2.Startable::class)
    // The definition is a factory object rather than a Definition-named one, but it is used the
    // same way: one instance, two lookup types.
    single<DayNightSource>(null, false, definition = DayNightModeServiceFactory) binds arrayOf(DayNightModeService::class)
    // CacheAwareGalreRioServiceFactory's single instance answers lookups for the controller,
    // eligibility and operations types alike.
    single<GalreRioController>(null, false, definition = CacheAwareGalreRioServiceFactory) binds arrayOf(GalreRioEligibility::class, GalreRioOperations::class)
    single<GalreRioAccountSource>(null, false, definition = GalreRioAccountSourceFactory)
    single<GalreRioOperationsProvider>(null, false, definition = GalreRioOperationsProviderFactory)
    single<GalreRioRemoteApi>(null, false, definition = GalreRioRemoteApiFactory)
    single<LoginStageService>(null, false, definition = LoginStateSourceFactory)
    // The old operations object also answers OldGalreRioEligibility; it is distinct from the
    // current controller above, as the types differ.
    single<OldGalreRioOperations>(null, false, definition = OldGalreRioOperationsFactory) binds arrayOf(OldGalreRioEligibility::class)
    single<OldGalreRioRemoteApi>(null, false, definition = OldGalreRioRemoteApiFactory)
    // This OnboardingDataSource is app.onboarding7's, imported under the alias
    // OldOnboardingDataSource because app.onboarding6 exports the same simple name.
    single<OldOnboardingDataSource>(null, false, definition = OnboardingDataSourceFactory)
    single<OnboardingListener>(null, false, definition = OnboardingListenerFactory)
    single<OnboardingMessageHandler>(null, false, definition = OnboardingMessageHandlerFactory)
    single<OnboardingShownStore>(null, false, definition = OnboardingShownStoreFactory)
    single<Readiness>(null, false, definition = ReadinessFactory)
    // The unaliased app.onboarding6 OnboardingDataSource; the two data sources are separate
    // entries with separate instances.
    single<OnboardingDataSource>(null, false, definition = RemoteOnboardingDataSourceFactory)
    // The onboarding screens' theme (one instance) and its three services. The lifecycle service is
    // created at start so that it has seen the current activity when the theme asks for it; the
    // day/night service is the app's DayNightSource (bound above under both types).
    single<AndroidApplicationLifecycleService>(createdAtStart = true) { DefaultAndroidApplicationLifecycleService(androidApplication()) }
    // MobileThemeKeyMapper takes no dependencies and is the ThemeKeyMapper the theme view model
    // resolves.
    single<ThemeKeyMapper> { MobileThemeKeyMapper() }
    // With no type argument the single is keyed by MobileThemeViewModel itself; binds adds
    // MapThemeViewModel, so code typed against the map theme gets this instance.
    single { MobileThemeViewModel(get(), get(), get()) } binds arrayOf(MapThemeViewModel::class)
    // The main screen's class, for the navigation screens that go back to it.
    single<MainClassDispatcher> { MobileMainClassDispatcher(androidApplication() as CoyoteApplication) }
    // The screens that the menu, settings, messages and the try-and-buy purchase open, through the activity request queue.
    single<ActivityHelper> { DefaultMobileActivityHelper(get(), androidApplication() as CoyoteApplication) } binds arrayOf(MobileActivityHelper::class)
    // Rating: when to ask (the service), the question itself (the dialog controller), the answer's sender.
    single<MobileRatingSettingsRepository>(null, false, definition = MobileRatingSettingsRepositoryDefinition)
    // RatingRepository comes from app.config2 and is registered separately from the mobile rating
    // settings repository above.
    single<RatingRepository>(null, false, definition = RatingRepositoryDefinition)
    single<RatingRequestSender>(null, false, definition = RatingRequestSenderDefinition)
    // Registration order has no effect here: whatever RatingService takes from this container is
    // resolved by type on first request.
    single<RatingService>(null, false, definition = RatingServiceDefinition)
}
