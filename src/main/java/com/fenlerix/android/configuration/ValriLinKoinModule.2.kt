package com.fenlerix.android.configuration

import app.activity.ActivityHost
import activity.SettingsValidatorImpl
import alertmodel.AlertingStarter
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.DefaultMotoService
import com.fenlerix.android.service.alerting.DrasaTroPresenter
import com.fenlerix.coyote.services.alerting.DialogDrasaTroDisplayer
import com.fenlerix.android.service.alerting.SnackbarPresenter
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.androidCommons.services.imagehandling.BitmapRepository
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.androidCommons.services.imagehandling.CacheAwareImageLoadingFactory
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ImageLoaderService
import com.fenlerix.androidCommons.services.imagehandling.RoutingImageLoader
import com.fenlerix.androidCommons.services.imagehandling.SvgImageLoader
import com.fenlerix.androidCommons.services.imagehandling.SvgRequestLoader
import com.fenlerix.androidCommons.services.imagehandling.ThemeOnlyImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ThemedImageLoader
import com.fenlerix.coyote.services.moto.MotoService
import country.CountryCodeProvider
import countrycode.DefaultCountryCodeProvider
import app.daynight.DayNightSelector
import app.daynight2.SunBasedDayNightMode
import app.refresh.DialogPresenter
import kotlinx.coroutines.CoroutineScope
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService
import app.util2.ActivityLifecycleDispatcher
import listeners.DayNightListenerRegistry
import app.observable.BooleanSource
import app.observable.BooleanSourceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.dsl.module
import settings.stub.NoOpSettingsPage
import app.startup.MatchBlockDialogHandler
import app.startup.RefreshFailureHandler
import region.RegionCheckService
import registry.ListenerRegistry
import app.resources4.DrawableIds
import app.selection.ItemSelectionListener
import app.settings3.SettingsValidator
import app.spain.SpainCountryCheck
import listener2.ListenableSettingsStore
import app.annotations.UiHelpers
import vigilance.VigilanceAvailabilityService

/**
 * Each single is built once, on first lookup, and the same instance is returned afterwards;
 * untyped get() calls resolve by the constructor parameter's type.
 */
val valriLinKoinModule = module {
    single<BooleanSource> { BooleanSourceImpl(get()) }
    single<SettingsValidator> { SettingsValidatorImpl(get()) }

    // Refresh failure handling
    single<RefreshFailureHandler> {
        // This cast throws ClassCastException if the running Application is not a
        // CoyoteApplication; both image loader definitions below depend on the same cast.
        val application = androidApplication() as CoyoteApplication
        MatchBlockDialogHandler(ActivityLifecycleDispatcher(application.getLifecycleListener(), application), application)
    }

    // Settings services
    single { ListenableSettingsStore() }
    single<ItemSelectionListener> { DialogPresenter(get(), get()) }
    single { NoOpSettingsPage() }
    single<ListenerRegistry> { DayNightListenerRegistry(get()) }

    single<VigilanceAvailabilityService> { RegionCheckService(get()) }
    single<LevelCrossingAvailabilityService> { SpainCountryCheck(get()) }

    // Dark and Light mode
    single<DayNightSelector> { SunBasedDayNightMode(get(), CoroutineScope()) }

    // Image loaders
    single<ImageLoader> {
        val themeViewModel = (androidApplication() as CoyoteApplication).themeViewModel
        // One SvgRequestLoader instance is shared by the router and the SVG loader below.
        val request = SvgRequestLoader()
        val uiHelpers = UiHelpers()
        val alternativeLoad = ThemeOnlyImageLoader(themeViewModel)

        val svgImageLoader = SvgImageLoader(get(), request)

        val mainImageLoader = RoutingImageLoader(uiHelpers,
            request,
            alternativeLoad,
            svgImageLoader)
        // The cache-aware wrapper, not the router itself, is what gets registered as the
        // ImageLoader.
        CacheAwareImageLoadingFactory(mainImageLoader)
    }
    single<ImageLoaderService> {
        val themeViewModel = (androidApplication() as CoyoteApplication).themeViewModel
        ThemedImageLoader(themeViewModel, get())
    }

    // Country
    single<CountryCodeProvider> { DefaultCountryCodeProvider(get(), get<SettingsRepositories>().getGeneralSettingsRepository()) }

    // Passes this definition's Scope so the helper can resolve its own dependencies through it.
    single<AlertingStarter> { createToastConfirmationDisplayService(this) }

    single<BitmapSource> { BitmapRepository(get()) }

    // Motorcycle service
    single<MotoService> { DefaultMotoService(get<SettingsRepositories>().getGeneralSettingsRepository()) }
}

// Shows alert declaration confirmations in a snackbar, falling back to a dialog
private fun createToastConfirmationDisplayService(scope: Scope): AlertingStarter {
    val basicDialogDrasaTroDisplayer = object : DialogDrasaTroDisplayer {
        override fun displayDeclarationDialog() {
            // Resolved on every call rather than when the presenter is built, so the dialog goes
            // to whichever ActivityHost the scope supplies at display time.
            scope.get<ActivityHost>().showDrasaTroDialog()
        }
    }
    // The snackbar shows the info drawable and hands over to the dialog displayer above.
    val snackbarPresenter = SnackbarPresenter(scope.get(), DrawableIds.ic_info, basicDialogDrasaTroDisplayer)
    return DrasaTroPresenter(snackbarPresenter, scope.get())
}
