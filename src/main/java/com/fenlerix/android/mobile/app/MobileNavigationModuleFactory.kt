/*
 * Builds the mobile navigation app's modules by wrapping another ApplicationModuleFactory and
 * forwarding most calls to it unchanged. It builds its own objects only for the map module
 * factory, the settings rules provider, the navigation view factory, the forecast alert display
 * helper and the top bar state view model. The last three depend on state kept here, so calls must
 * come in order: attachContext first, then createTopBarStateViewModel, and only then
 * createNavigationViewFactory; createForecastAlertDisplayHelper needs only the context. Calling
 * any of them earlier throws, because the lateinit properties behind them are still unset.
 */
package com.fenlerix.android.mobile.app

import android.content.Context
import com.lordevia.application.ASystemVersion
import com.lordevia.service.android.Settings
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.settings.Resetter
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder
import com.fenlerix.android.assets.downloader.MapUpdateDownloader
import com.fenlerix.android.configuration.ApplicationModuleFactory
import com.fenlerix.android.configuration.StartupController
import com.fenlerix.android.controllers.download.SoftwareDownloader
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.menu.MenuProvider
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel
import com.fenlerix.android.mobile.viewfactory.main.navforecast.MobileForecastAlertDisplayHelper
import com.fenlerix.android.n3.app.ActivityStateMachineListener
import com.fenlerix.android.service.download.speedlimit.SpeedLimitPatchDownloaderService
import com.fenlerix.android.service.telephony.TelephonyIdConfiguration
import com.fenlerix.android.settings.repository.AdvancedSettingsRepository
import com.fenlerix.android.settings.repository.SettingsConfiguration
import com.fenlerix.android.tracking.ICoyoteTracker
import com.fenlerix.android.viewfactory.ViewFactory
import com.fenlerix.android.viewmodels.ViewModelFactory
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.androidCommons.services.forecast.ForecastAlertDisplayHelper
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.coyote.maps.app.MapApplicationModuleFactory
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.positioning.locationProvider.LocationSourceFactory
import com.fenlerix.coyote.services.alerting.AlertClosingStrategy
import com.fenlerix.coyote.services.location.LocationService
import com.fenlerix.coyote.services.settings.DefaultSettingsRulesProvider
import com.fenlerix.coyote.services.settings.SettingsRulesProvider
import com.fenlerix.coyote.services.stateMachine.CoyoteStateFlowController
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository
import com.fenlerix.library.forecast.ForecastUIConfigurationModel
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory
import com.fenlerix.navigation.app.NavigationViewFactory

class MobileNavigationModuleFactory constructor(
    private val delegate: ApplicationModuleFactory
) : NavigationApplicationModuleFactory {

    /**
     * Set only by attachContext. It must be the CoyoteApplication, because the methods below cast
     * it to that type to reach the service repository.
     */
    private lateinit var context: Context
    /**
     * Holds the last view model made by createTopBarStateViewModel, so createNavigationViewFactory
     * can pass that same instance on.
     */
    private lateinit var topBarStateViewModel : TopBarStateViewModel

    /**
     * Returns a new MobileMapModuleFactory on every call instead of asking the delegate.
     */
    override fun createMapModuleFactory() : MapApplicationModuleFactory {
        return MobileMapModuleFactory()
    }

    /**
     * This method and the delegating ones below return whatever the delegate returns, with their
     * arguments passed through unchanged.
     */
    override fun createSpeedLimitPatchDownloaderService(
        downloadRequestBuilder: DownloadRequestBuilder
    ) : SpeedLimitPatchDownloaderService {
        return delegate.createSpeedLimitPatchDownloaderService(
            downloadRequestBuilder
        )
    }

    override fun createMapUpdateDownloader(
        downloadRequestBuilder: DownloadRequestBuilder
    ): MapUpdateDownloader {
        return delegate.createMapUpdateDownloader(downloadRequestBuilder)
    }

    override fun createStartupController(
        serviceRepository: ServiceRepository
    ): StartupController {
        return delegate.createStartupController(serviceRepository)
    }

    /**
     * Uses the default rules directly, with no call to the delegate.
     */
    override fun createSettingsRulesProvider(): SettingsRulesProvider {
        return DefaultSettingsRulesProvider()
    }

    override fun createDownloadRequestBuilder(): DownloadRequestBuilder {
        return delegate.createDownloadRequestBuilder()
    }

    override fun getResetter(): Resetter {
        return delegate.getResetter()
    }

    override fun getViewFactory(): ViewFactory {
        return delegate.getViewFactory()
    }

    override fun getMenuProvider(application: CoyoteApplication): MenuProvider {
        return delegate.getMenuProvider(application)
    }

    override fun createLocationService(
        gpsStateService: GpsStateService,
        application: CoyoteApplication
    ): LocationService {
        return delegate.createLocationService(gpsStateService, application)
    }

    override fun createForecastUIConfigurationModel(): ForecastUIConfigurationModel {
        return delegate.createForecastUIConfigurationModel()
    }

    override fun createSoftwareDownloader(
        downloadRequestBuilder: DownloadRequestBuilder
    ): SoftwareDownloader {
        return delegate.createSoftwareDownloader(downloadRequestBuilder)
    }

    override fun createTrackerModules(
        crashlyticsEnabled: Boolean,
        serviceRepository: MutableServiceRepository
    ): MutableList<ICoyoteTracker> {
        return delegate.createTrackerModules(crashlyticsEnabled, serviceRepository)
    }

    override fun createActivityStateMachineListener(
        application: ICoyoteNewApplication
    ): ActivityStateMachineListener {
        return delegate.createActivityStateMachineListener(application)
    }

    override fun createSystemVersion(): ASystemVersion {
        return delegate.createSystemVersion()
    }

    override fun getDefaultLocationSourceFactory(
        serviceRepository: ServiceRepository
    ): LocationSourceFactory {
        return delegate.getDefaultLocationSourceFactory(serviceRepository)
    }

    /**
     * The theme view model comes from the delegate and must be a MobileThemeViewModel, or the cast
     * throws ClassCastException. topBarStateViewModel must already be set by
     * createTopBarStateViewModel, or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun createNavigationViewFactory(): NavigationViewFactory {
        return MobileNavigationViewFactory(
            getThemeViewModel() as MobileThemeViewModel, topBarStateViewModel)
    }

    /**
     * Also forwards to the delegate, so objects the delegate builds use the same context as the
     * ones built here.
     */
    override fun attachContext(context: Context) {
        this.context = context
        delegate.attachContext(context)
    }

    override fun createStateMachineFlowController(
        serviceRepository: ServiceRepository,
        settings: Settings
    ): CoyoteStateFlowController {
        return delegate.createStateMachineFlowController(serviceRepository, settings)
    }

    override fun getThemeViewModel(): ThemeViewModel {
        return delegate.getThemeViewModel()
    }

    override fun getTelephonyIdConfiguration(): TelephonyIdConfiguration {
        return delegate.getTelephonyIdConfiguration()
    }

    override fun getViewModelFactory(): ViewModelFactory {
        return delegate.getViewModelFactory()
    }

    override fun createAlertClosingStrategy(): AlertClosingStrategy {
        return delegate.createAlertClosingStrategy()
    }

    /**
     * Looks up the image loading factory in the application's service repository, which must be a
     * MutableServiceRepository. It pairs that factory with the context's resources, and a new
     * helper is made on every call.
     */
    override fun createForecastAlertDisplayHelper(): ForecastAlertDisplayHelper {
        val application = (context as CoyoteApplication)
        val serviceRepository = application.getServiceRepository() as MutableServiceRepository
        val imageLoadingFactory = serviceRepository.get(ImageLoadingFactory::class.java)
        return MobileForecastAlertDisplayHelper(context.resources, imageLoadingFactory)
    }

    /**
     * Each call builds a new view model from the advanced settings and the navigation service
     * found in the repository. It then replaces the stored one, so a navigation view factory made
     * afterwards gets the newest instance, while factories made earlier keep the instance they
     * were given.
     */
    fun createTopBarStateViewModel(): TopBarStateViewModel {
        val serviceRepository : MutableServiceRepository = (context as CoyoteApplication).getServiceRepository() as MutableServiceRepository
        val advancedSettingsRepository: AdvancedSettingsRepository = serviceRepository.get(
            SettingsConfiguration::class.java).getAdvancedSettings()
        val navigationService = serviceRepository.get(NavigationService::class.java)
        topBarStateViewModel = TopBarStateViewModel(advancedSettingsRepository, navigationService)
        return topBarStateViewModel
    }
}
