package com.fenlerix.android.automotive.androidauto.data.repository

import alertoverlay.AlertOverlayService
import carcontext.carContext
import dortatec.ScreenNavigator
import com.fenlerix.android.automotive.androidauto.data.background.AndroidAutoLifecycleService
import com.fenlerix.android.automotive.androidauto.data.block.AndroidAutoStartupCheckStateMachine
import com.fenlerix.android.automotive.androidauto.data.block.BlockingSource
import com.fenlerix.android.automotive.androidauto.ui.confirmation.ConfirmationTextProvider
import com.fenlerix.android.automotive.androidauto.ui.confirmation.DefaultConfirmationTextProvider
import com.fenlerix.android.automotive.androidauto.ui.confirmation.ResourceConfirmationStrings
import confirmation.AndroidAutoAlertConfirmationService
import confirmation.DefaultAndroidAutoAlertConfirmationService
import app.destinationsearch.SearchTextStore
import org.koin.dsl.module
import overspeedflash.OverspeedFlashService
import scoutoverlay.ScoutOverlayService
import app.session.SessionSource
import speedpanel.SpeedPanelOverlayService
import app.map.symbols.TextLabelRenderer

/**
 * Each binding here is a single. Koin builds it on first request and returns that same instance
 * from then on. A definition with an unresolvable dependency fails only when it is first
 * requested.
 */
private val mainModule = module {
    single<ScreenNavigator>(definition = CarScreenNavigatorDefinition)
    single<SpeedPanelOverlayService>(definition = SpeedPanelOverlayServiceDefinition)
    single<TextLabelRenderer>(definition = TextRendererDefinition)
    single<SearchTextStore>(definition = SearchTextHolderDefinition)
    single<AlertOverlayService>(definition = AlertOverlayServiceDefinition)
    single<ScoutOverlayService>(definition = ScoutOverlayPresenterDefinition)
    single<OverspeedFlashService>(definition = OverspeedFlashServiceDefinition)
    single<AndroidAutoStartupCheckStateMachine>(definition = StartupCheckStateMachineDefinition)
    single<BlockingSource>(definition = SessionLostCompletableDefinition)
    single<SessionSource>(definition = SessionSourceDefinition)
    single<AndroidAutoLifecycleService>(definition = AndroidAutoLifecycleServiceDefinition)
}

private val mapModule = module { }

private val confirmationModule = module {
    // Each get() is resolved by the type of its constructor parameter. That is how the three
    // positional calls receive different dependencies.
    single<AndroidAutoAlertConfirmationService> { DefaultAndroidAutoAlertConfirmationService(get(), get(), get()) }
    single<ConfirmationTextProvider> {
        // The strings wrapper is built inside the definition and not registered. It is created
        // once, together with this single.
        DefaultConfirmationTextProvider(get(), ResourceConfirmationStrings(carContext().resources))
    }
}

private val notificationModule = module { }

private val navigationModule = module { }

/**
 * The empty modules contribute no definitions. Only mainModule and confirmationModule register
 * anything.
 */
val koinModules = listOf(mainModule, mapModule, notificationModule, confirmationModule, navigationModule)
