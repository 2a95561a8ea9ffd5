/*
 * Builds the CcpDensityService from the car screen's display density, found through the scope's
 * car context.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import carcontext.carContext
import density.CcpDensityService
import density.DisplayScaleImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object CcpDensityServiceFactory : Function2<Scope, DefinitionParameters, CcpDensityService> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CcpDensityService  {
        // The density float is read once, so this instance keeps the value from its creation time.
        return DisplayScaleImpl(p1.carContext().resources.displayMetrics.density)
    }
}
