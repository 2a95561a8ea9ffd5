/*
 * Assembles a DrasaTroManager as the DrasaTroService from a new registry, a validator, a logging
 * listener and collaborators resolved from the scope.
 */
package com.fenlerix.android.configuration

import com.fenlerix.coyote.services.declaration.DrasaTroService
import alert.declaration.DrasaTroManager
import alert.declaration.DrasaTroRegistryImpl
import alert.declaration.LoggingDrasaTroListener
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.position.speed.PositionService
import app.position.tracking.PositionValidator

internal object DrasaTroServiceDefinition : (Scope, DefinitionParameters) -> DrasaTroService {
    override fun invoke(scope: Scope, it: DefinitionParameters): DrasaTroService {
        // The registry is created here rather than resolved, so each invocation gets its own
        // instance.
        val declarationPersistence = DrasaTroRegistryImpl()
        // One position service instance is shared by the validator and the manager
        val positionService: PositionService = scope.get()
        val validator = PositionValidator(scope.get(), positionService)
        val listener = LoggingDrasaTroListener(scope.get())
        // Each bare scope.get() is typed by the DrasaTroManager constructor parameter in its
        // position, so reordering these arguments changes which binding is looked up.
        return DrasaTroManager(
                listener,
                scope.get(),
                declarationPersistence,
                scope.get(),
                scope.get(),
                scope.get(),
                validator,
                positionService
        )
    }
}
