/*
 * Wires the application's services into one Koin module, mapping each requested type to the
 * constructor or ServiceFactory call that builds it. A definition's lambda runs the first time its
 * type is requested, not when the module loads, and each get() inside it is resolved from the same
 * container by the parameter type it fills. Types fetched with get() but not defined here, such as
 * SettingsRepositories, must be supplied by another loaded module. Otherwise Koin throws when the
 * dependent service is first resolved.
 */
package com.fenlerix.android.configuration

import app.activity.ViewAttacher
import app.startup.RefreshFailureHandler
import com.fenlerix.android.app.speedLimitdeclaration.services.DefaultSpeedLimitDeclarationService
import com.fenlerix.android.app.speedLimitdeclaration.services.SpeedLimitDeclarationService
import com.fenlerix.android.geocontent.services.CellContentSource
import com.fenlerix.android.geocontent.services.GeoContentSource
import com.fenlerix.android.jump.activity.settings.JumpSettingsPageProvider
import com.fenlerix.android.proxy.di.ServiceFactory
import com.fenlerix.android.proxy.services.WazeConnectLogicService
import com.fenlerix.android.speedlimit.services.SpeedLimitProvider
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ImageLoaderService
import com.fenlerix.audio.app.AudioFocusProvider
import com.fenlerix.audio.app.SoundManager
import com.fenlerix.audio.app.SoundQueue
import com.fenlerix.audio.services.AudioFocusService
import com.fenlerix.coyote.services.moto.MotoService
import settings.stub.NoOpSettingsPage
import settings.stub.SettingsPage
import settings.stub.SettingsPageSource
import app.selection.SettingsController
import app.daynight.DayNightSelector
import navigation2.RideDetectionService
import app.audio.players.ContentUpdater
import app.audio2.AudioStreamConfig
import app.audio2.BeepPlayer
import app.audio2.PriorityPlayer
import app.audio2.ProxyConnectionService
import app.daynight.LocaleSettingsService
import app.lifecycle2.WazeConnectService
import app.observable.BooleanSource
import com.fenlerix.coyote.services.vigilance.VigilanceAvailabilityService
import org.koin.dsl.binds
import org.koin.dsl.module
import com.fenlerix.android.mobile.services.DeviceInfoService
import app.route.state.SpeedLimitConfigurationSetter
import app.distance.SpeedDisplayService
import listener2.Listenable
import listener2.ListenableSettingsStore
import app.prefs.SettingsStore
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService
import app.settings3.SettingsPageProvider
import alertmodel.AlertingStarter
import app.customer.CountryProvider
import activity.SettingsValidatorImpl
import com.fenlerix.android.settings.repository.SettingsRepositories
import country.CountryCodeProvider
import countrycode.DefaultCountryCodeProvider
import app.refresh.DialogPresenter
import listeners.DayNightListenerRegistry
import registry.ListenerRegistry
import app.selection.ItemSelectionListener
import app.settings3.SettingsValidator

// Every service is registered as a singleton in the root scope, without qualifier
val valriLinKoinModule = module {
    // Callers ask for BooleanSource and get JumpBooleanSource; its one dependency is inferred from
    // the constructor's parameter type.
    single<BooleanSource> { JumpBooleanSource(get()) }
    single<SettingsValidator> { SettingsValidatorImpl(get()) }
    // This definition and the JumpSettingsPageProvider one further down build two separate
    // instances, so state held by one is not visible through the other.
    single<SettingsPageProvider> { JumpSettingsPageProvider() }
    single<ViewAttacher> { ViewAttacher(get(), get()) }
    single<RideDetectionService> { ServiceFactory.createRideDetectionService(get()) }
    single<ProxyConnectionService> { ServiceFactory.createProxyConnectionService(get(), get()) }
    single<DeviceInfoService> { ServiceFactory.createDeviceInfoService(get()) }
    // The three get() calls follow createCountryProvider's parameter types, so reordering that
    // signature needs no change here as long as the types stay resolvable.
    single<CountryProvider> { ServiceFactory.createCountryProvider(get(), get(), get()) }
    // Country
    single<CountryCodeProvider> { DefaultCountryCodeProvider(get(), get<SettingsRepositories>().getGeneralSettingsRepository()) }
    single<SpeedDisplayService> { ServiceFactory.createSpeedDisplayService(get(), get()) }
    single<JumpSettingsPageProvider> { JumpSettingsPageProvider() }
    single<RefreshFailureHandler> { RefreshFailureHandler(get()) }
    // binds registers this same instance under SettingsStore and Listenable as well, so all three
    // lookups return one shared object.
    single<ListenableSettingsStore> { ListenableSettingsStore(get()) } binds arrayOf(SettingsStore::class, Listenable::class)
    single<SettingsController> { SettingsController(get()) }
    // Anything injecting ItemSelectionListener receives this DialogPresenter instance.
    single<ItemSelectionListener> { DialogPresenter(get(), get()) }
    // As with the settings store, the single NoOpSettingsPage instance also answers lookups for
    // SettingsPage and SettingsPageSource.
    single<NoOpSettingsPage> { NoOpSettingsPage() } binds arrayOf(SettingsPage::class, SettingsPageSource::class)
    // The Waze connection contract is served by WazeConnectLogicService from the proxy package,
    // built from four resolved dependencies.
    single<WazeConnectService> { WazeConnectLogicService(get(), get(), get(), get()) }
    // Both availability services take no dependencies, so their creation cannot fail on
    // resolution.
    single<VigilanceAvailabilityService> { VigilanceAvailabilityService() }
    single<LevelCrossingAvailabilityService> { LevelCrossingAvailabilityService() }
    single<LocaleSettingsService> { ServiceFactory.createLocaleSettingsService(get(), get()) }
    single<ImageLoader> { ServiceFactory.createImageLoader(get()) }
    single<ImageLoaderService> { ImageLoaderService(get()) }
    single<DayNightSelector> { ServiceFactory.createDayNightSelector(get()) }
    single<ListenerRegistry> { DayNightListenerRegistry(get()) }
    // Six dependencies are resolved here, more than for any other entry, and a missing one only
    // surfaces when AlertingStarter is first requested.
    single<AlertingStarter> { ServiceFactory.createAlertingStarter(get(), get(), get(), get(), get(), get()) }
    single<BitmapSource> { ServiceFactory.createBitmapSource(get()) }
    single<MotoService> { ServiceFactory.createMotoService(get()) }
    single<ContentUpdater> { ServiceFactory.createContentUpdater(get(), get(), get(), get()) }
    // Koin resolves lazily, so these audio definitions may reference each other in any order
    // within the module.
    single<AudioFocusProvider> { ServiceFactory.createAudioFocusProvider(get()) }
    single<SoundQueue> { ServiceFactory.createSoundQueue(get()) }
    single<SoundManager> { ServiceFactory.createSoundManager(get(), get(), get(), get()) }
    single<AudioStreamConfig> { ServiceFactory.createAudioStreamConfig(get()) }
    single<BeepPlayer> { ServiceFactory.createBeepPlayer(get(), get(), get()) }
    single<PriorityPlayer> { ServiceFactory.createPriorityPlayer(get(), get(), get()) }
    single<AudioFocusService> { ServiceFactory.createAudioFocusService(get(), get()) }
    single<GeoContentSource> { GeoContentSource(get()) }
    single<CellContentSource> { CellContentSource(get()) }
    single<SpeedLimitProvider> { SpeedLimitProvider(get()) }
    single<SpeedLimitConfigurationSetter> { SpeedLimitConfigurationSetter() }
    // Only the SpeedLimitDeclarationService type is registered, so asking for
    // DefaultSpeedLimitDeclarationService directly finds no definition.
    single<SpeedLimitDeclarationService> { DefaultSpeedLimitDeclarationService(get(), get()) }
}
