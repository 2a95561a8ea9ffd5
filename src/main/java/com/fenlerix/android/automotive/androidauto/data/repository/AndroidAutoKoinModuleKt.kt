package com.fenlerix.android.automotive.androidauto.data.repository

import app.alert.info.AlertExtraInfoResources
import app.alert.info.AndroidAlertStrings
import carapp.carContext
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
    // Because this is a single, the parameters in it only matter on the first request; later
    // requests get the same instance and their parameters are ignored.
    single<Startable> { createStartable(this, it) }
    single<RoutingInfoSource> { createRoutingInfoSource(this, it) }
    // carContext() is read inside the lambda, so the resources are taken when the renderer is
    // first requested, not when the module is declared.
    single<BitmapRenderer> {
        InstructionBitmapRenderer(
            get<GuidanceIconSet>(),
            carContext().resources
        )
    }
    single<TravelEstimateSource> { EtaProvider(get<TrafficListener>()) }
    single<RerouteTexts> {
        AndroidRerouteResourceProvider(carContext().resources)
    }
    single<RerouteNotificationFactory> {
        // The cast throws ClassCastException when the application context is not a
        // CoyoteApplication, so the first request for this factory fails.
        AndroidRerouteNotificationGenerator(
            carContext().applicationContext as CoyoteApplication,
            get<NotificationUpdater>(),
            RerouteIconProvider(carContext().resources)
        )
    }
    single<RerouteEventSource> {
        // Each get must resolve from a loaded module, or the first request for RerouteEventSource
        // fails.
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
    single<NotificationBuilderFactory> {
        // The same cast as in the reroute factory; it fails on first request when the application
        // context is not a CoyoteApplication.
        NotificationFactory(
            carContext().applicationContext as CoyoteApplication,
            get<NotificationUpdater>(),
            get<BitmapSource>(),
            get<FloatInterpolator>()
        )
    }
}
