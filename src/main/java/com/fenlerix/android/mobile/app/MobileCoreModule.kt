package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService
import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.refresh.RefreshService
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
import container.ContainerDataSource
import template.TemplateDataSource
import com.fenlerix.android.tracking.TrackingObserver
import appstate.AppStateProvider
import account.ActionDispatcher
import overlay.ShutdownListener
import overlay.OverlayController
import device.sim.DualSimService

/**
 * Each single is created once, on first request, and then reused. The false argument disables
 * creation at start, so registration order does not matter: dependencies are looked up only when
 * first requested.
 */
val mobileCoreModule = module {
    single<StateResolver>(null, false, StateResolverDefinition)
    single<AppProfileProvider>(null, false, AppProfileProviderDefinition)
    single<ConfigurationProvider>(null, false, ConfigurationProviderDefinition)
    single<LoginRequestFactory>(null, false, LoginRequestFactoryDefinition)
    single<LoginService>(null, false, LoginServiceDefinition)
    // This resolves through the LoginService single, so it only works while LoginService stays
    // registered here and implements AccountSession.
    single<AccountSession>(null, false, AccountSessionDefinition)
    single<OperatorSettings>(null, false, OperatorSettingsDefinition)
    single<OperatorService>(null, false, OperatorServiceDefinition)
    single<DualSimService>(null, false, DualSimServiceDefinition)
    single<PartnerSignInService>(null, false, PartnerSignInServiceDefinition)
    single<PartnerBonusService>(null, false, PartnerBonusServiceDefinition)
    single<BonusDialogView>(null, false, BonusDialogViewDefinition)
    // The extra bindings make a request for OverlayController or ShutdownListener return this same
    // ApplicationTerminator instance, not a separate object.
    single<ApplicationTerminator>(null, false, ApplicationTerminatorDefinition) binds arrayOf(OverlayController::class, ShutdownListener::class)
    single<RefreshService>(null, false, RefreshServiceDefinition)
    single<CountryServerUpdateService>(null, false, CountryServerUpdateServiceDefinition)
    single<ErrorPageNavigator>(null, false, ErrorPageNavigatorDefinition)
    single<UserInteractionTracker>(null, false, UserInteractionTrackerDefinition)
    single<FallbackProvider>(null, false, FallbackProviderDefinition)
    single<ContainerDataSource>(null, false, ContainerDataSourceDefinition)
    single<TemplateDataSource>(null, false, TemplateDataSourceDefinition)
    single<TrackingObserver>(null, false, TrackingObserverDefinition)
    single<ActivityLauncherFromApplicationService>(null, false, ActivityLauncherDefinition)
    single<AppStateProvider>(null, false, AppStateProviderDefinition)
    single<ActionDispatcher>(null, false, ActionDispatcherDefinition)
}
