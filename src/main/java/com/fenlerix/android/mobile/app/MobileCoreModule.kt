/*
 * Declares the Koin module of app-wide singletons for the mobile build. Most bindings delegate to
 * definition objects implementing Function2<Scope, DefinitionParameters, T>, and the rest
 * construct their instance inline. Each single is built once, on first request, then cached.
 * Definitions fetch their dependencies with scope.get, so singles share instances: the
 * LoginService object also answers AccountSession, and OperatorService feeds DualSimService. Types
 * fetched but not declared here, such as RouteController, ProfileConfigManager, ValriLin and
 * SettingsRepositories, must come from another module loaded into the same Koin container before
 * these are resolved.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.MobileBuildConfigAccessor
import com.fenlerix.android.mobile.MobileWebServicesConfiguration
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService
import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.refresh.RefreshService
import com.lordevia.android.BuildConfigAccessor
import com.lordevia.android.WebServicesConfiguration
import com.lordevia.android.ServerV2Configuration
import com.fenlerix.android.mobile.DefaultServerV2Configuration
import com.fenlerix.android.icoyote.services.alerting.AlertingAuthenticationConfiguration
import com.fenlerix.android.mobile.services.alerting.MobileAlertingAuthenticationConfiguration
import alert.MapThemeResources
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.binds
import org.koin.dsl.module
import statemachine2.StateResolver
import app.profile.AppProfileProvider
import configuration.ConfigurationProvider
import app.actions.LoginRequestFactory
import app.actions.AccountSession
import app.bonus.BonusDialogView
import app.shutdown.ApplicationTerminator
import app.offlinemaps.ErrorPageNavigator
import interaction.UserInteractionTracker
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import com.fenlerix.android.tracking.TrackingObserver
import app.shutdown.ShutdownListener
import com.fenlerix.androidCommons.services.shutdown.ShutdownService
import device.sim.DualSimService
import lifecycle.LifecycleTracker
import lifecycle.MenuLifecycleTracker

val mobileCoreModule = module {
    // The null is the qualifier, so the binding is unnamed. The false is createdAtStart, so each
    // of these singles is built lazily on the first get.
    single<StateResolver>(null, false, definition = StateResolverDefinition)
    single<AppProfileProvider>(null, false, definition = AppProfileProviderFactory)
    single<ConfigurationProvider>(null, false, definition = AppConfigurationProviderFactory)
    single<LoginRequestFactory>(null, false, definition = LoginRequestFactoryBuilder)
    single<LoginService>(null, false, definition = LoginServiceFactory)
    // Declaration order relative to the LoginService single does not matter, since resolution
    // happens only when AccountSession is first requested.
    single<AccountSession>(null, false, definition = AccountSessionDefinition)
    single<OperatorSettings>(null, false, definition = OperatorSettingsDefinition)
    single<OperatorService>(null, false, definition = OperatorServiceDefinition)
    // The chain runs DualSimService to OperatorService to RouteController, so the first request
    // for the dual-SIM service builds all three if none exist yet.
    single<DualSimService>(null, false, definition = DualSimServiceDefinition)
    single<PartnerSignInService>(null, false, definition = PartnerSignInServiceDefinition)
    single<PartnerBonusService>(null, false, definition = PartnerBonusServiceDefinition)
    single<BonusDialogView>(null, false, definition = BonusDialogViewDefinition)
    // The extra bindings make a request for ShutdownListener or the older ShutdownService return this same
    // ApplicationTerminator instance, not a separate object.
    single<ApplicationTerminator>(null, false, definition = ApplicationTerminatorFactory) binds arrayOf(ShutdownListener::class, ShutdownService::class)
    single<RefreshService>(null, false, definition = RefreshServiceFactory)
    single<CountryServerUpdateService>(null, false, definition = CountryServerUpdateServiceFactory)
    single<ErrorPageNavigator>(null, false, definition = ErrorPageNavigatorFactory)
    single<UserInteractionTracker>(null, false, definition = UserInteractionTrackerFactory)
    single<FallbackProvider>(null, false, definition = FallbackProviderFactory)
    single<TrackingObserver>(null, false, definition = TrackingObserverFactory)
    single<ActivityLauncherFromApplicationService>(null, false, definition = ActivityLauncherFactory)
    // These inline lambdas create build-specific implementations directly and take no dependencies
    // from the scope.
    single<BuildConfigAccessor> { MobileBuildConfigAccessor() }
    single<WebServicesConfiguration> { MobileWebServicesConfiguration() }
    // The alerting servers' authentication settings of this build (the core's authentication token
    // service reads both).
    single<AlertingAuthenticationConfiguration> { MobileAlertingAuthenticationConfiguration() }
    // Registering a second ServerV2Configuration elsewhere in the same container would clash with
    // this unnamed binding.
    single<ServerV2Configuration> { DefaultServerV2Configuration() }
    // The menu rows' tracker (MenuPreference).
    single<LifecycleTracker> { MenuLifecycleTracker() }
    // The one theme the module factory builds (AppConfigurationProvider.getThemeViewModel()).
    single<MapThemeResources> { (androidApplication() as CoyoteApplication).getThemeViewModel() as MapThemeResources }
}
