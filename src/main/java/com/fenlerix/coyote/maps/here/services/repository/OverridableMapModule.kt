/*
 * Adds three singleton bindings to a given Koin module: a FloatInterpolator backed by
 * DeviceInfoImpl, a CcpDensityService, and a RouteCalculator built by RoutingRequestFactory. Each
 * is created lazily on first lookup, and all three need androidContext() to be set on the Koin
 * application.
 */
package com.fenlerix.coyote.maps.here.services.repository

import app.animation4.DeviceInfoImpl
import app.animation4.FloatInterpolator
import coyote.service.ready.RouteCalculator
import density.CcpDensityService
import density.DisplayScaleImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import routing.RoutingRequestFactory

object OverridableMapModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {

            single<FloatInterpolator> {
                DeviceInfoImpl(
                    androidContext()
                )
            }

            /**
             * [CcpDensityService] implementation based on half the display density.
             */

            single<CcpDensityService> {
                // For a display density of 3.0, the service is created with 1.5.
                DisplayScaleImpl(
                    androidContext().applicationContext.resources.displayMetrics.density / 2f
                )
            }


            single<RouteCalculator> {
                // Route settings, map error service and listener are resolved by type, so their
                // bindings must exist in the graph.
                RoutingRequestFactory(
                    routeSettings = get(),
                    resources = androidContext().resources,
                    mapErrorService = get(),
                    listener = get()
                )
            }

        }

    }
}
