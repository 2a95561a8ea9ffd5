/*
 * Adapts an ApplicationModuleFactory into a NavigationApplicationModuleFactory. Most calls go
 * unchanged to the wrapped delegate, while the snapshot renderer, map component, dismissible and
 * navigation view factory are built here. Dependencies not passed in, such as the image loader,
 * settings repositories and navigation service, are resolved from Koin through get(). Calls must
 * come in order: initialize() stores the context that createSnapshotRenderer() reads, and
 * initTopBarStateViewModel() stores the view model that navigationViewFactory gives to each
 * MobileViewFactory.
 */
package com.fenlerix.android.mobile.app

import android.content.Context
import com.lordevia.application.ASystemVersion
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.configuration.ApplicationModuleFactory
import com.fenlerix.android.configuration.StartupConfiguration
import com.fenlerix.android.settings.repository.AdvancedSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.library.forecast.ForecastUIConfigurationModel
import app.scope.KoinComponent
import org.koin.core.component.get
import alertmodel.VigilanceDisplayMapper
import dismiss.Dismissible
import dismissal.DefaultDismissible
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder
import app.dispatch.RxSubjectsInitializer
import app.positioning.provider.ProviderFactory
import app.navigation3.MapComponent
import app.map.markers.MarkerIconRenderer
import app.provider.MenuProvider
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory
import navmodule.NavigationViewFactory
import app.positioning.listener.PositionProvider
import render.SnapshotRenderer
import settings.SettingsPageCallback
import download.RouteRenderer
import speedlimit.SpeedLimitProvider
import statemachine2.StateChangeListener
import alert.MapThemeResources
import app.route.TelephonyRepository
import app.drawable.DrawableProvider
import settings.binding.AdvancedSettingsViewModel
import app.injection.AppServiceLocator
import app.viewfactory.ViewModelFactory

class MobileAppConfigurationDelegate(private val delegate : ApplicationModuleFactory)
    : NavigationApplicationModuleFactory
    , KoinComponent {
    // Assigned only in initialize(); reading it earlier throws
    // UninitializedPropertyAccessException, so createSnapshotRenderer() depends on initialize()
    // having run.
    private lateinit var context : Context
    // Assigned only by initTopBarStateViewModel(); navigationViewFactory reads it, so that getter
    // throws until this has been set.
    private lateinit var topBarStateViewModel : AdvancedSettingsViewModel

    override fun initialize(context: Context) {
        // The context is stored before the call is forwarded, so this class and the delegate are
        // both initialized from the same context.
        this.context = context
        delegate.initialize(context)
    }

    override fun createSnapshotRenderer(): SnapshotRenderer {
        // Resolved from Koin on every call rather than held in a field, so each renderer gets
        // whatever ImageLoader the container currently provides.
        val imageLoader : ImageLoader = get()
        return MarkerIconRenderer(context.resources, imageLoader)
    }

    // Each call builds a new view model and overwrites the field. A MobileViewFactory obtained
    // earlier from navigationViewFactory keeps the instance it was given, while later factories
    // get the new one.
    fun initTopBarStateViewModel() : AdvancedSettingsViewModel {
        // Only the advanced settings repository is taken out of the SettingsRepositories bundle.
        val advancedSettings : AdvancedSettingsRepository = get<SettingsRepositories>().advancedSettingsRepository
        val navigationService : NavigationService = get()

        topBarStateViewModel = AdvancedSettingsViewModel(advancedSettings, navigationService)
        return topBarStateViewModel
    }

    // The map component is built here rather than by the delegate, and a new MapModuleProvider is
    // returned on each call.
    override fun createMapComponent(): MapComponent = MapModuleProvider()

    override fun createDownloadRequestBuilder(): DownloadRequestBuilder = delegate.createDownloadRequestBuilder()
    override fun createMapUpdateManager(downloadRequestBuilder: DownloadRequestBuilder): RxSubjectsInitializer =
        delegate.createMapUpdateManager(downloadRequestBuilder)
    override fun getTelephonyIdConfiguration(): TelephonyRepository = delegate.telephonyIdConfiguration
    override fun createLocationSource(gpsStateService: GpsStateService, application: CoyoteApplication?): PositionProvider =
        delegate.createLocationSource(gpsStateService, application)
    override fun createActivityStateMachineListener(application: ICoyoteNewApplication?): StateChangeListener =
        delegate.createActivityStateMachineListener(application)
    override fun getDefaultLocationSourceFactory(): ProviderFactory = delegate.getDefaultLocationSourceFactory()
    override fun createSoftwareDownloader(downloadRequestBuilder: DownloadRequestBuilder): RouteRenderer =
        delegate.createSoftwareDownloader(downloadRequestBuilder)
    override fun createSpeedLimitService(downloadRequestBuilder: DownloadRequestBuilder): SpeedLimitProvider =
        delegate.createSpeedLimitService(downloadRequestBuilder)
    override fun createAlertClosingStrategy(): VigilanceDisplayMapper = delegate.createAlertClosingStrategy()
    override fun createForecastUIConfigurationModel(): ForecastUIConfigurationModel = delegate.createForecastUIConfigurationModel()
    override fun getMenuProvider(application: CoyoteApplication?): MenuProvider = delegate.getMenuProvider(application)
    override fun createStartupController(): StartupConfiguration = delegate.createStartupController()
    override fun createSystemVersion(): ASystemVersion = delegate.createSystemVersion()
    override fun getViewFactory(): AppServiceLocator = delegate.viewFactory
    override fun getViewModelFactory(): ViewModelFactory = delegate.viewModelFactory
    // navigationViewFactory also casts this value to MapThemeResources, so the delegate's theme
    // view model must implement that type or the cast throws ClassCastException.
    override fun getThemeViewModel(): DrawableProvider = delegate.themeViewModel
    override fun getResetter(): SettingsPageCallback = delegate.resetter
    // Built locally rather than by the delegate, with a new DefaultDismissible on every call.
    override fun createDismissible(): Dismissible = DefaultDismissible()

    // initTopBarStateViewModel() has to be called before this one
    override val navigationViewFactory: NavigationViewFactory get() =
        MobileViewFactory(getThemeViewModel() as MapThemeResources, topBarStateViewModel)
}
