package com.fenlerix.android.mobile.app

import android.content.Context
import com.lordevia.application.ASystemVersion
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.configuration.AppConfiguration
import com.fenlerix.android.configuration.StartupConfiguration
import com.fenlerix.android.settings.repository.AdvancedSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.library.forecast.ForecastUIConfigurationModel
import app.scope.KoinComponent
import org.koin.core.component.get
import alerting.AlertClosingStrategy
import dismiss.Dismissible
import dismissal.DefaultDismissible
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder
import download.MapUpdateManager
import location.LocationSourceFactory
import app.navigation3.MapComponent
import app.map.markers.MarkerIconRenderer
import menu.MenuProvider
import navmodule.NavigationApplicationModuleFactory
import navmodule.NavigationViewFactory
import positioning.LocationSource
import render.SnapshotRenderer
import reset.Resetter
import software.SoftwareDownloader
import speedlimit.SpeedLimitProvider
import statemachine.ActivityStateMachineListener
import alert.MapThemeResources
import telephony.TelephonyIdConfiguration
import theme.ThemeViewModel
import settings.binding.AdvancedSettingsViewModel
import viewfactory.ViewFactory
import app.viewfactory.ViewModelFactory

/**
 * Builds mobile renderers and view factories itself and forwards every other factory call to the
 * wrapped AppConfiguration.
 */
class MobileAppConfigurationDelegate(private val delegate : AppConfiguration)
    : NavigationApplicationModuleFactory
    , KoinComponent {
    private lateinit var context : Context
    private lateinit var topBarStateViewModel : AdvancedSettingsViewModel

    // Must run first: createSnapshotRenderer reads the lateinit context and throws if it is unset.
    override fun initialize(context: Context) {
        this.context = context
        delegate.initialize(context)
    }

    override fun createSnapshotRenderer(): SnapshotRenderer {
        val imageLoader : ImageLoader = get()
        return MarkerIconRenderer(context.resources, imageLoader)
    }

    // Each call resolves fresh dependencies from Koin and replaces the stored view model.
    // Navigation view factories built earlier keep the previous instance.
    fun initTopBarStateViewModel() : AdvancedSettingsViewModel {
        val advancedSettings : AdvancedSettingsRepository = get<SettingsRepositories>().advancedSettingsRepository
        val navigationService : NavigationService = get()

        topBarStateViewModel = AdvancedSettingsViewModel(advancedSettings, navigationService)
        return topBarStateViewModel
    }

    override fun createMapComponent(): MapComponent = MapModuleProvider()

    override fun createDownloadRequestBuilder(): DownloadRequestBuilder = delegate.createDownloadRequestBuilder()
    override fun createMapUpdateManager(downloadRequestBuilder: DownloadRequestBuilder): MapUpdateManager =
        delegate.createMapUpdateManager(downloadRequestBuilder)
    override fun getTelephonyIdConfiguration(): TelephonyIdConfiguration = delegate.telephonyIdConfiguration
    override fun createLocationSource(gpsStateService: GpsStateService, application: CoyoteApplication?): LocationSource =
        delegate.createLocationSource(gpsStateService, application)
    override fun createActivityStateMachineListener(application: ICoyoteNewApplication?): ActivityStateMachineListener =
        delegate.createActivityStateMachineListener(application)
    override fun getDefaultLocationSourceFactory(): LocationSourceFactory = delegate.getDefaultLocationSourceFactory()
    override fun createSoftwareDownloader(downloadRequestBuilder: DownloadRequestBuilder): SoftwareDownloader =
        delegate.createSoftwareDownloader(downloadRequestBuilder)
    override fun createSpeedLimitService(downloadRequestBuilder: DownloadRequestBuilder): SpeedLimitProvider =
        delegate.createSpeedLimitService(downloadRequestBuilder)
    override fun createAlertClosingStrategy(): AlertClosingStrategy = delegate.createAlertClosingStrategy()
    override fun createForecastUIConfigurationModel(): ForecastUIConfigurationModel = delegate.createForecastUIConfigurationModel()
    override fun getMenuProvider(application: CoyoteApplication?): MenuProvider = delegate.getMenuProvider(application)
    override fun createStartupController(): StartupConfiguration = delegate.createStartupController()
    override fun createSystemVersion(): ASystemVersion = delegate.createSystemVersion()
    override fun getViewFactory(): ViewFactory = delegate.viewFactory
    override fun getViewModelFactory(): ViewModelFactory = delegate.viewModelFactory
    override fun getThemeViewModel(): ThemeViewModel = delegate.themeViewModel
    override fun getResetter(): Resetter = delegate.resetter
    // A new dismissible on every call, not taken from the delegate.
    override fun createDismissible(): Dismissible = DefaultDismissible()

    // initTopBarStateViewModel() has to be called before this one
    override fun getNavigationViewFactory(): NavigationViewFactory =
        MobileViewFactory(getThemeViewModel() as MapThemeResources, topBarStateViewModel)
}
