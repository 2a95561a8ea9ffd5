/*
 * Supplies the GpsActivator as a new GpsActivationManager, built without arguments, so neither the
 * Koin scope nor the definition parameters are read.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.gps.GpsActivationManager
import com.fenlerix.android.mobile.gps.GpsActivator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GpsActivatorDefinition : Function2<Scope, DefinitionParameters, GpsActivator> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GpsActivator {
        return GpsActivationManager()
    }
}
