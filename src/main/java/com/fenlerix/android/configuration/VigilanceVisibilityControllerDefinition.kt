/*
 * Supplies VigilanceVisibilityController as a new ObservableFlag without dependencies, so nothing
 * is resolved from the scope and the parameters are ignored.
 */
package com.fenlerix.android.configuration

import alertmodel.VigilanceVisibilityController
import com.fenlerix.android.service.alerting.ObservableFlag
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object VigilanceVisibilityControllerDefinition : (Scope, DefinitionParameters) -> VigilanceVisibilityController {

    override fun invoke(scope: Scope, it: DefinitionParameters): VigilanceVisibilityController {
        return ObservableFlag()
    }
}
