/*
 * Declares the Koin modules for the car screens and lists five of them in koinModules. Each
 * binding maps an interface to its implementation. Dependencies that other modules provide are
 * fetched with get(). Resources and the application context are read through carContext() only
 * when a singleton is first resolved, so those bindings depend on the car context existing at that
 * moment.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import app.alert.info.AlertExtraInfoResources
import app.alert.info.AndroidAlertStrings
import carcontext.carContext
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.automotive.androidauto.data.navigation.EtaProvider
import com.fenlerix.android.automotive.androidauto.data.navigation.RoutingInfoSource
import com.fenlerix.android.automotive.androidauto.data.navigation.TravelEstimateSource
import com.fenlerix.android.automotive.androidauto.data.reroute.AndroidRerouteNotificationGenerator
import com.fenlerix.android.automotive.androidauto.data.reroute.AndroidRerouteResourceProvider
import com.fenlerix.android.automotive.androidauto.data.reroute.RerouteEventSource
import com.fenlerix.android.automotive.androidauto.data.reroute.RerouteIconProvider
import com.fenlerix.android.automotive.androidauto.data.reroute.RerouteNotificationFactory
import com.fenlerix.android.automotive.androidauto.data.reroute.RerouteServiceImpl
import com.fenlerix.android.automotive.androidauto.data.reroute.RerouteTexts
import com.fenlerix.android.automotive.androidauto.data.confirmation.AndroidAutoConfirmationService
import com.fenlerix.android.automotive.androidauto.data.confirmation.TimeoutAwareConfirmationService
import com.fenlerix.android.automotive.androidauto.ui.confirmation.ConfirmationTextFormatter
import com.fenlerix.android.automotive.androidauto.ui.confirmation.DefaultConfirmationTextProvider
import com.fenlerix.android.automotive.androidauto.ui.confirmation.ResourceConfirmationStrings
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import app.guidance.icons.GuidanceIconSet
import app.animation4.FloatInterpolator
import app.notification.NotificationBuilderFactory
import app.notification.NotificationUpdater
import app.alerts.NotificationFactory
import org.koin.dsl.module
import app.instructions.BitmapRenderer
import app.instructions.InstructionBitmapRenderer
import app.concurrent.scheduling.TaskScheduler
import app.valtarex.Startable
import tracking.TrackingService
import app.guidance2.TrafficListener

// Singletons backing navigation and rerouting on the car screen.
val navigationModule = module {
    // The scope and the definition parameters are passed unchanged to NavigationDefinition1, which
    // decides what to resolve from them.
    single<Startable> { NavigationDefinition1(this, it) }
    single<RoutingInfoSource> { NavigationDefinition2(this, it) }
    // Renders instruction bitmaps from the shared icon set, using the car context's resources
    // rather than the phone app's.
    single<BitmapRenderer> {
        InstructionBitmapRenderer(
            get<GuidanceIconSet>(),
            carContext().resources
        )
    }
    // Needs only a TrafficListener, which must be bound in another loaded module, or resolution
    // fails on first request.
    single<TravelEstimateSource> { EtaProvider(get<TrafficListener>()) }
    single<RerouteTexts> {
        AndroidRerouteResourceProvider(carContext().resources)
    }
    // The cast throws ClassCastException at resolution if the application object is not a
    // CoyoteApplication. The icon provider is created inline, so it is owned by this generator and
    // not shared through Koin.
    single<RerouteNotificationFactory> {
        AndroidRerouteNotificationGenerator(
            carContext().applicationContext as CoyoteApplication,
            get<NotificationUpdater>(),
            RerouteIconProvider(carContext().resources)
        )
    }
    // Resolving this singleton also resolves the navigation service, scheduler and tracking
    // service, so all three must be bound by then.
    single<RerouteEventSource> {
        RerouteServiceImpl(
            get<NavigationService>(),
            get<TaskScheduler>(),
            get<TrackingService>()
        )
    }
}

// Singletons backing alert notifications on the car screen.
val notificationModule = module {
    single<AlertExtraInfoResources> {
        AndroidAlertStrings(
            carContext().resources
        )
    }
    // The app's module binds the same factory; the car's one replaces it while a session lives.
    single<NotificationBuilderFactory>(override = true) {
        // Uses the same CoyoteApplication cast as the reroute generator, and the same
        // NotificationUpdater singleton.
        NotificationFactory(
            carContext().applicationContext as CoyoteApplication,
            get<NotificationUpdater>(),
            get<BitmapSource>(),
            get<FloatInterpolator>()
        )
    }
}

/**
 * The main singletons of the car screens (MainModuleDeclaration): each is built on its first
 * request and shared from then on. A definition with an unresolvable dependency fails only when it
 * is first requested.
 */
private val mainModule = module(moduleDeclaration = MainModuleDeclaration)

/**
 * Built from MapModuleDeclaration, with the same lazy, shared behaviour as mainModule.
 */
private val mapModule = module(moduleDeclaration = MapModuleDeclaration)

private val confirmationModule = module {
    // The three untyped get() calls take their types from the parameters of
    // TimeoutAwareConfirmationService's constructor, so reordering those parameters changes what
    // is resolved.
    single<AndroidAutoConfirmationService> { TimeoutAwareConfirmationService(get(), get(), get()) }
    single<ConfirmationTextFormatter> {
        // The strings wrapper is created once, together with this singleton, and keeps the
        // resources it was given at that time.
        DefaultConfirmationTextProvider(get(), ResourceConfirmationStrings(carContext().resources))
    }
}

/**
 * The modules the car app service loads while a session lives.
 */
val koinModules = listOf(mainModule, mapModule, notificationModule, confirmationModule, navigationModule)
