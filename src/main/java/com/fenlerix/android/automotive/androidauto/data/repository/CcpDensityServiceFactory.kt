package com.fenlerix.android.automotive.androidauto.data.repository

import carcontext.getCarContext
import density.CcpDensityService
import density.DisplayScaleImpl
import org.koin.core.scope.Scope
import zt.a_2

object CcpDensityServiceFactory : Function2<Scope, a_2, CcpDensityService> {
    override fun invoke(p1: Scope, p2: a_2): CcpDensityService  {
        // Density is the display scale factor, e.g. 2.0 for a 320 dpi screen (320 / 160).
        return DisplayScaleImpl(p1.getCarContext().resources.displayMetrics.density)
    }
}
