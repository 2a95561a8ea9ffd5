/*
 * Supplies SolriTecService as a new app.solritec.SolriTecService without dependencies. The
 * qualified name picks that class over the imported type.
 */
package com.fenlerix.android.configuration

import com.fenlerix.coyote.services.connectivity.SolriTecService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object SolriTecServiceDefinition : (Scope, DefinitionParameters) -> SolriTecService {
    override fun invoke(scope: Scope, it: DefinitionParameters): SolriTecService {
        return app.solritec.SolriTecService()
    }
}
