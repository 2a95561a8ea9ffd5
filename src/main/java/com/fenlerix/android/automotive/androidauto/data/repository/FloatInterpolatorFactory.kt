/*
 * Koin definition that returns a FloatInterpolator backed by DeviceInfoImpl, built from the car
 * context resolved through the scope; the definition parameters are not read.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import app.animation4.DeviceInfoImpl
import app.animation4.FloatInterpolator
import carcontext.carContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object FloatInterpolatorFactory : Function2<Scope, DefinitionParameters, FloatInterpolator> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FloatInterpolator {
        return DeviceInfoImpl(p1.carContext())
    }
}
