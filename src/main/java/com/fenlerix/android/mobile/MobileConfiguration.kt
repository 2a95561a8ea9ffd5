/*
 * Supplies the mobile variant of ApplicationConfiguration: fixed answers to feature and timing
 * questions, lists of startup tasks, and the wiring of the mobile, map, navigation, offers, sound
 * and account services into a MutableServiceRepository. Wiring works by registering either a ready
 * object or a factory under an interface class, then looking classes up again with get. Several
 * objects are registered under two or more interfaces so that separate lookups reach one shared
 * instance. Many get calls read entries registered just above them, and some read entries from
 * other setup steps, such as LoginService from registerAccountServices, so the order of
 * registrations matters. The Koin global context must already be started, because navigation, map
 * and mobile modules are loaded into it during registration.
 */
package com.fenlerix.android.mobile

import android.content.Context
import android.os.Handler

import com.lordevia.android.ApplicationConfiguration
import com.lordevia.android.BuildConfigAccessor
import com.lordevia.android.SettingsVisibilityProvider
import com.lordevia.android.WebServicesConfiguration
import com.lordevia.android.preference.LayoutPreferenceProvider
import com.lordevia.service.android.Settings
import com.cydavo.library.remoteDatabase.couchbase.CouchbaseIdCallable
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.app.FreemiumDisplayControllerFactory
import com.fenlerix.android.app.alerting.AppServiceFactory
import com.fenlerix.android.app.core.ValriLinAccessor
import com.fenlerix.android.assets.ForecastCopyFromAsset
import com.fenlerix.android.bluetooth.sco.BTSCOService
import com.fenlerix.android.bluetooth.sco.CoyoteBTSCOService
import com.fenlerix.android.configuration.ApplicationServiceFactory
import com.fenlerix.android.configuration.ContextServiceFactory
import com.fenlerix.android.configuration.RepositoryServiceFactory
import com.fenlerix.android.configuration.MapThemeViewModelFactory
import com.fenlerix.android.controllers.alertdisplay.AlertCloserService
import com.fenlerix.android.dialog.BackgroundLocationPermissionPopupController
import com.fenlerix.android.icoyote.controller.AlertNotificationGenerator
import com.fenlerix.android.icoyote.controller.AndroidNotificationService
import com.fenlerix.android.icoyote.controller.NotificationConfiguratorService
import com.fenlerix.android.icoyote.controller.NotificationNotifierService
import com.fenlerix.android.icoyote.controller.NotificationService
import com.fenlerix.android.icoyote.controller.NotificationServiceController
import com.fenlerix.android.icoyote.services.ExternalUriParserService
import com.fenlerix.android.icoyote.services.language.DirtyLanguageChangeService
import com.fenlerix.android.jump.activity.ActivityHelper
import com.fenlerix.android.jump.configuration.AppConfigurationRepository
import com.fenlerix.android.jump.profiles.AppProfileRepository
import com.fenlerix.android.jump.profiles.UnlockProfileRepository
import com.fenlerix.android.jump.service.background.BackgroundLocationPermissionActivityService
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.activity.galrerio.UserOffersDataAccessorFactory
import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBillingService
import com.fenlerix.android.mobile.app.mobileKoinModules
import com.fenlerix.android.mobile.app.partner.PartnerPopupDisplayer
import com.fenlerix.android.mobile.app.theme.MobileThemeKeyMapper
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.data.background.BackgroundNotificationsRuler
import com.fenlerix.android.mobile.data.background.CoyoteBackgroundNotificationsRuler
import com.fenlerix.android.mobile.gps.GoogleGPSAccessorService
import com.fenlerix.android.mobile.gps.SystemGPSAccessorService
import com.fenlerix.android.mobile.instabug.InstabugService
import com.fenlerix.android.mobile.instabug.InstabugSettingsFactory
import com.fenlerix.android.mobile.notification.DefaultNotificationGenerator
import com.fenlerix.android.mobile.onboarding.OnboardingCopyFromAsset
import com.fenlerix.android.mobile.onboarding.OnboardingMessageRepository
import com.fenlerix.android.mobile.services.account.AccountInfoRepository
import com.fenlerix.android.mobile.services.account.CoyoteAccountInfoRepository
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import com.fenlerix.android.mobile.services.activities.DefaultMobileActivityHelper
import com.fenlerix.android.mobile.services.background.DefaultBackgroundLocationPermissionActivityService
import com.fenlerix.android.mobile.services.confirmation.MobileStateRecognitionEngine
import com.fenlerix.android.mobile.services.external.DefaultExternalUriParserService
import com.fenlerix.android.mobile.services.external.MobileExternalNavigationService
import com.fenlerix.android.mobile.services.login.DefaultLoginStageService
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.login.LoginStageService
import com.fenlerix.android.mobile.services.login.TranscientEmailManager
import com.fenlerix.android.mobile.services.onboarding.parsing.BasicOnboardingMessageValidator
import com.fenlerix.android.mobile.services.onboarding.parsing.DefaultOnboardingMessageModelFilter
import com.fenlerix.android.mobile.services.onboarding.parsing.DefaultOnboardingMessageModelParser
import com.fenlerix.android.mobile.services.onboarding.parsing.LanguageBasedOnboardingKeyCodeRetriever
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageService
import com.fenlerix.android.mobile.services.onboarding.galrerio.CacheAwareGalreRioService
import com.fenlerix.android.mobile.services.onboarding.galrerio.DiscoveryService
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioDisplayManager
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRequestFactory
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioService
import com.fenlerix.android.mobile.services.onboarding.galrerio.playstore.PlayStoreGalreRioService
import com.fenlerix.android.mobile.services.operator.DualSimService
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService
import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInService
import com.fenlerix.android.mobile.services.rating.RatingService
import com.fenlerix.android.mobile.services.rating.request.RatingWsRequestFactory
import com.fenlerix.android.mobile.services.remotedb.MobileRemoteDbCleanStateProvider
import com.fenlerix.android.mobile.services.shutdown.DialogExitService
import com.fenlerix.android.mobile.services.shutdown.MobileShutdownService
import com.fenlerix.android.mobile.services.sound.MobileVolumeService
import com.fenlerix.android.mobile.services.startup.RemoteDbResetterStartupTask
import com.fenlerix.android.mobile.services.touch.MobileTouchService
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.DialingCodeService
import com.fenlerix.android.mobile.viewmodels.galrerio.DataUserLoadingController
import com.fenlerix.android.parameter.Parameters
import com.fenlerix.android.service.daynightmode.UIDayNightModeService
import com.fenlerix.android.service.externalnavigation.ExternalNavigationService
import com.fenlerix.android.service.forecast.guidance.ForecastGuidanceService
import com.fenlerix.android.service.route.DefaultGuidanceSetter
import com.fenlerix.android.service.route.GuidanceDispatcher
import com.fenlerix.android.service.screenshot.DummyScreenShotService
import com.fenlerix.android.service.screenshot.ScreenShotService
import com.fenlerix.android.service.update.SpeedPanelUpdateDisplayService
import com.fenlerix.android.settings.NightMode
import com.fenlerix.android.settings.SettingsCatalog
import com.fenlerix.android.settings.repository.DemoSettingsRepository
import com.fenlerix.android.settings.repository.SettingsConfiguration
import com.fenlerix.android.settings.repository.SoundSettingsRepository
import com.fenlerix.android.startup_security_message.StartupSecurityMessageProvider
import com.fenlerix.android.tracking.NewUserSpecifier
import com.fenlerix.android.tracking.Tracker
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel
import com.fenlerix.androidCommons.app.ApplicationConfigurationDispatcher
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.engine.EngineLifecycleDispatcher
import com.fenlerix.androidCommons.services.imagehandling.ThemeKeyMapper
import com.fenlerix.androidCommons.services.menu.DefaultNewMenuItemService
import com.fenlerix.androidCommons.services.menu.NewMenuItemService
import com.fenlerix.androidCommons.services.shutdown.CoyoteShutdownService
import com.fenlerix.androidCommons.services.shutdown.ShutdownService
import com.fenlerix.androidCommons.services.sound.MapBipSoundService
import com.fenlerix.androidCommons.services.sound.MapSoundService
import com.fenlerix.androidCommons.services.sound.VoiceService
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger
import com.fenlerix.audio.app.AudioRuler
import com.fenlerix.audio.provider.SoundPlayerProvider
import com.fenlerix.audio.services.AudioStreamService
import com.fenlerix.audio.services.BluetoothAudioService
import com.fenlerix.audio.services.StartableVolumeService
import com.fenlerix.audio.services.StateRecognitionEngine
import com.fenlerix.audio.services.TextToSpeechEngine
import com.fenlerix.audio.services.VolumeService
import com.fenlerix.audio.utils.AudioSettingsContentObserver
import com.fenlerix.coyote.maps.app.MapApplication
import com.fenlerix.coyote.maps.app.MapStateMachineService
import com.fenlerix.coyote.maps.app.NavigationScreenService
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel
import com.fenlerix.coyote.maps.controllers.resumeitinerary.MainClassDispatcher
import com.fenlerix.coyote.maps.controllers.resumeitinerary.ResumableItineraryRepository
import com.fenlerix.coyote.maps.here.services.CoyoteHereManager
import com.fenlerix.coyote.maps.here.services.configuration.HereMapConfigurationService
import com.fenlerix.coyote.maps.here.services.imagehandling.MapImageLoadingFactory
import com.fenlerix.coyote.maps.here.services.valtarex.DefaultRealisticValtaRexService
import com.fenlerix.coyote.maps.here.services.maplifecycle.HereMapLifecycleDispatcherService
import com.fenlerix.coyote.maps.here.services.maplifecycle.HereMapLifecycleNotifierService
import com.fenlerix.coyote.maps.here.services.navigation.DefaultNavigationInfoResetService
import com.fenlerix.coyote.maps.here.services.navigation.DefaultNavigationStateService
import com.fenlerix.coyote.maps.here.services.navigation.HereDestinationInfoService
import com.fenlerix.coyote.maps.here.services.navigation.HereNavigationEventService
import com.fenlerix.coyote.maps.here.services.navigation.HereNavigationInstructionService
import com.fenlerix.coyote.maps.here.services.navigation.NavigationEndedService
import com.fenlerix.coyote.maps.here.services.repository.CreateMapApplicationServiceFactory
import com.fenlerix.coyote.maps.here.services.repository.CreateMapServiceFactory
import com.fenlerix.coyote.maps.here.services.repository.mapKoinModules
import com.fenlerix.coyote.maps.here.services.reroute.HereRerouteService
import com.fenlerix.coyote.maps.here.services.startup.HereEngineStartupTask
import com.fenlerix.coyote.maps.here.services.theme.MapThemeService
import com.fenlerix.coyote.maps.here.services.voice.HereVoiceService
import com.fenlerix.coyote.maps.model.itinerary.ItineraryComputingEngine
import com.fenlerix.coyote.maps.services.MapBusinessManager
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationProvider
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.destinationconverter.DestinationConverterService
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexDispatcher
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexNotifier
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService
import com.fenlerix.coyote.maps.services.maptype.MapTypeDispatcher
import com.fenlerix.coyote.maps.services.mapupdatemode.MapUpdateModeService
import com.fenlerix.coyote.maps.services.navigation.DestinationInfoDispatcher
import com.fenlerix.coyote.maps.services.navigation.DestinationInfoNotifier
import com.fenlerix.coyote.maps.services.navigation.NavigationEndedDispatcher
import com.fenlerix.coyote.maps.services.navigation.NavigationEndedNotifier
import com.fenlerix.coyote.maps.services.navigation.NavigationInfoResetDispatcher
import com.fenlerix.coyote.maps.services.navigation.NavigationInfoResetNotifier
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionDispatcher
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionNotifier
import com.fenlerix.coyote.maps.services.navigation.NavigationModeDispatcher
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService
import com.fenlerix.coyote.maps.services.notification.NavigationNotificationDisplayInstructionGenerator
import com.fenlerix.coyote.maps.services.reroute.RerouteDispatcher
import com.fenlerix.coyote.maps.services.reroute.RerouteService
import com.fenlerix.coyote.maps.services.reroute.TrafficRerouteService
import com.fenlerix.coyote.maps.services.route.RouteDispatcher
import com.fenlerix.coyote.maps.services.route.RouteDisplayerService
import com.fenlerix.coyote.maps.services.route.RouteUpdater
import com.fenlerix.coyote.maps.services.search.CoyoteSearchResultsHandler
import com.fenlerix.coyote.maps.services.search.SearchEngine
import com.fenlerix.coyote.maps.services.search.SearchResultsHandler
import com.fenlerix.coyote.maps.services.tta.DurationToNextManeuverManager
import com.fenlerix.coyote.maps.services.utils.MapErrorService
import com.fenlerix.coyote.maps.services.utils.MapPixelToPositionConverterService
import com.fenlerix.coyote.maps.services.voice.VoiceDispatcher
import com.fenlerix.coyote.maps.views.map.MapConfigurator
import com.fenlerix.coyote.model.favorites.FavoriteRepository
import com.fenlerix.coyote.model.overspeed.OverspeedDelayModel
import com.fenlerix.coyote.model.recent.RecentDestinationRepository
import com.fenlerix.coyote.onboarding.OnboardingOrchestrator
import com.fenlerix.coyote.pages.OfflineMapsDownloaderErrorHandler
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.RoadElementService
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService
import com.fenlerix.coyote.services.alerting.VigilanceDisplayService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.countryserverupdate.DefaultCountryServerUpdateService
import com.fenlerix.coyote.services.valrilin.AlertMapDisplayProfileDispatcher
import com.fenlerix.coyote.services.valrilin.AlertsEventsFromRouteDispatcher
import com.fenlerix.coyote.services.valrilin.GuidanceSetter
import com.fenlerix.coyote.services.valrilin.LongPressGoToUnlockDispatcher
import com.fenlerix.coyote.services.valrilin.RouteProfileConfiguration
import com.fenlerix.coyote.services.valrilin.SpeedLimitNotifier
import com.fenlerix.coyote.services.valrilin.TrackClearer
import com.fenlerix.coyote.services.dayNight.DayNightModeChooserService
import com.fenlerix.coyote.services.dayNight.DayNightModeService
import com.fenlerix.coyote.services.degraded_mode.DegradedModeService
import com.fenlerix.coyote.services.degraded_mode.VoidActionDegradedModeService
import com.fenlerix.coyote.services.destination.DestinationETAComputer
import com.fenlerix.coyote.services.destination.DestinationHolder
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController
import com.fenlerix.coyote.services.language.LanguageNotifierService
import com.fenlerix.coyote.services.location.ReverseGeoCodeService
import com.fenlerix.coyote.services.myaccount.UserHomeCountryAccessor
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsService
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService
import com.fenlerix.coyote.services.refresh.RefreshService
import com.fenlerix.coyote.services.remoteDb.DatabaseAccessor
import com.fenlerix.coyote.services.search.ContactSearchService
import com.fenlerix.coyote.services.search.DelayableSearchService
import com.fenlerix.coyote.services.search.SearchService
import com.fenlerix.coyote.services.speedlimit.SpeedLimitRepository
import com.fenlerix.coyote.services.startup.StartupTask
import com.fenlerix.coyote.services.touch.TouchService
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService
import com.fenlerix.library.common.model.CodeConfigurationModel
import com.fenlerix.library.common.model.ValriLinConfigurationModel
import com.fenlerix.library.common.model.profile.AppProfileModel
import com.fenlerix.navigation.services.converters.DestinationConverter
import com.fenlerix.navigation.services.notification.NavigationNotificationGenerator
import com.fenlerix.navigation.services.notification.NavigationNotificationService
import com.fenlerix.navigation.services.repository.DestinationRepositoryFactory
import com.fenlerix.navigation.services.repository.navigationKoinModules
import com.fenlerix.utils.commons.Duration

import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.plugins.RxJavaPlugins

import java.util.Objects

import factories.DefaultPositionProcessor
import factories.MobileApplicationServiceFactory
import factories.NotificationActionFactory

import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules

/**
 * Holds no fields, so every getter below rebuilds or recomputes its value on each call. The
 * register methods act on the repository and application passed in and on the global Koin context.
 */
class MobileConfiguration : ApplicationConfiguration {

    companion object {
        /**
         * Builds a new UserOffersDataAccessorFactory on every call from the services held by the
         * given repository; nothing is cached between calls.
         */
        @JvmStatic
        fun createOffersDataAccessorFactory(configuration: MobileConfiguration, serviceRepository: MutableServiceRepository): DataAccessorStrategyFactory {
            return configuration.createUserOffersDataAccessorFactory(serviceRepository)
        }

        /**
         * Produces the same kind of object as createOffersDataAccessorFactory, through the same
         * private builder and with the same arguments.
         */
        @JvmStatic
        fun createStrategyDataAccessorFactory(configuration: MobileConfiguration, serviceRepository: MutableServiceRepository): DataAccessorStrategyFactory {
            return configuration.createUserOffersDataAccessorFactory(serviceRepository)
        }
    }

    /**
     * Resolves five services plus TrackingService and assembles the offers data accessor: a
     * language-based key code retriever feeds the message model parser, a filter wraps the
     * onboarding message service, and parser and filter are passed along with the raw services.
     * Every lookup happens at call time, so all six services must be registered first, including
     * GalreRioService, which registerServices registers as the cache-aware instance.
     */
    private fun createUserOffersDataAccessorFactory(serviceRepository: ServiceRepository): DataAccessorStrategyFactory {
        // The parameter is typed as the read-only interface but get is called on the mutable one;
        // a repository that is not a MutableServiceRepository makes this cast throw
        // ClassCastException.
        val mutableServiceRepository = serviceRepository as MutableServiceRepository
        val onboardingMessageService = mutableServiceRepository.get(OnboardingMessageService::class.java)
        val languageChangeService = mutableServiceRepository.get(LanguageNotifierService::class.java)
        val onboardingMessageRepository = mutableServiceRepository.get(OnboardingMessageRepository::class.java)
        val userHomeCountryAccessor = mutableServiceRepository.get(UserHomeCountryAccessor::class.java)
        val galreRioService = mutableServiceRepository.get(GalreRioService::class.java)

        // The retriever takes the LanguageNotifierService resolved above and is passed to the
        // parser; registerServices builds a separate retriever of the same type for the message
        // validator.
        val languageBasedOnboardingKeyCodeRetriever = LanguageBasedOnboardingKeyCodeRetriever(languageChangeService)
        val defaultOnboardingMessageModelParser = DefaultOnboardingMessageModelParser(languageBasedOnboardingKeyCodeRetriever)
        // The filter and the returned factory receive the same onboardingMessageService object, so
        // any state it holds is seen by both.
        val defaultOnboardingMessageModelFilter = DefaultOnboardingMessageModelFilter(onboardingMessageService)
        val trackingService = mutableServiceRepository.get(TrackingService::class.java)
        return UserOffersDataAccessorFactory(defaultOnboardingMessageModelParser, defaultOnboardingMessageModelFilter, onboardingMessageService, userHomeCountryAccessor, galreRioService, onboardingMessageRepository, trackingService)
    }

    override fun getApiKey(): String {
        return "API_KEY_PLACEHOLDER"
    }

    /**
     * Returns the couchbase environment value.
     *
     * @param applicationContext the context application.
     *
     * @return the couchbase configuration alias.
     */
    override fun getCouchbaseEnvironment(applicationContext: Context): String {
        // The callable is created from the application context and run once per call to this
        // method; its result is not kept.
        val couchbaseIdCallable = CouchbaseIdCallable(applicationContext)
        // onAssembly passes the Single through any assembly hook installed in RxJavaPlugins, and
        // blockingGet then runs the callable on the calling thread, blocking until it returns and
        // rethrowing any error it throws. The cast requires the emitted value to be a String; any
        // other type raises ClassCastException.
        return RxJavaPlugins.onAssembly(SingleFromCallable(couchbaseIdCallable)).blockingGet() as String
    }

    //region map
    override fun getMapStartupTasks(application: CoyoteApplication): Iterable<StartupTask> {
        // A fresh list is built per call; ArrayList keeps insertion order, so a caller iterating
        // the result sees the HERE engine task first, then the remote database reset task, then
        // the forecast asset copy.
        val startupTasks = ArrayList<StartupTask>()
        // The application's repository must be mutable, or this cast throws ClassCastException
        // before any task is created.
        val serviceRepository = application.serviceRepository as MutableServiceRepository
        // Both lookups resolve to the CoyoteHereManager that registerServices registers under
        // MapBusinessManager and MapEngineLifecycleObservable, so the engine task receives one
        // object in two roles.
        val coyoteMapService = serviceRepository.get(MapBusinessManager::class.java)
        val mapLifecycleNotifierService = serviceRepository.get(MapEngineLifecycleObservable::class.java)
        startupTasks.add(HereEngineStartupTask(application.applicationContext, coyoteMapService, mapLifecycleNotifierService))
        // These lookups feed the reset task; FavoriteRepository, RecentDestinationRepository and
        // MobileRemoteDbCleanStateProvider are registered in registerServices, so that
        // registration has to have happened before this method runs.
        val valriLin = serviceRepository.get(ValriLin::class.java)
        val databaseAccessor = serviceRepository.get(DatabaseAccessor::class.java)
        val favoriteRepository = serviceRepository.get(FavoriteRepository::class.java)
        val recentDestinationRepository = serviceRepository.get(RecentDestinationRepository::class.java)
        val mobileRemoteDbCleanStateProvider = serviceRepository.get(MobileRemoteDbCleanStateProvider::class.java)
        // The build config accessor is taken from the application itself, not from the repository.
        val buildConfigAccessor: BuildConfigAccessor = application.buildConfigAccessor
        startupTasks.add(RemoteDbResetterStartupTask(valriLin, databaseAccessor, mobileRemoteDbCleanStateProvider, favoriteRepository, recentDestinationRepository, buildConfigAccessor))
        // The forecast copy task needs only the application and no repository service.
        startupTasks.add(ForecastCopyFromAsset(application))
        return startupTasks
    }

    /**
     * Returns a new one-element list per call; unlike the map tasks, no repository lookups are
     * needed.
     */
    override fun getOnboardingStartupTasks(application: CoyoteApplication): Iterable<StartupTask> {
        val startupTasks = ArrayList<StartupTask>()
        // copies the onboarding content from the assets
        startupTasks.add(OnboardingCopyFromAsset(application))
        return startupTasks
    }

    /**
     * Map support is fixed at true, no startup delay is applied because the delay is
     * Duration.ZERO, and offline-only mode is off.
     */
    override fun isMapSupported(): Boolean = true
    override fun getStartupDelay(): Duration = Duration.ZERO
    override fun isOfflineMapsOnly(): Boolean = false
    //endregion map

    override fun isAutomotiveApplication(): Boolean = false

    /**
     * This configuration reports a mobile build, not an automotive one.
     */
    override fun isMobileApplication(): Boolean = true

    // region settings

    override fun createSettingsPageHelper(context: Context): SettingsCatalog {
        // A new MobileSettingsPageHelper is created on every call with the given context; callers
        // that need one shared helper must keep the returned object.
        return MobileSettingsPageHelper(context)
    }

    override fun applyDemoSettings(settings: Settings, settingsRepository: DemoSettingsRepository) {
        //nothing to do
    }

    /**
     * Returns a new MobileParameters per call, built from the context and web service
     * configuration passed in.
     */
    override fun createParameters(context: Context, webServiceConfiguration: WebServicesConfiguration): Parameters {
        return MobileParameters(context, webServiceConfiguration)
    }
    //endregion settings

    override fun isPartnerBuild(): Boolean = false
    /**
     * registerServices reads this through the application's configuration and derives two more ids
     * from it; with this value the three ids are 35400, 35401 and 35402.
     */
    override fun getFirstNotificationId(): Int = 35400
    /**
     * Creates a new DefaultMobileActivityHelper per call from the asynchronous operation service
     * and the application.
     */
    override fun createActivityHelper(asyncActivityOperationService: AsyncActivityOperationService, application: CoyoteApplication): ActivityHelper {
        return DefaultMobileActivityHelper(
                asyncActivityOperationService,
                application
        )
    }

    /**
     * Night mode defaults to AUTO rather than to a fixed day or night theme.
     */
    override fun getDefaultNightMode(): NightMode {
        return NightMode.AUTO
    }

    /**
     * The default operator id is returned as the text "0", not as a number.
     */
    override fun getDefaultOperatorId(): String {
        return "0"
    }
    /**
     * Registers core mobile services, then navigation, map, search, voice, offers, account info,
     * sound, rating and diagnostics services, and loads the mobile Koin modules last.
     * PositioningService, GpsStateService, EngineLifecycleDispatcher, ServerTimeService,
     * AndroidApplicationLifecycleService, SettingsConfiguration, AudioStreamService, Tracker,
     * RemoteDebugLogger, LanguageNotifierService, LoginService, DelayedTaskService,
     * TrackingService, ConnectivityService, UnlockProfileRepository and DatabaseAccessor are read
     * without being registered here, so they must already be resolvable.
     */
    override fun registerServices(serviceRepository: MutableServiceRepository, application: CoyoteApplication) {
        // The HERE manager is built eagerly from four services that must already be registered; it
        // comes first because later steps and getMapStartupTasks read it back as
        // MapBusinessManager and MapEngineLifecycleObservable.
        val coyoteHereManager = CoyoteHereManager(serviceRepository.get(PositioningService::class.java),
                serviceRepository.get(GpsStateService::class.java), serviceRepository.get(EngineLifecycleDispatcher::class.java),
                serviceRepository.get(ServerTimeService::class.java))
        // One CoyoteHereManager instance serves both interfaces, so business calls and engine
        // lifecycle observation go through the same object.
        serviceRepository.registerInstance(MapBusinessManager::class.java, coyoteHereManager)
        serviceRepository.registerInstance(MapEngineLifecycleObservable::class.java, coyoteHereManager)
        // Only factories are handed over for these two repositories; this method does not build
        // them itself.
        serviceRepository.registerFactory(SpeedLimitRepository::class.java, RepositoryServiceFactory(serviceRepository, 19))
        serviceRepository.registerFactory(RoadElementService::class.java, RepositoryServiceFactory(serviceRepository, 22))
        // The chooser factory is registered before the next statement, which resolves
        // DayNightModeChooserService to build UIDayNightModeService; swapping the two would make
        // that lookup run before any registration exists.
        serviceRepository.registerFactory(DayNightModeChooserService::class.java, DefaultPositionProcessor(this, serviceRepository, 4))
        serviceRepository.registerInstance(DayNightModeService::class.java,
                UIDayNightModeService(serviceRepository.get(DayNightModeChooserService::class.java),
                        serviceRepository.get(AndroidApplicationLifecycleService::class.java)))
        serviceRepository.registerInstance(ThemeKeyMapper::class.java, MobileThemeKeyMapper())
        serviceRepository.registerFactory(ThemeViewModel::class.java, ContextServiceFactory(application, 23))
        serviceRepository.registerFactory(MobileThemeViewModel::class.java, ContextServiceFactory(application, 25))
        // ThemeViewModel and MobileThemeViewModel have separate factory registrations, and this
        // lookup asks for ThemeViewModel but casts the result to MobileThemeViewModel, so the
        // ThemeViewModel factory must produce a MobileThemeViewModel or the cast throws
        // ClassCastException.
        val mobileThemeViewModel = serviceRepository.get(ThemeViewModel::class.java) as MobileThemeViewModel
        // The same DefaultNotificationGenerator is registered as NotificationConfiguratorService
        // and passed to AndroidNotificationService below, so configuration and notification
        // building share one object.
        val defaultNotificationGenerator = DefaultNotificationGenerator(application, mobileThemeViewModel)
        serviceRepository.registerInstance(NotificationConfiguratorService::class.java, defaultNotificationGenerator)
        // three consecutive notification ids starting at the configured first one
        val firstNotificationId = application.applicationConfiguration.firstNotificationId
        val secondNotificationId = firstNotificationId + 1
        val androidNotificationService = AndroidNotificationService(application, NotificationActionFactory.INSTANCE,
                defaultNotificationGenerator, firstNotificationId, secondNotificationId, secondNotificationId + 1)
        // The single AndroidNotificationService is exposed under three interfaces, so controlling,
        // posting and notifying all act on one instance.
        serviceRepository.registerInstance(NotificationServiceController::class.java, androidNotificationService)
        serviceRepository.registerInstance(NotificationService::class.java, androidNotificationService)
        serviceRepository.registerInstance(NotificationNotifierService::class.java, androidNotificationService)
        // Constructor references such as ::CoyoteBackgroundNotificationsRuler act as factories
        // directly, with no dedicated factory class.
        serviceRepository.registerFactory(BackgroundNotificationsRuler::class.java, ::CoyoteBackgroundNotificationsRuler)
        serviceRepository.registerFactory(OfflineMapsService::class.java, ApplicationServiceFactory(application, serviceRepository, 10))
        serviceRepository.registerFactory(UpdateMapsService::class.java, MobileServiceFactory(this, serviceRepository, application, 5))
        // Location access on mobile goes through GoogleGPSAccessorService, registered as a ready
        // instance.
        serviceRepository.registerInstance(SystemGPSAccessorService::class.java, GoogleGPSAccessorService())
        serviceRepository.registerInstance(ExternalNavigationService::class.java, MobileExternalNavigationService())
        // The URI parser is built with RemoteDebugLogger, which must already be registered when
        // this runs.
        serviceRepository.registerInstance(ExternalUriParserService::class.java,
                DefaultExternalUriParserService(serviceRepository.get(RemoteDebugLogger::class.java)))
        // The Bluetooth SCO service is built eagerly from the application rather than through a
        // factory.
        serviceRepository.registerInstance(BTSCOService::class.java, CoyoteBTSCOService(application))
        serviceRepository.registerFactory(BluetoothAudioService::class.java, DefaultPositionProcessor(this, serviceRepository, 11))
        // Fails fast with NullPointerException during registration if the Tracker lookup yields
        // null; the returned value itself is not used.
        Objects.requireNonNull(serviceRepository.get(Tracker::class.java))
        // Sound settings come from the registered SettingsConfiguration rather than from a
        // separate repository entry.
        val soundSettingsRepository: SoundSettingsRepository = serviceRepository.get(SettingsConfiguration::class.java).soundSettingsRepository
        // Handler() with no arguments binds to the Looper of the calling thread and throws if that
        // thread has none, so registerServices has to run on a Looper thread such as the main
        // thread.
        val audioSettingsContentObserver = AudioSettingsContentObserver(application, Handler())
        val isDebug = application.buildConfigAccessor.isDebug
        // Read from the application's configuration; when that configuration is this class,
        // getVoiceRecognitionFrameSize gives 100.
        val voiceRecognitionFrameSize = application.applicationConfiguration.voiceRecognitionFrameSize
        val mobileVolumeService = MobileVolumeService(audioSettingsContentObserver, serviceRepository.get(AudioStreamService::class.java),
                soundSettingsRepository, isDebug, voiceRecognitionFrameSize)
        // The same MobileVolumeService is also registered as StartableVolumeService a few lines
        // below, so both lookups reach one object.
        serviceRepository.registerInstance(VolumeService::class.java, mobileVolumeService)
        serviceRepository.registerFactory(StateRecognitionEngine::class.java, ::MobileStateRecognitionEngine)
        serviceRepository.registerFactory(AudioRuler::class.java, RepositoryServiceFactory(serviceRepository, 20))
        serviceRepository.registerInstance(StartableVolumeService::class.java, mobileVolumeService)
        serviceRepository.registerFactory(TextToSpeechEngine::class.java, ApplicationServiceFactory(application, serviceRepository, 7))
        serviceRepository.registerFactory(StartupSecurityMessageProvider::class.java, ContextServiceFactory(application, 15))
        serviceRepository.registerFactory(FreemiumDisplayControllerFactory::class.java, ApplicationServiceFactory(application, serviceRepository, 8))
        serviceRepository.registerFactory(LayoutPreferenceProvider::class.java, RepositoryServiceFactory(serviceRepository, 21))
        // DefaultPositionProcessor receives this configuration, the repository and an integer, and
        // the same processor class is registered as the factory for many unrelated service types
        // in this method.
        serviceRepository.registerFactory(SpeedPanelUpdateDisplayService::class.java, DefaultPositionProcessor(this, serviceRepository, 0))
        serviceRepository.registerFactory(DialogExitService::class.java, DefaultPositionProcessor(this, serviceRepository, 1))
        // Screenshots resolve through the DummyScreenShotService constructor reference.
        serviceRepository.registerFactory(ScreenShotService::class.java, ::DummyScreenShotService)
        serviceRepository.registerFactory(AlertConfirmationDisplayService::class.java, DefaultPositionProcessor(this, serviceRepository, 2))
        serviceRepository.registerFactory(MainClassDispatcher::class.java, ContextServiceFactory(application, 16))
        serviceRepository.registerFactory(AlertMapDisplayProfileDispatcher::class.java, ContextServiceFactory(application, 17))
        serviceRepository.registerFactory(TrackClearer::class.java, ContextServiceFactory(application, 18))

        // One DefaultGuidanceSetter is shared three ways, as GuidanceDispatcher, as GuidanceSetter
        // and on the application, and the GuidanceSetter lookup further down hands this same
        // object to HereNavigationEventService.
        val defaultGuidanceSetter = DefaultGuidanceSetter()
        serviceRepository.registerInstance(GuidanceDispatcher::class.java, defaultGuidanceSetter)
        serviceRepository.registerInstance(GuidanceSetter::class.java, defaultGuidanceSetter)
        application.setGuidanceSetter(defaultGuidanceSetter)
        serviceRepository.registerFactory(LongPressGoToUnlockDispatcher::class.java, RepositoryServiceFactory(serviceRepository, 23))
        serviceRepository.registerFactory(RouteProfileConfiguration::class.java, ContextServiceFactory(application, 19))
        serviceRepository.registerFactory(ApplicationConfigurationDispatcher::class.java, ContextServiceFactory(application, 20))
        serviceRepository.registerFactory(SpeedLimitNotifier::class.java, ContextServiceFactory(application, 21))
        // Degraded mode and new-menu-item handling are registered as ready instances rather than
        // factories.
        serviceRepository.registerInstance(DegradedModeService::class.java, VoidActionDegradedModeService())
        serviceRepository.registerInstance(NewMenuItemService::class.java, DefaultNewMenuItemService())
        // CreateMapServiceFactory, built from the repository and an integer, is the factory used
        // for most map services registered below.
        serviceRepository.registerFactory(AlertCloserService::class.java, CreateMapServiceFactory(serviceRepository, 14))

        // navigation
        serviceRepository.registerFactory(RecentDestinationRepository::class.java, DestinationRepositoryFactory(application, 1))
        serviceRepository.registerFactory(DestinationHolder::class.java, CreateMapServiceFactory(serviceRepository, 15))
        // Favorites and recent destinations use the same DestinationRepositoryFactory class built
        // from the application, differing only in the integer argument;
        // RemoteDbResetterStartupTask later receives both repositories.
        serviceRepository.registerFactory(FavoriteRepository::class.java, DestinationRepositoryFactory(application, 0))
        serviceRepository.registerFactory(NavigationScreenService::class.java, CreateMapServiceFactory(serviceRepository, 16))
        serviceRepository.registerFactory(DestinationConverterService::class.java, ::DestinationConverter)
        serviceRepository.registerFactory(NavigationNotificationGenerator::class.java, ApplicationServiceFactory(serviceRepository, application, 11))
        serviceRepository.registerFactory(NavigationNotificationService::class.java, CreateMapServiceFactory(serviceRepository, 17))
        serviceRepository.registerFactory(ForecastGuidanceService::class.java, ApplicationServiceFactory(serviceRepository, application, 12))
        // loadKoinModules adds the navigation modules to the running Koin global context; Koin
        // must have been started before this point, otherwise the call throws.
        loadKoinModules(navigationKoinModules())

        // map
        val mapApplication: MapApplication = application.applicationContext as MapApplication
        // The application context above must be a MapApplication or its cast throws
        // ClassCastException. GlobalContext.get() returns the started Koin instance and throws
        // IllegalStateException if Koin was never started; the map modules are loaded before any
        // map service is registered below.
        val globalContext = GlobalContext
        globalContext.get().loadModules(mapKoinModules(), true)
        serviceRepository.registerFactory(MapStateMachineService::class.java, CreateMapServiceFactory(serviceRepository, 0))
        // One HereMapLifecycleDispatcherService is registered as both notifier and dispatcher, so
        // both sides of map lifecycle handling work on the same object.
        val hereMapLifecycleDispatcherService = HereMapLifecycleDispatcherService()
        serviceRepository.registerInstance(HereMapLifecycleNotifierService::class.java, hereMapLifecycleDispatcherService)
        serviceRepository.registerInstance(MapLifecycleDispatcherService::class.java, hereMapLifecycleDispatcherService)

        // The map configuration provider comes from the MapApplication's module factory for its
        // application context; HereMapConfigurationService wraps it and is registered under both
        // MapConfigurationService and MapTypeDispatcher.
        val mapConfigurationProvider: MapConfigurationProvider = mapApplication.moduleFactory.getMapConfigurationProvider(mapApplication.applicationContext)
        val hereMapConfigurationService = HereMapConfigurationService(mapConfigurationProvider)
        serviceRepository.registerInstance(MapConfigurationService::class.java, hereMapConfigurationService)
        serviceRepository.registerInstance(MapTypeDispatcher::class.java, hereMapConfigurationService)
        serviceRepository.registerFactory(MapConfigurator::class.java, CreateMapServiceFactory(serviceRepository, 4))

        // Map theme view models use their own factory built from the MapApplication instead of the
        // generic map service factory.
        serviceRepository.registerFactory(MapThemeViewModel::class.java, MapThemeViewModelFactory(mapApplication))
        serviceRepository.registerFactory(MapPixelToPositionConverterService::class.java, CreateMapServiceFactory(serviceRepository, 5))
        serviceRepository.registerFactory(RouteDisplayerService::class.java, CreateMapServiceFactory(serviceRepository, 6))
        serviceRepository.registerFactory(ResumableItineraryRepository::class.java, CreateMapServiceFactory(serviceRepository, 7))

        // Registered before the lookups below and before HereRerouteService, both of which read
        // NavigationStateService back; getGpsLossGuidanceDelay also reads it at run time.
        serviceRepository.registerInstance(NavigationStateService::class.java, DefaultNavigationStateService())

        // Each of the next four services is one object registered under a notifier and a
        // dispatcher interface, giving both ends of its event channel a shared instance.
        val navigationEndedService = NavigationEndedService()
        serviceRepository.registerInstance(NavigationEndedDispatcher::class.java, navigationEndedService)
        serviceRepository.registerInstance(NavigationEndedNotifier::class.java, navigationEndedService)

        val navigationInfoResetService = DefaultNavigationInfoResetService()
        serviceRepository.registerInstance(NavigationInfoResetNotifier::class.java, navigationInfoResetService)
        serviceRepository.registerInstance(NavigationInfoResetDispatcher::class.java, navigationInfoResetService)

        val hereDestinationInfoService = HereDestinationInfoService()
        serviceRepository.registerInstance(DestinationInfoNotifier::class.java, hereDestinationInfoService)
        serviceRepository.registerInstance(DestinationInfoDispatcher::class.java, hereDestinationInfoService)

        val hereNavigationInstructionService = HereNavigationInstructionService()
        serviceRepository.registerInstance(NavigationInstructionDispatcher::class.java, hereNavigationInstructionService)
        serviceRepository.registerInstance(NavigationInstructionNotifier::class.java, hereNavigationInstructionService)

        // These lookups read back instances registered just above, so the registrations of
        // GuidanceSetter, NavigationInfoResetNotifier, NavigationStateService and
        // NavigationEndedNotifier must stay ahead of this point; MapBusinessManager and
        // MapEngineLifecycleObservable resolve to the CoyoteHereManager from the top of the
        // method.
        val guidanceSetter = serviceRepository.get(GuidanceSetter::class.java)
        val navigationInfoResetNotifier = serviceRepository.get(NavigationInfoResetNotifier::class.java)
        val mapBusinessManager = serviceRepository.get(MapBusinessManager::class.java)
        val mapEngineLifecycleObservable = serviceRepository.get(MapEngineLifecycleObservable::class.java)
        val navigationStateService = serviceRepository.get(NavigationStateService::class.java)
        val navigationEndedNotifier = serviceRepository.get(NavigationEndedNotifier::class.java)
        val hereNavigationEventService = HereNavigationEventService(
                navigationEndedNotifier,
                navigationStateService,
                mapEngineLifecycleObservable,
                mapBusinessManager,
                navigationInfoResetNotifier,
                guidanceSetter
        )
        // The event service fills four roles; its RouteDispatcher registration must come before
        // HereRerouteService is built, because that constructor call resolves RouteDispatcher.
        serviceRepository.registerInstance(MapUpdateModeService::class.java, hereNavigationEventService)
        serviceRepository.registerInstance(RouteUpdater::class.java, hereNavigationEventService)
        serviceRepository.registerInstance(RouteDispatcher::class.java, hereNavigationEventService)
        serviceRepository.registerInstance(NavigationModeDispatcher::class.java, hereNavigationEventService)

        // Another shared pair: one DefaultRealisticValtaRexService is both dispatcher and
        // notifier.
        val realisticValtaRexService = DefaultRealisticValtaRexService()
        serviceRepository.registerInstance(RealisticValtaRexDispatcher::class.java, realisticValtaRexService)
        serviceRepository.registerInstance(RealisticValtaRexNotifier::class.java, realisticValtaRexService)

        // Navigation and traffic reroute services are registered as factories, while the HERE
        // reroute service below is built right away.
        serviceRepository.registerFactory(NavigationService::class.java, CreateMapServiceFactory(serviceRepository, 8))
        serviceRepository.registerFactory(TrafficRerouteService::class.java, CreateMapServiceFactory(serviceRepository, 9))

        // Built eagerly from five lookups; ConnectivityService comes from outside this method, the
        // other four from registrations above.
        val hereRerouteService = HereRerouteService(
                serviceRepository.get(NavigationStateService::class.java),
                serviceRepository.get(ConnectivityService::class.java),
                serviceRepository.get(RouteDispatcher::class.java),
                serviceRepository.get(MapEngineLifecycleObservable::class.java),
                serviceRepository.get(MapBusinessManager::class.java)
        )
        // The same HereRerouteService answers both RerouteService and RerouteDispatcher lookups.
        serviceRepository.registerInstance(RerouteService::class.java, hereRerouteService)
        serviceRepository.registerInstance(RerouteDispatcher::class.java, hereRerouteService)

        // Guidance info and itinerary computing use CreateMapApplicationServiceFactory, which is
        // given the MapApplication as well as the repository.
        serviceRepository.registerFactory(GuidanceInfoService::class.java, CreateMapApplicationServiceFactory(mapApplication, serviceRepository, 4))
        serviceRepository.registerFactory(ReverseGeoCodeService::class.java, CreateMapServiceFactory(serviceRepository, 10))

        serviceRepository.registerFactory(ItineraryComputingEngine::class.java, CreateMapApplicationServiceFactory(mapApplication, serviceRepository, 0))
        serviceRepository.registerFactory(DestinationETAComputer::class.java, CreateMapServiceFactory(serviceRepository, 1))

        // the contact search factory is registered through an untyped class reference
        @Suppress("UNCHECKED_CAST")
        val contactSearchServiceClass = ContactSearchService::class.java as Class<Any>
        // The unchecked cast above cannot fail at run time because Class type arguments are
        // erased; the factory is built with the MapApplication's application context and the
        // repository.
        val mapApplicationContext = mapApplication.applicationContext
        serviceRepository.registerFactory(contactSearchServiceClass, AppServiceFactory(mapApplicationContext, serviceRepository))
        serviceRepository.registerFactory(SearchEngine::class.java, CreateMapServiceFactory(serviceRepository, 11))
        serviceRepository.registerFactory(SearchService::class.java, CreateMapServiceFactory(serviceRepository, 12))
        serviceRepository.registerFactory(DelayableSearchService::class.java, CreateMapServiceFactory(serviceRepository, 13))
        serviceRepository.registerFactory(SearchResultsHandler::class.java, ::CoyoteSearchResultsHandler)

        // One HereVoiceService object backs both VoiceService and VoiceDispatcher.
        val hereVoiceService = HereVoiceService()
        serviceRepository.registerInstance(VoiceService::class.java, hereVoiceService)
        serviceRepository.registerInstance(VoiceDispatcher::class.java, hereVoiceService)

        serviceRepository.registerFactory(MapErrorService::class.java, CreateMapApplicationServiceFactory(serviceRepository, mapApplication, 1))
        serviceRepository.registerFactory(MapThemeService::class.java, CreateMapApplicationServiceFactory(serviceRepository, mapApplication, 2))

        serviceRepository.registerFactory(NavigationNotificationDisplayInstructionGenerator::class.java, CreateMapApplicationServiceFactory(serviceRepository, mapApplication, 3))

        serviceRepository.registerFactory(MapImageLoadingFactory::class.java, CreateMapServiceFactory(serviceRepository, 2))
        serviceRepository.registerFactory(DurationToNextManeuverManager::class.java, CreateMapServiceFactory(serviceRepository, 3))
        serviceRepository.registerFactory(NavForecastInteractionController::class.java, ApplicationServiceFactory(serviceRepository, application, 9))
        serviceRepository.registerFactory(DirtyLanguageChangeService::class.java, RepositoryServiceFactory(serviceRepository, 24))

        // GalreRioRequestFactory is registered here and looked up a few lines below, so the two
        // lines must keep this order.
        serviceRepository.registerFactory(GalreRioRequestFactory::class.java, MobileServiceFactory(this, serviceRepository, application, 0))
        // The offers wiring below reads LanguageNotifierService, LoginService, DelayedTaskService,
        // AndroidApplicationLifecycleService and TrackingService; LoginService has to be
        // registered, as registerAccountServices does, before this point.
        serviceRepository.registerFactory(DiscoveryService::class.java, DefaultPositionProcessor(this, serviceRepository, 3))
        val languageNotifierService = serviceRepository.get(LanguageNotifierService::class.java)
        val loginService = serviceRepository.get(LoginService::class.java)
        // The validator gets its own LanguageBasedOnboardingKeyCodeRetriever, separate from the
        // one createUserOffersDataAccessorFactory builds.
        val onboardingMessageValidator = BasicOnboardingMessageValidator(LanguageBasedOnboardingKeyCodeRetriever(languageNotifierService))
        val galreRioRequestFactory = serviceRepository.get(GalreRioRequestFactory::class.java)
        val delayedTaskService = serviceRepository.get(DelayedTaskService::class.java)
        val applicationLifecycleService = serviceRepository.get(AndroidApplicationLifecycleService::class.java)
        // PlayStoreBillingService is built here and not registered; in this code it is reachable
        // through PlayStoreGalreRioService alone.
        val playStoreBillingService = PlayStoreBillingService(application.applicationContext, applicationLifecycleService, delayedTaskService)
        val trackingService = serviceRepository.get(TrackingService::class.java)
        // Wrapped by the cache-aware service next, so repository callers reach Play Store requests
        // through CacheAwareGalreRioService.
        val playStoreGalreRioService = PlayStoreGalreRioService(galreRioRequestFactory, playStoreBillingService, trackingService)
        // Registered as both GalreRioDisplayManager and GalreRioService, so display state and
        // purchase requests share one cache.
        val cacheAwareGalreRioService = CacheAwareGalreRioService(onboardingMessageValidator, loginService, playStoreGalreRioService)
        // createUserOffersDataAccessorFactory resolves GalreRioService to this same cache-aware
        // object.
        serviceRepository.registerInstance(GalreRioDisplayManager::class.java, cacheAwareGalreRioService)
        serviceRepository.registerInstance(GalreRioService::class.java, cacheAwareGalreRioService)
        // Registered under its own class; getMapStartupTasks reads it back for the remote database
        // reset task.
        serviceRepository.registerFactory(MobileRemoteDbCleanStateProvider::class.java, ::MobileRemoteDbCleanStateProvider)
        // MobileApplicationServiceFactory takes this configuration and the application but no
        // repository.
        serviceRepository.registerFactory(OnboardingOrchestrator::class.java, MobileApplicationServiceFactory(this, application, 0))
        serviceRepository.registerFactory(OnboardingMessageService::class.java, DefaultPositionProcessor(this, serviceRepository, 5))
        serviceRepository.registerFactory(DataAccessorStrategyFactory::class.java, DefaultPositionProcessor(this, serviceRepository, 6))
        serviceRepository.registerFactory(DataUserLoadingController::class.java, DefaultPositionProcessor(this, serviceRepository, 7))
        serviceRepository.registerFactory(DataAccessorStrategyFactory::class.java, DefaultPositionProcessor(this, serviceRepository, 8))

        // Account info is built eagerly from the database accessor, the unlock profile repository
        // and the login service; accountLoginService is a second lookup of LoginService rather
        // than the loginService value from above.
        val unlockProfileRepository = serviceRepository.get(UnlockProfileRepository::class.java)
        val databaseAccessor = serviceRepository.get(DatabaseAccessor::class.java)
        val accountLoginService = serviceRepository.get(LoginService::class.java)
        serviceRepository.registerInstance(AccountInfoRepository::class.java, CoyoteAccountInfoRepository(
                databaseAccessor,
                unlockProfileRepository,
                accountLoginService))

        serviceRepository.registerFactory(AlertsEventsFromRouteDispatcher::class.java, DefaultPositionProcessor(this, serviceRepository, 9))
        serviceRepository.registerFactory(MapSoundService::class.java, RepositoryServiceFactory(serviceRepository, 25))
        serviceRepository.registerFactory(MapBipSoundService::class.java, RepositoryServiceFactory(serviceRepository, 26))
        serviceRepository.registerFactory(SoundPlayerProvider::class.java, ContextServiceFactory(application, 22))
        serviceRepository.registerFactory(VigilanceDisplayService::class.java, DefaultPositionProcessor(this, serviceRepository, 10))

        // Rating wiring combines a MobileServiceFactory entry with context and repository
        // factories for its request factory and dialog displayer.
        serviceRepository.registerFactory(RatingService::class.java, MobileServiceFactory(this, serviceRepository, application, 1))
        serviceRepository.registerFactory(RatingWsRequestFactory::class.java, ContextServiceFactory(application, 24))
        serviceRepository.registerFactory(RatingDialogDisplayer::class.java, RepositoryServiceFactory(serviceRepository, 27))
        serviceRepository.registerFactory(DialingCodeService::class.java, RepositoryServiceFactory(serviceRepository, 28))
        serviceRepository.registerFactory(AlertNotificationGenerator::class.java, MobileServiceFactory(this, application, serviceRepository, 2))
        serviceRepository.registerFactory(BackgroundLocationPermissionPopupController::class.java, RepositoryServiceFactory(serviceRepository, 29))
        // InstabugSettingsFactory is registered as a ready instance under its own class, while
        // InstabugService below is created through a factory.
        serviceRepository.registerInstance(InstabugSettingsFactory::class.java, InstabugSettingsFactory(application))
        serviceRepository.registerFactory(SettingsVisibilityProvider::class.java, MobileServiceFactory(this, application, serviceRepository, 3))
        serviceRepository.registerFactory(InstabugService::class.java, MobileServiceFactory(this, application, serviceRepository, 4))

        // The mobile Koin modules are loaded last, after every repository registration in this
        // method.
        val modules = mobileKoinModules()
        globalContext.get().loadModules(modules, true)
    }

    override fun isNavigationSupported(): Boolean = true


    /**
     * Picks the GPS-loss guidance delay from the current profile: gpsLossGuidanceOnMs while
     * NavigationStateService reports navigation, gpsLossGuidanceOffMs otherwise, with no unit
     * conversion. NavigationStateService must be registered, as registerServices does, and the
     * repository must be mutable or the cast throws ClassCastException.
     */
    override fun getGpsLossGuidanceDelay(application: CoyoteApplication): Int {
        val serviceRepository = application.serviceRepository
        val profile: AppProfileModel = application.profileProvider.currentProfile
        return if ((serviceRepository as MutableServiceRepository).get(NavigationStateService::class.java).isNavigating)
        // when navigating
            profile.gpsLossGuidanceOnMs
        else
            profile.gpsLossGuidanceOffMs
    }

    /**
     * The product code is a fixed string returned as text.
     */
    override fun getProductCode(): String {
        return "5009"
    }

    /**
     * Returns the APP type of ValriLin configuration on every call.
     */
    override fun getValriLinType(): ValriLinConfigurationModel.ValriLinType {
        return ValriLinConfigurationModel.ValriLinType.APP
    }

    /**
     * Neither remote control nor tablet layout is supported by this configuration.
     */
    override fun isRemoteControlSupported(): Boolean {
        return false
    }

    override fun isTabletLayout(): Boolean {
        return false
    }

    /**
     * Null means this class supplies no application update configuration.
     */
    override fun getApplicationUpdateConfiguration(): ApplicationConfiguration.ApplicationUpdateConfiguration? = null

    /**
     * A new CodeConfigurationModel per call, with a minimum address length of 3, every required
     * flag set to true and isHereMapEnabled set to false.
     */
    override fun getCodeConfiguration(): CodeConfigurationModel? = CodeConfigurationModel(version = "", addressMinLength = 3, performModeRequired = true, alertParameterRequired = true, vigilanceParameterRequired = true, chevronRequired = true, overspeedRequired = true, amberAlertRequired = true, vigilanceSpotRequired = true, isHereMapEnabled = false)

    /**
     * Adds no services beyond those registerServices and registerAccountServices register.
     */
    override fun registerAdditionalServices(serviceRepository: MutableServiceRepository, application: CoyoteApplication) {
    }

    /**
     * Each call builds a new model with 6 and 5 seconds for the notification and
     * resume-notification delays and 3 and 2 seconds for their voice counterparts, so in both
     * pairs the voice delay is 3 seconds shorter and the resume delay 1 second shorter.
     */
    override fun getOverspeedDelayModel(): OverspeedDelayModel = OverspeedDelayModel(
            overspeedNotificationDelay = Duration.ofSeconds(6),
            overspeedResumeNotificationDelay = Duration.ofSeconds(5),
            overspeedVoiceNotificationDelay = Duration.ofSeconds(3),
            overspeedResumeVoiceNotificationDelay = Duration.ofSeconds(2)
    )

    /**
     * Registers account, operator, partner, shutdown, refresh and onboarding-message services.
     * LoginService is registered here and read back twice, for TranscientEmailManager and
     * LoginStageService, and registerServices also depends on this registration for its own
     * LoginService lookups.
     */
    override fun registerAccountServices(serviceRepository: MutableServiceRepository, application: CoyoteApplication, valriLinAccessor: ValriLinAccessor) {
        serviceRepository.registerFactory(AppProfileRepository::class.java, DefaultPositionProcessor(this, serviceRepository, 12))
        serviceRepository.registerFactory(AppConfigurationRepository::class.java, DefaultPositionProcessor(this, serviceRepository, 15))
        serviceRepository.registerFactory(LoginService::class.java, MobileServiceFactory(this, application, serviceRepository, 6))
        // Resolves LoginService through the factory registered just above and registers the result
        // as TranscientEmailManager; the object that factory produces must implement
        // TranscientEmailManager, otherwise this cast throws ClassCastException.
        serviceRepository.registerInstance(TranscientEmailManager::class.java, serviceRepository.get(LoginService::class.java) as TranscientEmailManager)
        serviceRepository.registerFactory(OperatorSettings::class.java, ContextServiceFactory(application, 27))
        serviceRepository.registerFactory(OperatorService::class.java, MobileApplicationServiceFactory(this, application, 2))
        serviceRepository.registerFactory(DualSimService::class.java, MobileApplicationServiceFactory(this, application, 3))
        serviceRepository.registerFactory(PartnerSignInService::class.java, MobileApplicationServiceFactory(this, application, 4))
        serviceRepository.registerFactory(PartnerBonusService::class.java, MobileApplicationServiceFactory(this, application, 5))
        serviceRepository.registerFactory(PartnerPopupDisplayer::class.java, MobileApplicationServiceFactory(this, application, 6))
        // MobileShutdownService receives a ContextServiceFactory directly instead of through the
        // repository, and the one instance is registered as both ShutdownService and
        // CoyoteShutdownService.
        val mobileShutdownService = MobileShutdownService(application, ContextServiceFactory(application, 28))
        serviceRepository.registerInstance(ShutdownService::class.java, mobileShutdownService)
        serviceRepository.registerInstance(CoyoteShutdownService::class.java, mobileShutdownService)
        serviceRepository.registerFactory(RefreshService::class.java, MobileApplicationServiceFactory(this, application, 7))
        // Country server updates and touch handling are built from constructor references.
        serviceRepository.registerFactory(CountryServerUpdateService::class.java, ::DefaultCountryServerUpdateService)
        serviceRepository.registerFactory(OfflineMapsDownloaderErrorHandler::class.java, MobileApplicationServiceFactory(this, application, 1))
        serviceRepository.registerFactory(TouchService::class.java, ::MobileTouchService)
        // OnboardingMessageRepository is registered here, and createUserOffersDataAccessorFactory
        // reads it back.
        serviceRepository.registerFactory(OnboardingMessageRepository::class.java, DefaultPositionProcessor(this, serviceRepository, 13))
        serviceRepository.registerFactory(NewUserSpecifier::class.java, DefaultPositionProcessor(this, serviceRepository, 14))
        serviceRepository.registerFactory(ActivityLauncherFromApplicationService::class.java, ContextServiceFactory(application, 26))
        // Resolved right after its factory registration so the background location permission
        // service can be built with it; the two statements must stay in this order.
        val activityLauncherFromApplicationService = serviceRepository.get(ActivityLauncherFromApplicationService::class.java)
        serviceRepository.registerInstance(BackgroundLocationPermissionActivityService::class.java, DefaultBackgroundLocationPermissionActivityService(activityLauncherFromApplicationService))
        // LoginService is resolved again here to build the login stage service.
        serviceRepository.registerInstance(LoginStageService::class.java, DefaultLoginStageService(serviceRepository.get(LoginService::class.java)))
    }

    /**
     * Individual radar is reported as present whatever application is passed; the parameter is not
     * read.
     */
    override fun hasIndividualRadar(application: CoyoteApplication): Boolean = true

    /**
     * Link display and the test button are both turned off.
     */
    override fun isLinkDisplayEnabled(): Boolean = false

    override fun isTestButtonEnabled(): Boolean = false

    /**
     * registerServices reads this value through the application's configuration when it builds
     * MobileVolumeService.
     */
    override fun getVoiceRecognitionFrameSize(): Int = 100

    /**
     * Crash reports are switched on for this configuration.
     */
    override fun isCrashReportsActivated(): Boolean = true
}
