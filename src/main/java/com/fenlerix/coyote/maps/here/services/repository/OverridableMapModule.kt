package com.fenlerix.coyote.maps.here.services.repository

import app.animation4.DeviceInfoImpl
import app.animation4.FloatInterpolator
import coyote.service.ready.RouteCalculator
import com.google.firebase.a_2
import density.CcpDensityService
import density.DisplayScaleImpl
import org.koin.core.module.Module
import routing.RoutingRequestFactory

/**
 * Adds definitions to an existing Koin module; each single is built once on first request and then
 * reused.
 */
object OverridableMapModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {

            single<FloatInterpolator> {
                DeviceInfoImpl(
                    a_2.g(this)
                )
            }

            /**
             * [CcpDensityService] implementation based on half the display density.
             */

            single<CcpDensityService> {
                // Scale is half the display density: a density of 3.0 gives 1.5.
                DisplayScaleImpl(
                    a_2.g(this).applicationContext.resources.displayMetrics.density / 2f
                )
            }


            // Named arguments keep each resolved dependency bound to its parameter if the
            // constructor order changes.
            single<RouteCalculator> {
                RoutingRequestFactory(
                    positionSourceFactory = get(),
                    resources = a_2.g(this).resources,
                    mapErrorService = get(),
                    notifyOnReadyListener = get()
                )
            }

        }

    }
}
