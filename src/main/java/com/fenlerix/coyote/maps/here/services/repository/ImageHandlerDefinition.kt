/*
 * Koin definition that builds ImageHandlerImpl, exposed as ImageHandler, from two dependencies
 * that the resolving scope supplies by inferred type.
 */
package com.fenlerix.coyote.maps.here.services.repository

import imaging.ImageHandler
import imaging.ImageHandlerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ImageHandlerDefinition: Function2<Scope, DefinitionParameters, ImageHandler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImageHandler {
        return ImageHandlerImpl(
            scope.get(),
            scope.get()
        )
    }
}
