package com.fenlerix.android.automotive.androidauto.data.repository

import app.animation4.DeviceInfoImpl
import app.animation4.FloatInterpolator
import carcontext.getCarContext
import org.koin.core.scope.Scope
import zt.a_2

object FloatInterpolatorFactory : Function2<Scope, a_2, FloatInterpolator> {
    override fun invoke(p1: Scope, p2: a_2): FloatInterpolator {
        // Built from the car context that the scope supplies.
        return DeviceInfoImpl(p1.getCarContext())
    }
}
