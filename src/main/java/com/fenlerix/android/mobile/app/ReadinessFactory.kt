/*
 * Provides Readiness as a new LatchedFlag, which needs nothing from the scope.
 */
package com.fenlerix.android.mobile.app

import app.latch.LatchedFlag
import soltetia.Readiness
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReadinessFactory : (Scope, DefinitionParameters) -> Readiness {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Readiness {
        // There are no scope lookups, so this definition needs no other registrations.
        return LatchedFlag()
    }
}
