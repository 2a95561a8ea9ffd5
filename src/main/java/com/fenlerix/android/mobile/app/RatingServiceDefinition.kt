/*
 * Assembles the MobileRatingService from container dependencies plus values taken from the Android
 * application and the route controller.
 */
package com.fenlerix.android.mobile.app

import app.route.RouteController
import app.config2.RatingRepository
import com.fenlerix.android.mobile.services.rating.MobileRatingService
import com.fenlerix.android.mobile.services.rating.RatingService
import com.fenlerix.android.app.CoyoteApplication
import configuration.ConfigurationProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import tracking.TrackingService

/**
 * The package name and the route token's value are read once, when the definition runs. The
 * application must be a CoyoteApplication, or the cast fails.
 */
val RatingServiceDefinition: Definition<RatingService> = {
    MobileRatingService(
        get(),
        get(),
        get(), get(),
        get(),
        androidApplication().applicationContext.packageName,
        get(),
        androidApplication() as CoyoteApplication,
        get<RouteController>().getToken().value,
        get(),
        get<RatingRepository>(),
        get<ConfigurationProvider>(),
        get<TrackingService>()
    )
}
