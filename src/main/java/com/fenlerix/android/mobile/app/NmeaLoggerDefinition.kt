/*
 * Koin definition that builds the NMEALoggerController from an NmeaSourceFactory and a second
 * dependency, both resolved from the scope by type.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.positioning.NMEALoggerController
import com.fenlerix.android.positioning.NmeaSourceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NmeaLoggerDefinition: Function2<Scope, DefinitionParameters, NMEALoggerController> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): NMEALoggerController {
        return NMEALoggerController(NmeaSourceFactory(p1.get()), p1.get())
    }
}
